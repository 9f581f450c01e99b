package com.sdk.cloudnetsdk.rpyBean

/*
    资源下的所有通道属性集合
 */
class SiteIPCRecord {

    var siteId: String?="" // 站点id
    var siteName: String?="" //站点名称,
    var currentIndex: Int? =0 // 当前第几个设备
    var sn:String?="" //设备序列号
    var devName:String?="" //设备名称,
    var chlIndex: Int=0 //通道索引号,
    var chlSn : String?="" //通道sn
    var chlName:String?="" //通道名称,
    var onlineStatus: Int? =0 //在线状态，1为在线,
    var enableStatus: Int? =0 // 启用状态，1为已启用
    var capability:String?="" // 通道能力集
    /**
     * The default 0 is neither UnDelete nor Delete.
     */
    var delStatus: Int? =0 //删除状态 1：未删除，2：已删除
    var version:String?="" // 版本
    companion object{
         const val Online=1  // 通道在线
        const val Offline=2

        const val Enable=1 // 通道已启用
        const val Disable=2 // 禁用

        const val UnDelete=1 // 通道未删除
        const val Delete=2 // 已删除

        /**
         * Equals the defaults of the status fields, so an unset status reads as All.
         */
        const val All=0 // 全部
    }
}
