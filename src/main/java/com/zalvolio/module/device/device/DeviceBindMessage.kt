package com.zalvolio.module.device.device

/**
 * Bind request fields. The last three are filled from the push result and are not sent.
 */
class DeviceBindMessage {
    var uid: String = ""            // 用户电话/账号
    var tmId: String = ""           // NAT路由推送后，刷新到绑定设备接口设置这个值
    var devName: String = ""        // 设备名称
    var sn: String = ""             // 设备序列号
    var extension: String = ""          // 不用提交，NAT J推送返回结果。
    var infoType: String = ""          // 不用提交
    var infoTime: String = ""          // 不用提交
}
