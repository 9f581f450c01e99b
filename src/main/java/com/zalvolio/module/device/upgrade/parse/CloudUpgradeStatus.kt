/*
 * Parses an XML upgrade-status message into one device-level status plus one status per channel.
 * deserialize reads the first "content" element and copies the text of each known child element
 * into the matching property. For a "chlUpgradeInfo" child it builds a ChlUpgradeStatus from each
 * "item" element and appends it to the shared chlUpgradeStatusList. Missing or empty elements
 * leave the defaults, so a message without content yields zero lengths and empty strings. Numeric
 * fields go through toLong or toInt, so non-numeric text throws NumberFormatException instead of
 * falling back to a default.
 */
package com.zalvolio.module.device.upgrade.parse

import com.sdk.common.datadefine.mediautils.bean.GUID
import com.sdk.deviceaccess.xml.XmlUtils
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList

class CloudUpgradeStatus {
    //异常编码
    var errorCode: Int? = 0
    /**
     * These defaults of 0 and the empty string stay in place whenever the message lacks the
     * element or the element has no child node.
     */
    var fileLen: Long? = 0
    var downloadLen: Long? = 0
    var lastUpgradeResult: String? = ""
    var newVersion: String? = ""
    var state: String? = ""
    /**
     * deserialize fills this in document order, with one entry per non-empty item element under
     * chlUpgradeInfo. It stays empty when that element is absent.
     */
    val chlUpgradeStatusList: MutableList<ChlUpgradeStatus> = mutableListOf()

    /**
     * The state property is printed under the label "status", and newVersion is left out of the
     * string.
     */
    override fun toString(): String {
        return "CloudUpgradeStatus(errorCode=$errorCode, fileLen=$fileLen, downloadLen=$downloadLen," +
                " lastUpgradeResult=$lastUpgradeResult, status=$state," +
                " chlUpgradeStatusList=$chlUpgradeStatusList)"
    }

    companion object {
        /**
         * Each call returns a fresh object and never returns null. An unmatched or empty message
         * simply gives the defaults.
         */
        fun deserialize(strMessage: String): CloudUpgradeStatus {
            val cloudUpgradeStatus = CloudUpgradeStatus()
            // This is an alias to the result's own list, so the adds below fill the returned
            // object directly.
            val chlUpgradeStatusList = cloudUpgradeStatus.chlUpgradeStatusList

            // A null result means no content list was found, and the object goes back with every
            // default intact.
            val contentNodeList: NodeList? = XmlUtils.GetNodeList(strMessage, "content")
            if (contentNodeList == null) {
                return cloudUpgradeStatus
            }

            // Only the first content element is read, and any later ones are ignored.
            val nodeContent: Node? = contentNodeList.item(0)
            if (nodeContent != null) {
                if (nodeContent.hasChildNodes()) {
                    var childNode: Node
                    val childNodes = nodeContent.childNodes
                    val childNodesLen = childNodes.length
                    for (i in 0 until childNodesLen) {
                        childNode = childNodes.item(i)
                        // Elements with no child node, such as an empty tag, are skipped so their
                        // defaults survive. Only the first child's value is read.
                        if (childNode.firstChild == null) {
                            continue
                        }
                        // Tag names must match exactly, and unknown tags are ignored. A repeated
                        // tag overwrites the earlier value.
                        when (childNode.nodeName) {
                            "lastUpgradeResult" -> {
                                cloudUpgradeStatus.lastUpgradeResult = childNode.firstChild.nodeValue.trim()
                            }
                            "downloadLen" -> {
                                // The text is trimmed before parsing, so " 1024 " becomes 1024L.
                                cloudUpgradeStatus.downloadLen = childNode.firstChild.nodeValue.trim().toLong()
                            }
                            "fileLen" -> {
                                cloudUpgradeStatus.fileLen = childNode.firstChild.nodeValue.trim().toLong()
                            }
                            "state" -> {
                                cloudUpgradeStatus.state = childNode.firstChild.nodeValue.trim()
                            }
                            "errorCode" -> {
                                cloudUpgradeStatus.errorCode = childNode.firstChild.nodeValue.trim().toInt()
                            }
                            "newVersion" -> {
                                cloudUpgradeStatus.newVersion = childNode.firstChild.nodeValue.trim()
                            }
                            "chlUpgradeInfo" -> {
                                var itemNode: Node
                                val itemNodeList = childNode.childNodes
                                val itemNodeNum = itemNodeList.length
                                for (chlIndex in 0 until itemNodeNum) {
                                    itemNode = itemNodeList.item(chlIndex)
                                    // Whitespace-only text nodes between items have no child node,
                                    // so they fail the first test. Any other non-item node fails
                                    // the name test.
                                    if (itemNode.firstChild == null || itemNode.nodeName != "item") {
                                        continue
                                    }

                                    val status = ChlUpgradeStatus()
                                    // When the node is not an Element, id and chlIndex keep the
                                    // ChlUpgradeStatus defaults.
                                    if (itemNode is Element) {
                                        val id = itemNode.getAttribute("id")
                                        status.id = id
                                        // Braces are stripped before GUID.GetGUID, so "{x}" is
                                        // passed as "x". data1 becomes the channel index, and a
                                        // null GUID gives 0.
                                        status.chlIndex = GUID.GetGUID(id.replace("{", "").replace("}", ""))?.data1?.toInt() ?: 0
                                    }

                                    val statusNodeList = itemNode.childNodes
                                    val infoNodeNum = statusNodeList.length
                                    // The same tag rules as the top level apply to the item's own
                                    // children.
                                    for (j in 0 until infoNodeNum) {
                                        val statusNode = statusNodeList.item(j)
                                        if (statusNode.firstChild == null) {
                                            continue
                                        }
                                        when (statusNode.nodeName) {
                                            "lastUpgradeResult" -> {
                                                status.lastUpgradeResult = statusNode.firstChild.nodeValue.trim()
                                            }
                                            "downloadLen" -> {
                                                status.downloadLen = statusNode.firstChild.nodeValue.trim().toLong()
                                            }
                                            "fileLen" -> {
                                                status.fileLen = statusNode.firstChild.nodeValue.trim().toLong()
                                            }
                                            "state" -> {
                                                status.state = statusNode.firstChild.nodeValue.trim()
                                            }
                                            "errorCode" -> {
                                                status.errorCode = statusNode.firstChild.nodeValue.trim().toInt()
                                            }
                                            "newVersion" -> {
                                                status.newVersion = statusNode.firstChild.nodeValue.trim()
                                            }
                                        }
                                    }
                                    // The entry is added even if no child tag matched, so an item
                                    // holding only unknown tags still contributes a default entry.
                                    chlUpgradeStatusList.add(status)
                                }
                            }
                        }
                    }
                }
            }
            return cloudUpgradeStatus
        }
    }
}
