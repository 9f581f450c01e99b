/*
 * Extracts the text between the first "<sn>" and the last "</sn>"; null or empty input gives "",
 * and untagged or malformed input comes back unchanged.
 */
package com.zalvolio.module.device.device.scan

object DeviceQrcodeParser {

    @JvmStatic
    fun qrcodeParse(xml: String?): String {
        val qrcode = xml
        if (qrcode.isNullOrEmpty()) {
            return ""
        }

        return runCatching {
            if (qrcode.contains("<sn>")) {
                val snStart = qrcode.indexOf("<sn>", 0, true) + "<sn>".length
                // With no closing tag, lastIndexOf gives -1, substring throws, and runCatching
                // returns the whole input.
                val snEnd = qrcode.lastIndexOf("</sn>")

                qrcode.substring(snStart, snEnd)
            } else {
                qrcode
            }
        }.getOrDefault(qrcode)
    }
}
