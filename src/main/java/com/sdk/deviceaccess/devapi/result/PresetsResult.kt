/*
 * Parses a preset-point XML reply into a PresetsResult that holds the caller's channel index and a
 * list of ContentItem entries. deserialize gets the content nodes from XmlUtils, uses only the
 * first one and looks at each of its children by name. Inside a presets child, each non-empty item
 * element becomes an entry whose index is read from its index attribute and whose name is taken
 * from the element's first child. The returned result and its list exist before parsing starts, so
 * a missing or empty reply gives an empty list rather than null.
 */
package com.sdk.deviceaccess.devapi.result

import com.sdk.common.datadefine.mediautils.bean.GUID
import com.sdk.deviceaccess.xml.XmlUtils

import org.w3c.dom.Element

class PresetsResult : BaseResult() {

    var chIndex: Int = 0;

    // 预设点位集合
    var contentList: MutableList<ContentItem>? = ArrayList()

    override fun toString(): String {
        return "PresetsResult(chIndex=$chIndex, contentList=$contentList)"
    }


    companion object {

        fun deserialize(strMessage: String, chIndex: Int): PresetsResult {
            val presetsResult = PresetsResult()
            val contentList: MutableList<ContentItem> = ArrayList()
            presetsResult.chIndex = chIndex;
            // The list is attached up front, so later additions show through the result, and every
            // return path yields a non-null list.
            presetsResult.contentList = contentList;

            //获得根节点
            val nodeList = XmlUtils.GetNodeList(strMessage, "content")
            //无content节点
            if (null == nodeList) {
                // Without a content node, the result carries only the channel index and no
                // presets.
                return presetsResult
            }
            // content节点
            val nodeRes0 = nodeList.item(0)
            if (nodeRes0 != null) { // 信息存在
                val nodes = nodeRes0.hasChildNodes()
                if (nodes) {
                    val childNodes0 = nodeRes0.childNodes
                    val nodesLen = childNodes0.length
                    for (i in 0 until nodesLen) {
                        // content下的子节点
                        val content = childNodes0.item(i)
                        // 跳过无值节点
                        if (content.firstChild == null) {
                            // Children without a first child, such as empty elements or whitespace
                            // text between tags, carry no data and are passed over.
                            continue
                        }
                        //节点名称
                        val nodeName = content.nodeName
                        when (nodeName) {
                            "chl" -> {
                                //通道号
                                val rtsp =
                                    (childNodes0.item(i) as Element).getAttribute("id")
                                GUID.GetGUID(rtsp.replace("{", "").replace("}", ""))
                            }

                            "presets" -> {
                                // 通道下 预设点位 节点列表
                                val presetChlNodes = content.childNodes
                                val nodeLen = presetChlNodes.length
                                // Several presets children under the same content node all append
                                // to this one list, in document order.
                                for (m in 0 until nodeLen) {
                                    //判断节点 是否存在值
                                    if (presetChlNodes.item(m).firstChild == null) {
                                        // An item with no text or child is dropped, so it never
                                        // becomes an entry.
                                        continue
                                    }
                                    //判断是否为内容项
                                    if (presetChlNodes.item(m).nodeName == "item") {
                                        // For <item index="5">Gate</item> this gives index 5 and
                                        // name Gate; a non-numeric index makes toInt throw
                                        // NumberFormatException out of deserialize.
                                        val presetsBean = ContentItem()
                                        val presetsVal =
                                            (presetChlNodes.item(m) as Element).getAttribute("index")
                                        //设置 序号
                                        presetsBean.index = presetsVal.toInt()
                                        //设置 预设点名称
                                        presetsBean.name = presetChlNodes.item(m).firstChild.nodeValue
                                        contentList.add(presetsBean)
                                    }
                                }
                            }

                        }
                    }
                }
            }
            return presetsResult
        }

    }

}
