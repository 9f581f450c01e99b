/*
 * Names the kinds of download; only device playback download exists.
 */
package com.zalvolio.module.download.intf

enum class DownLoadType {
    /*
    * 设备回放下载
    * */
    DEV_PLABACK_DOWNLOAD,
}
