/*
 * Parses a cruise-list XML reply into a CruisesResult that holds the caller's channel index and a
 * list of ContentItem entries. deserialize asks XmlUtils for the content nodes, reads only the
 * first one and walks its children. Inside a cruises child, each non-empty item element becomes
 * one entry: its index comes from the index attribute and its name from the element's first child.
 * The result and its list are created before any parsing, so a reply without content still returns
 * a non-null result with an empty list.
 */
package com.sdk.deviceaccess.devapi.result

import com.sdk.common.datadefine.mediautils.bean.GUID
import com.sdk.deviceaccess.xml.XmlUtils

import org.w3c.dom.Element

class CruisesResult : BaseResult() {

    var chIndex: Int = 0

    // 巡航集合
    var contentList: MutableList<ContentItem>? = ArrayList()

    override fun toString(): String {
        return "CruisesResult(chIndex=$chIndex, contentList=$contentList)"
    }

    companion object {
        fun deserialize(strMessage: String, chIndex: Int): CruisesResult {
            val presetsResult = CruisesResult()
            val contentList: MutableList<ContentItem> = ArrayList()
            presetsResult.chIndex = chIndex
            // The list is attached before parsing, so entries added below appear in the returned
            // result, and each early return still gives an empty, non-null list.
            presetsResult.contentList = contentList

            //获得根节点
            val nodeList = XmlUtils.GetNodeList(strMessage, "content")
            //无content节点
            if (null == nodeList) {
                // No content node was found, so the result keeps the channel index and holds zero
                // entries.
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
                            // Elements without children, and text nodes such as whitespace between
                            // tags, have no first child and are skipped here.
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

                            "cruises" -> {
                                // 通道下 子巡航项 节点列表
                                val cruisesChlNodes = content.childNodes
                                val nodeLen = cruisesChlNodes.length
                                // Items are appended in document order, and entries with the same
                                // index are all kept.
                                for (m in 0 until nodeLen) {
                                    //判断节点 是否存在值
                                    if (cruisesChlNodes.item(m).firstChild == null) {
                                        continue
                                    }
                                    //判断是否为内容项
                                    if (cruisesChlNodes.item(m).nodeName == "item") {
                                        // For <item index="2">Tour A</item> this yields index 2
                                        // and name Tour A; a non-numeric index makes toInt throw
                                        // NumberFormatException out of deserialize.
                                        val cruisesBean = ContentItem()
                                        val cruisesVal =
                                            (cruisesChlNodes.item(m) as Element).getAttribute("index")
                                        //设置 序号
                                        cruisesBean.index = cruisesVal.toInt()
                                        //设置 巡航名称
                                        cruisesBean.name = cruisesChlNodes.item(m).firstChild.nodeValue
                                        contentList.add(cruisesBean)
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
