/*
 * Parses a device XML reply into the stream-quality choices for one channel. deserialize first
 * reads a comma-separated bit-rate list from subStreamQualityNote. It then walks each item under
 * the first content element. An item's first sub child becomes the current setting, and every res
 * entry inside its subCaps children becomes a StreamQuality added to one shared list, with curUse
 * set when its resolution text matches the current one. Every entry, the current one included,
 * points at the same bit-rate array, and missing bit rates or content end parsing early with an
 * empty list and no current setting.
 */
package com.sdk.deviceaccess.devapi.result

import com.sdk.common.datadefine.mediautils.bean.GUID
import com.sdk.deviceaccess.xml.XmlUtils
import org.w3c.dom.Element
import org.w3c.dom.NodeList

internal class StreamQualityResult : BaseResult() {
    /**
     * Channel number as passed to deserialize; it is stored but not used to choose among items.
     */
    var chIndex = 0
    /**
     * Every resolution offered under subCaps, gathered across all items; empty when parsing stops
     * early.
     */
    var resList: List<StreamQuality> = ArrayList()
    /**
     * Setting from the first sub child of the last item that has one; null if none.
     */
    var curRes: StreamQuality? = null
    override fun toString(): String {
        return "StreamQualityResult(chIndex=$chIndex, resList=$resList, curRes=$curRes)"
    }

    companion object {
        fun deserialize(strMessage: String, chIndex: Int): StreamQualityResult {
            val result = StreamQualityResult()
            var eName: String
            val resList: MutableList<StreamQuality> = ArrayList()
            result.chIndex = chIndex
            result.resList = resList
            var lBitRate: IntArray? = null
            // Comma-separated bit rates shared by every quality entry
            val listBitRate: NodeList? = XmlUtils.GetNodeList(strMessage, "subStreamQualityNote")
            if (listBitRate != null && listBitRate.length > 0) {
                val elementBitRate = listBitRate.item(0) ?: return result
                val strTemp = elementBitRate.firstChild.nodeValue
                // For example "512,1024,2048" gives [512, 1024, 2048]; an entry that is not a
                // plain integer, such as one with a space, makes toInt throw NumberFormatException
                // out of deserialize.
                val nodes = strTemp.split(",").toTypedArray()
                lBitRate = IntArray(nodes.size)
                for (k in nodes.indices) lBitRate[k] = nodes[k].toInt()
            }
            // Without bit rates no quality is built, so the caller gets chIndex with an empty list
            // and null curRes.
            if (lBitRate == null) return result
            val nodeList = XmlUtils.GetNodeList(strMessage, "content") ?: return result
            // Only the first content element is read; later ones are ignored.
            val node = nodeList.item(0)
            if (node != null) {
                if (node.hasChildNodes()) {
                    val sub = node.childNodes
                    val len = sub.length
                    for (i in 0 until len) {
                        val subNode = sub.item(i)
                        // Items are not filtered by chIndex; each one with children adds to the
                        // same list.
                        if (subNode.nodeName == "item") {
                            val elementItem = sub.item(i) as Element
                            eName = elementItem.getAttribute("id")
                            GUID.GetGUID(eName.replace("{", "").replace("}", ""))
                            if (subNode.hasChildNodes()) {
                                val subChild = subNode.childNodes
                                val childLen = subChild.length
                                var curRes: StreamQuality? = null
                                // Only the first sub child is taken (break), and it is always
                                // marked curUse.
                                for (j in 0 until childLen) {
                                    if (subChild.item(j).nodeName == "sub") {
                                        val quality = StreamQuality()
                                        val item: Element = subChild.item(j) as Element
                                        val strEnct = item.getAttribute("enct")
                                        val strFps = item.getAttribute("fps")
                                        quality.fps = strFps.toInt()
                                        quality.supEnct = strEnct
                                        quality.enct = strEnct
                                        quality.curUse = true
                                        var strRes = item.getAttribute("res")
                                        quality.value = strRes
                                        quality.lBitRateStream = lBitRate
                                        curRes = quality
                                        break
                                    }
                                }
                                // Second pass over the same children; it runs after curRes is
                                // known so each offered resolution can be compared with it.
                                val childNum = subChild.length
                                for (j in 0 until childNum) {
                                    val child = subChild.item(j)
                                    if (child.firstChild != null) {
                                        if (child.nodeName == "subCaps") {
                                            if (child.hasChildNodes()) {
                                                val subCapsElement: Element = child as Element
                                                val strEnct = subCapsElement.getAttribute("supEnct")
                                                val grandSonNodes = subCapsElement.childNodes
                                                val grandSonNodesLen = grandSonNodes.length
                                                for (m in 0 until grandSonNodesLen) {
                                                    val grandSonNode = grandSonNodes.item(m)
                                                    if (subCapsElement.firstChild != null) {
                                                        if (grandSonNode.nodeName == "res") {
                                                            val quality = StreamQuality()
                                                            val item: Element = grandSonNodes.item(m) as Element
                                                            // A missing or non-numeric fps attribute throws
                                                            // NumberFormatException here.
                                                            var fps = item.getAttribute("fps").toInt()
                                                            quality.fps = fps
                                                            quality.supEnct = strEnct
                                                            quality.enct = strEnct
                                                            var strRes = grandSonNode.firstChild.nodeValue
                                                            quality.value = strRes
                                                            // Case-insensitive match, so "1280x720" against a
                                                            // current "1280X720" gives true; with no current
                                                            // setting the comparison is with null and gives
                                                            // false.
                                                            quality.curUse = quality.value.equals(curRes?.value, ignoreCase = true)
                                                            quality.lBitRateStream = lBitRate
                                                            resList.add(quality)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // A later item without a sub leaves the earlier item's curRes in
                                // place.
                                if (curRes != null) {
                                    result.curRes = curRes
                                }
                                result.resList = resList
                            }
                        }
                    }
                }
            }
            return result
        }

    }


}
