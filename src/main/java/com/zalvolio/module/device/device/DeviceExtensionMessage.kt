/*
 * Holds the fields parsed from a bind push's extension JSON. Several of these fields repeat values
 * from the push message itself.
 */
package com.zalvolio.module.device.device

/*
* 具体响应的内容在extension里。
* 解析后就是这个DeviceExtensionMessage的json
* */
class DeviceExtensionMessage {
    var code: Int? = 0
    var sn: String = ""             //同网络推送message里的sn
    var devName: String = ""        //同网络推送message里的devName
    var userId: String = ""         //同网络推送message里的uid
    var siteId: String = ""
    var url: String = ""
    var reqId: String = ""          //同网络推送message里的tmId
    var natInstId: String = ""
}
