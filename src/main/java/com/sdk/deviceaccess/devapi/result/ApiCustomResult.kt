/*
 * Result that keeps a device reply verbatim as a string, without parsing it.
 */
package com.sdk.deviceaccess.devapi.result

class ApiCustomResult : BaseResult() {

    /**
     * 原始xml信息
     */
    var xmlString = ""

    override fun toString(): String {
        return "ApiCustomResult(xmlString='$xmlString')"
    }


    companion object {
        /**
         * Copies strMessage unchanged into xmlString, so any text, even malformed XML, is
         * accepted.
         */
        fun deserialize(strMessage: String): ApiCustomResult {
            val apiCustomResult = ApiCustomResult()
            apiCustomResult.xmlString = strMessage
            return apiCustomResult
        }

    }

}
