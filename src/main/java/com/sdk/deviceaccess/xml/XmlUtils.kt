/*
 * Parses a server XML string with DOM and reads values out of it. GetNodeList builds a parser that
 * rejects DOCTYPE and returns matching elements below the root. GetXmlValue takes the first
 * match's first child value, and GetResponseStatus compares the status tag with the success
 * constant. Parse errors are logged and turn into null or false rather than an exception.
 */
package com.sdk.deviceaccess.xml

import android.text.TextUtils
import com.sdk.logsdk.TLog
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.NodeList
import org.xml.sax.SAXException

/**
 * 用于xml解析操作
 */
object XmlUtils {
    private val TAG: String = XmlUtils::class.java.simpleName
    /**
     * 获取xml中status节点状态值
     */
    fun GetResponseStatus(strMessage: String): Boolean {
        val status = GetXmlValue(strMessage, XmlCons.TAG_STATUS)
        // An empty or missing status, or any value other than exactly "success", counts as
        // failure; for example "Success" returns false.
        return when {
            TextUtils.isEmpty(status) -> {
                false
            }
            XmlCons.STATUS_SUCCESS == status -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * 取得节点的值
     */
    fun GetXmlValue(xmlContent: String, tag: String?): String? {
        if (TextUtils.isEmpty(xmlContent) || TextUtils.isEmpty(tag)) {
            return null
        }
        val nodes = GetNodeList(xmlContent, tag) ?: return null
        val node = nodes.item(0) ?: return null
        // For <status>success</status> the first child is the text node "success"; an element
        // whose first child is another element gives null.
        if (node.hasChildNodes()) {
            return node.firstChild.nodeValue
        }
        return null
    }

    /**
     * 取得指定tag节点列表
     */
    fun GetNodeList(strMessage: String, tagName: String?): NodeList? {
        var nodeList: NodeList? = null
        var inputStream: ByteArrayInputStream? = null
        val factory = DocumentBuilderFactory.newInstance()
        try {
            // 禁止DOCTYPE，防止外部实体注入
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        } catch (e: ParserConfigurationException) {
            // Used when the factory does not support that feature: entity references are then left
            // unexpanded instead of the DOCTYPE being rejected.
            factory.isExpandEntityReferences = false
        }
        try {
            val docBuilder = factory.newDocumentBuilder()
            val strMsgBuffer = strMessage.toByteArray(
                charset("UTF-8")
            )
            inputStream = ByteArrayInputStream(strMsgBuffer)
            val doc = docBuilder.parse(inputStream)
            val root = doc.documentElement
            // Only descendants of the root are searched, so the root element itself never matches;
            // a miss gives an empty list, not null.
            nodeList = root.getElementsByTagName(tagName)
            inputStream.close()
        } catch (e: ParserConfigurationException) {
            e.printStackTrace()
            TLog.e(TAG, e.toString())
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            TLog.e(TAG, e.toString())
        } catch (e: SAXException) {
            e.printStackTrace()
            TLog.e(TAG, e.toString())
        } catch (e: IOException) {
            e.printStackTrace()
            TLog.e(TAG, e.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            TLog.e(TAG, e.toString())
        }
        return nodeList
    }
}
