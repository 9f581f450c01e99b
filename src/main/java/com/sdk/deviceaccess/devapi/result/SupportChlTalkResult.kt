/*
 * Decides from a device XML reply whether one channel supports talk. deserialize scans the item
 * children of the first content element and keeps those whose id, stripped of braces and parsed as
 * a GUID, has data1 equal to chIndex. It sets supportTalk when such an item's first productModel
 * child has factoryName "Recorder". Any other layout leaves supportTalk false.
 */
package com.sdk.deviceaccess.devapi.result

import com.sdk.common.datadefine.mediautils.bean.GUID
import com.sdk.deviceaccess.xml.XmlUtils
import org.w3c.dom.Element
import org.w3c.dom.Node

internal class SupportChlTalkResult : BaseResult() {
    /**
     * Stays false unless a matching Recorder entry is found.
     */
    var supportTalk = false
    var chIndex = 0
    override fun toString(): String {
        return "SupportChlTalkResult(supportPtz=$supportTalk, chIndex=$chIndex)"
    }

    companion object {
        fun deserialize(strMessage: String, chIndex: Int): SupportChlTalkResult {
            val result = SupportChlTalkResult()
            result.chIndex = chIndex
            val nodeList = XmlUtils.GetNodeList(strMessage, "content")
            if (nodeList != null && nodeList.length > 0) {
                val node = nodeList.item(0)
                if (node.hasChildNodes()) {
                    val sub = node.childNodes
                    var subNode: Node
                    val len = sub.length
                    for (i in 0 until len) {
                        subNode = sub.item(i)
                        if (subNode.nodeName == "item") {
                            val elementItem = sub.item(i) as Element
                            val id = elementItem.getAttribute("id")
                            val guid: GUID? = GUID.GetGUID(id.replace("{", "").replace("}", ""))
                            // An id that does not parse as a GUID counts as 0, so it matches only
                            // when chIndex is 0.
                            if ((guid?.data1?.toInt()?: 0) == chIndex) {
                                val subChild = elementItem.childNodes
                                val childLen = subChild.length
                                // Only the first productModel entry is inspected
                                for (j in 0 until childLen) {
                                    subNode = subChild.item(j)
                                    if (subNode.nodeName != "productModel") {
                                        continue
                                    }
                                    val item = subNode as Element
                                    // Exact, case-sensitive comparison; "recorder" would not
                                    // match.
                                    if (item.getAttribute("factoryName") == "Recorder"   ) {
                                        result.supportTalk = true
                                        return result
                                    }
                                    // A first productModel with another factory name ends this
                                    // item, but the outer loop still checks later items with the
                                    // same channel.
                                    break
                                }
                            }
                        }
                    }
                }
            }
            return result
        }
    }
}
