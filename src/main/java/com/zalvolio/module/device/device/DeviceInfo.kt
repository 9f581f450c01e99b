package com.zalvolio.module.device.device

/**
 * The nullable fields stay null until they are set. sn and snPlain start out empty.
 */
class DeviceInfo {
    var id: Long? = null/* 设备id*/
    var name: String? = null /*设备名称*/
    var model: String? = null /*设备型号*/
    var type: Int? = null/*设备类型*/  //1摄像机；2套装
    var maxChlNum: Int? = null    //1：不能点击播放按钮和闪电按钮；0：可以点击播放按钮和闪电按钮


    var version: String? = null/*如果版本是云端固件包过期，不需要升级，其余的都弹窗提示升级（只针对摄像机）*/
    var haveCloudUpgrade: Boolean = false/*如果版本是云端固件包过期，不需要升级，其余的都弹窗提示升级（只针对摄像机）*/
    var siteId: Long? = null
    var siteName: String? = null
    var onlineStatus: Int? = null /*设备状态，1表示在线状态，0表示离线*/

    var sn: String = "" // 组合 type + id 的32位字符串
    var snPlain: String = "" //纯id转化的32位字符串
    /**
     * The empty companion lets extension functions be declared on DeviceInfo.Companion.
     */
    companion object
}
