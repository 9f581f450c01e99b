/*
 * Holds tag names and the success value read from server XML replies, plus a request template
 * whose three %s slots take a command URL, inner URL and body.
 */
package com.sdk.deviceaccess.xml

/**
 * 服务端返回xml常量
 */
object XmlCons {
    internal const val TAG_STATUS = "status"
    internal const val TAG_ITEM = "item"
    internal const val TAG_NAME = "name"
    internal const val TAG_CONTENT = "content"
    internal const val STATUS_SUCCESS = "success" //请求成功


    internal const val baseXmlFormat =
        "<?xml version='1.0' encoding='utf-8'?>" +
                "<request>" +
                "<cmdContent cmdUrl=\"%s\">" +
                "<request version='1.0' systemType='NVMS-9000' clientType='MOBILE' url='%s'>%s</request>" +
                "</cmdContent>" +
                "</request>"


}
