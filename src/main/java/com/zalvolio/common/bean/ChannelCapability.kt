/*
 * Serializable holder for one channel's capability data, filled from a JSON string by
 * GsonUtils.fromJson in ChannelInfo.parseCapability rather than by its own code. Most fields are
 * private with no accessors, so outside code reads only stream and supportFun; the private ones
 * matter only through equals, hashCode and toString. Equality and hashing cover every top-level
 * field. Nested PlatformCaps and LocalStorage hold integer platform flags, where 0 mostly means
 * unsupported.
 */
package com.zalvolio.common.bean

import java.io.Serializable

class ChannelCapability : Serializable {
    private var alarmInNum: Int? = null // 报警输入个数
    private var alarmOutNum: Int? = null // 报警输出个数
    private var chlIndex: Int? = null // 通道索引
    private var date: String? = null
    private var manufacturer: String? = null // 生产厂商
    private var model: String? = null
    private var name: String? = null
    private var platformCaps: PlatformCaps? = null
    private var protocol: Int? = null // 协议类型
    /**
     * The element type is the package-level Stream class, not the nested ChannelCapability.Stream
     * declared below.
     */
    var stream: List<com.zalvolio.common.bean.Stream>? = null
    /**
     * Function identifiers; ChannelInfo.parseCapability looks for the exact entries "ptz" and "tb"
     * here to set the PTZ and talk flags.
     */
    var supportFun: List<String>? = null
    private var verID: String? = null
    private var version: String? = null
    private var videoForm: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChannelCapability) return false

        if (alarmInNum != other.alarmInNum) return false
        if (alarmOutNum != other.alarmOutNum) return false
        if (chlIndex != other.chlIndex) return false
        if (date != other.date) return false
        if (manufacturer != other.manufacturer) return false
        if (model != other.model) return false
        if (name != other.name) return false
        // PlatformCaps does not override equals, so this compares references: two separately
        // parsed capabilities with identical platform data compare unequal here.
        if (platformCaps != other.platformCaps) return false
        if (protocol != other.protocol) return false
        if (stream != other.stream) return false
        if (supportFun != other.supportFun) return false
        if (verID != other.verID) return false
        if (version != other.version) return false
        if (videoForm != other.videoForm) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier chain; each null field contributes 0, so an instance whose
        // fields are all null hashes to 0.
        var result = alarmInNum ?: 0
        result = 31 * result + (alarmOutNum ?: 0)
        result = 31 * result + (chlIndex ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (manufacturer?.hashCode() ?: 0)
        result = 31 * result + (model?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        // Called without ?. because Kotlin's Any?.hashCode() extension returns 0 for null; a
        // non-null PlatformCaps hashes by identity, matching the reference comparison in equals.
        result = 31 * result + platformCaps.hashCode()
        result = 31 * result + (protocol ?: 0)
        result = 31 * result + (stream?.hashCode() ?: 0)
        result = 31 * result + (supportFun?.hashCode() ?: 0)
        result = 31 * result + (verID?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (videoForm?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "ChannelCapability(alarmInNum=$alarmInNum, " +
            "alarmOutNum=$alarmOutNum, " +
            "chlIndex=$chlIndex, " +
            "date=$date, " +
            "manufacturer=$manufacturer, " +
            "model=$model, " +
            "name=$name, " +
            "platformCaps=$platformCaps, " +
            "protocol=$protocol, " +
            "stream=$stream, " +
            "supportFun=$supportFun, " +
            "verID=$verID, " +
            "version=$version, " +
            "videoForm=$videoForm)"
    }

    /**
     * resolution is a width*height string such as 2688*1520; unlike the other nested classes, this
     * one is not Serializable.
     */
    class Stream {
        /**
         * resolution : 2688*1520
         */
        var resolution: String? = null // 分辨率
        var maxRate : String? = null
    }

    /**
     * Integer flag block where 0 means unsupported for ptz, supportBdRecord and panoramaMode;
     * supportResolution is an untyped list.
     */
    class PlatformCaps : Serializable {
        /**
         * localStorage : {"localRecord":0}
         * mobileStreamReduction : 0
         * panoramaMode : 0
         * ptz : 0
         * supportBdRecord : 0
         * supportResolution : []
         * totalViewNum : 2
         */
        var localStorage: LocalStorage? = null //  本地存储结构
        var mobileStreamReduction = 0 //  是否支持移动端流缩减 1是 0否
        var panoramaMode = 0 //  全景拼接模式 0不支持 1普通 2壁立方 3球立方 4饼状 5半圆 6星球 7环状
        var ptz = 0 //  是否支持云台操作 0不支持 1支持
        var supportBdRecord = 0 //  前端通道是否支持自动智能联动录像功能 0不支持 1支持
        var supportResolution: List<*>? = null //  支持分辨率列表
        var totalViewNum = 0 //  全景通道下拼接流数量
    }

    class LocalStorage : Serializable {
        /**
         * localRecord : 0
         */
        var localRecord: Int? = null //  是否支持录像 1是 0否
    }
}
