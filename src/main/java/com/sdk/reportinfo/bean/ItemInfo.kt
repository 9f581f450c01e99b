/*
 * Holds a device number and a list of per-stream timing records; clone deep-copies them, cloning
 * each ReqVideoInfo, so edits to the copy leave the source unchanged.
 */
package com.sdk.reportinfo.bean

class ItemInfo(var deviceNum: Long = -1L) {
    var reqVideoInfo: MutableList<ReqVideoInfo> = mutableListOf()

    fun clone():ItemInfo{
        val ret = ItemInfo()
        ret.deviceNum = deviceNum
        ret.reqVideoInfo = cloneArray(reqVideoInfo)
        return ret
    }

    private fun cloneArray(reqVideoInfo: MutableList<ReqVideoInfo>): MutableList<ReqVideoInfo> {
        val ret = mutableListOf<ReqVideoInfo>()
        for (value in reqVideoInfo){
            ret.add(value.clone())
        }
        return ret
    }
}
