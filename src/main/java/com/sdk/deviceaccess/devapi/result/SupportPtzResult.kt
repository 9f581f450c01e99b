/*
 * Decides from a device XML reply whether one channel supports PTZ. deserialize finds the first
 * item under the first content element whose brace-stripped GUID id has data1 equal to chIndex. It
 * then reads the text of that item's first supportPtz child as a boolean. Only the first matching
 * item is used; without one, supportPtz stays false.
 */
package com.sdk.deviceaccess.devapi.result

import com.sdk.common.datadefine.mediautils.bean.GUID
import com.sdk.deviceaccess.xml.XmlUtils
import org.w3c.dom.Element
import org.w3c.dom.Node

class SupportPtzResult: BaseResult() {
    var supportPtz = false
    var chIndex: Int = 0
    override fun toString(): String {
        return "SupportPtzResult(supportPtz=$supportPtz, chIndex=$chIndex)"
    }


    companion object {

         fun deserialize(strMessage: String, chIndex:Int): SupportPtzResult {
            val result = SupportPtzResult()
            result.chIndex = chIndex
            val nodeList = XmlUtils.GetNodeList(strMessage, "content")
            if (nodeList != null && nodeList.length > 0) {
                val node = nodeList.item(0)
                if (node.hasChildNodes()) {
                    val sub = node.childNodes
                    var subNode: Node
                    var elementItem: Element
                    var len = sub.length
                    for (i in 0 until len) {
                        subNode = sub.item(i)
                        if (subNode.nodeName == "item") {
                            elementItem = sub.item(i) as Element
                            GUID.GetNullGUID()
                            val eId = elementItem.getAttribute("id")
                            val g1 = GUID.GetGUID(eId.replace("{", "").replace("}", ""))

                            // An id that does not parse as a GUID counts as 0 and so matches
                            // channel 0.
                            if ((g1?.data1?.toInt() ?: 0) == chIndex) {
                                var ptz = false
                                val subChild = elementItem.childNodes
                                // Reusing len does not change the outer loop, whose range was
                                // fixed when it began, and the outer loop breaks after this item
                                // anyway.
                                len = subChild.length
                                for (j in 0 until len) {
                                    subNode = subChild.item(j)
                                    if (subNode.nodeName == "supportPtz") {
                                        val value: Node = subNode
                                        // String.toBoolean is true only for "true" in any letter
                                        // case; "1" or "yes" give false.
                                        ptz = value.firstChild.nodeValue.toBoolean()
                                        break
                                    }
                                }
                                result.supportPtz = ptz
                                result.chIndex = chIndex
                                break
                            }
                        }
                    }
                }
            }
            return result
        }
    }


}
