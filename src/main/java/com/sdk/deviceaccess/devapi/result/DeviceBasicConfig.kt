/*
 * Builds a DeviceBasicConfig from an XML reply by copying the text of known child elements of each
 * content node into matching fields. deserialize gets the content node list from XmlUtils, and
 * when that list is missing or empty it creates no object and returns null. Every content node is
 * visited in order, so a field that appears under several content nodes ends with the last value
 * read. Unknown element names, the id element and elements without children leave fields at their
 * defaults.
 */
package com.sdk.deviceaccess.devapi.result

import com.sdk.deviceaccess.xml.XmlUtils

class DeviceBasicConfig : BaseResult() {


    /**
     * softwareVersion -- 软件版本
     * hardwareVersion -- 硬件版本
     * launchDate -- 出厂时间
     * mcuVersion -- MCU版本
     * kenerlVersion -- 内核版本
     * deviceNumber -- 设备号
     * name -- 设备别名
     * mobileStreamAdaption -- 移动端码流适配能力
     * sn -- 序列号
     * productModel -- 产品型号
     */
    var softwareVersion: String? = ""

    var hardwareVersion: String? = ""

    var launchDate: String? = ""

    var mcuVersion: String? = ""

    var kenerlVersion: String? = ""

    var deviceNumber: String? = ""

    var name: String? = ""

    /**
     * Stays null unless a non-empty mobileStreamAdaption element is parsed, while the string
     * fields start empty.
     */
    var mobileStreamAdaption: Boolean? = null

    var sn: String? = ""

    var productModel: String? = ""


    override fun toString(): String {
        return "DeviceBasicConfig(softwareVersion=$softwareVersion, hardwareVersion=$hardwareVersion, launchDate=$launchDate, mcuVersion=$mcuVersion, kenerlVersion=$kenerlVersion, deviceNumber=$deviceNumber, name=$name, sn=$sn, productModel=$productModel)"
    }

    companion object {
        fun deserialize(strMessage: String, chIndex: Int): DeviceBasicConfig? {
            //获得根节点
            val content = XmlUtils.GetNodeList(strMessage, "content")
            // Stays null, and is returned as null, unless at least one content node exists.
            var resultBean: DeviceBasicConfig? = null
            //无搜索结果时返回null
            if (null != content && content.length > 0) {
                resultBean = DeviceBasicConfig()
                //这里循环遍历 content节点下 的所有子节点
                val len = content.length
                for (j in 0 until len) {
                    // content标签下所有的数据
                    val contentItem = content.item(j)
                    val childNodes = contentItem.childNodes
                    val lenChile = childNodes.length
                    // Each child of a content node is matched to a field by its element name.
                    for (k in 0 until lenChile) {
                        val item = childNodes.item(k)
                        val nodeName = item.nodeName
                        // Whitespace text nodes and empty elements such as <sn/> have no first
                        // child and are skipped, so the field keeps its default.
                        if (item.firstChild != null && nodeName != null) {
                            when (nodeName) {
                                "name" -> {
                                    // nodeValue of the first child is the text when that child is
                                    // a text node and null when it is an element, so the nullable
                                    // string fields can end up null.
                                    val nodeVal = item.firstChild.nodeValue
                                    resultBean.name = nodeVal
                                }

                                "id" -> {
                                }

                                "hardwareVersion" -> {
                                    val nodeVal = item.firstChild.nodeValue
                                    resultBean.hardwareVersion = nodeVal
                                }

                                "softwareVersion" -> {
                                    val nodeVal = item.firstChild.nodeValue
                                    resultBean.softwareVersion = nodeVal
                                }

                                "launchDate" -> {
                                    val nodeVal = item.firstChild.nodeValue
                                    resultBean.launchDate = nodeVal
                                }

                                "mcuVersion" -> {
                                    val nodeVal = item.firstChild.nodeValue
                                    resultBean.mcuVersion = nodeVal
                                }

                                "kenerlVersion" -> {
                                    val nodeVal = item.firstChild.nodeValue
                                    resultBean.kenerlVersion = nodeVal
                                }

                                "deviceNumber" -> {
                                    val nodeVal = item.firstChild.nodeValue
                                    resultBean.deviceNumber = nodeVal
                                }

                                "sn" -> {
                                    val nodeVal = item.firstChild.nodeValue
                                    resultBean.sn = nodeVal
                                }

                                "mobileStreamAdaption" -> {
                                    // toBoolean is true only for "true" in any letter case: "TRUE"
                                    // gives true, while "1" or "yes" give false.
                                    val nodeVal = item.firstChild.nodeValue.toBoolean()
                                    resultBean.mobileStreamAdaption = nodeVal
                                }
                                "productModel" -> {
                                    val nodeVal = item.firstChild.nodeValue
                                    resultBean.productModel = nodeVal
                                }

                                else -> {
                                }
                            }
                        }
                    }
                }
            }
            // Null for a reply without content nodes; otherwise an object holding whichever fields
            // were found.
            return resultBean
        }
    }

}
