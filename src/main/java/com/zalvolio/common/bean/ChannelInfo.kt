/*
 * Describes one device channel and is filled in place from either an alarm event
 * (parseFromAlarmDetail) or a site IPC record (parseFromSiteIPCRecord). Each returns this so calls
 * can chain. Both set deviceSn and chlIndex before deriving localPicPath from them through
 * CoverCacheTools. Both also hand the raw capability JSON to parseCapability, which sets the PTZ
 * and talk flags in channelOperatorStatus. Identity is only deviceSn plus chlIndex, so lists and
 * sets treat two snapshots of the same channel as equal.
 */
package com.zalvolio.common.bean

import androidx.annotation.Keep
import com.sdk.cloudnetsdk.rpyBean.EventChlCapRpyItem
import com.sdk.cloudnetsdk.rpyBean.EventDetail
import com.sdk.cloudnetsdk.rpyBean.SiteIPCRecord
import com.sdk.common.utils.GsonUtils
import com.zalvolio.base.ext.noNull
import com.zalvolio.base.utils.CoverCacheTools
import java.io.Serializable

/**
 * The generated copy() passes along the same channelOperatorStatus reference, so copies share and
 * mutate one status object.
 */
@Keep
data class ChannelInfo(
    private var siteId: String? = "", //  站点id
    var siteName: String? = "", //  站点名称
    var currentIndex: Int? = 0, //  多页ipc时的索引
    var deviceSn: String? = "", //  设备识别码
    private var devName: String? = "", //  设备名称
    var chlIndex: Int = 0, //  ipc通道索引
    private var channelSn: String? = "", //  ipc通道识别码
    var channelName: String? = "", //  ipc通道备注
    var onlineStatus: Int? = 0, //  0离线，1在线，2未知状态，建议展示离线处理
    private var enableStatus: Int? = 0, //  通道停用状态，0未停止，1停用
    var capability: ChannelCapability? = null,
    var mobileStreamAdaption: Boolean? = null,
    var localPicPath: String? = null,

    var isFavorite: Boolean? = false,
    val channelOperatorStatus: ChannelOperatorStatus = ChannelOperatorStatus()
) : Serializable {

    /**
     * Empty companion so that extension functions can be declared on ChannelInfo.Companion.
     */
    companion object

    /**
     * True only when onlineStatus is 2; 0, 1 and null all give false.
     */
    fun isOffline() = onlineStatus?.let {
        it == 2
    } ?: false

    fun parseFromAlarmDetail(
        eventDetail: EventDetail,
        eventChlCapRpyItem: EventChlCapRpyItem?,
    ): ChannelInfo {

        siteId = eventDetail.siteId
        siteName = eventDetail.siteName
        deviceSn = eventDetail.sn
        // currentIndex takes the channel index here, whereas the IPC path copies the record's own
        // currentIndex; only that path also sets enableStatus.
        currentIndex = eventDetail.chlIndex
        devName = eventDetail.devName
        chlIndex = eventDetail.chlIndex.noNull()
        // With no capability item, channelSn, channelName, onlineStatus and capability keep their
        // earlier values.
        eventChlCapRpyItem?.run {
            channelSn = chlSn
            channelName = chlName
            // Qualified because inside run the item's onlineStatus shadows this one.
            this@ChannelInfo.onlineStatus = this.onlineStatus
            parseCapability(this.capability)
        }
        localPicPath = CoverCacheTools.Instance.coverImgLocalPath(deviceSn ?: "", "$chlIndex")
        return this
    }

    fun parseFromSiteIPCRecord(siteIPCRecord: SiteIPCRecord): ChannelInfo {
        siteId = siteIPCRecord.siteId
        siteName = siteIPCRecord.siteName
        deviceSn = siteIPCRecord.sn
        currentIndex = siteIPCRecord.currentIndex
        devName = siteIPCRecord.devName
        chlIndex = siteIPCRecord.chlIndex
        channelSn = siteIPCRecord.chlSn
        channelName = siteIPCRecord.chlName
        onlineStatus = siteIPCRecord.onlineStatus
        enableStatus = siteIPCRecord.enableStatus
        parseCapability(siteIPCRecord.capability)
        localPicPath = CoverCacheTools.Instance.coverImgLocalPath(deviceSn ?: "", "$chlIndex")
        return this
    }

    fun updatePicPath() {
        localPicPath = CoverCacheTools.Instance.coverImgLocalPath(deviceSn ?: "", "$chlIndex")
    }

    fun parseCapability(capability: String?): ChannelInfo {
        // A null string leaves capability and both flags unchanged. Otherwise supportFun ["ptz"],
        // for example, yields ptzEnable true and talkEnable false, overriding talkEnable's default
        // of true.
        capability?.let {
            this.capability = GsonUtils.fromJson(it, ChannelCapability::class.java)
            channelOperatorStatus.ptzEnable =
                (this.capability?.supportFun?.contains("ptz") == true)
            channelOperatorStatus.talkEnable =
                (this.capability?.supportFun?.contains("tb") == true)
        }
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChannelInfo

        if (deviceSn != other.deviceSn) return false
        if (chlIndex != other.chlIndex) return false

        return true
    }

    override fun hashCode(): Int {
        // A null deviceSn hashes to 0 via Kotlin's nullable hashCode, which stays consistent with
        // equals on these two fields.
        var result = deviceSn.hashCode()
        result = 31 * result + chlIndex.hashCode()
        return result
    }

}
