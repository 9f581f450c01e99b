/*
 * Holds device totals, online count, one resource device and paging data.
 */
package com.sdk.cloudnetsdk.rpyBean

// 资源下所有设备，即资源设备集合
class SiteIPCListRpy {
    var ipcTotalNum:Long? =0
    /**
     * Copied once from ipcTotalNum at construction, so it starts at 0 and does not track later
     * changes.
     */
    var ipcOnlineNum:Long? = ipcTotalNum
    var resourceDevice : DeviceDetailRpy? = null
    var pageOutVo : PageOutVo ? = null
}
