/*
 * Pairs each device API with an integer code and a URL name. TYPE_NULL and API_CUSTOM both carry
 * an empty URL.
 */
package com.sdk.deviceaccess.devapi

/**
 * des 设备标准api接口枚举，全局唯一
 */
enum class DevApiType(private val code:Int, private val url:String) {
    TYPE_NULL(0, ""), //非协议内接口 即自定义设备接口 一般搭配用户参数
    DEVICE_BASIS_CONFIG_GET(100, "queryBasicCfg"), //设备基础配置查询
    PTZ_PRESETS_GET(101, "queryChlPresetList"), //通道预置点信息查询
    PTZ_CRUISES_GET(102, "queryChlCruiseList"), //巡航查询
    CHL_STREAM_QUALITY_GET(103, "queryNodeEncodeInfo"), //通道码流分辨率质量查询
    SUPPORT_PTZ_GET(104, "queryNodeList"), //设备是否支持云台
    /**
     * Shares its URL with SUPPORT_PTZ_GET, so only the code tells these two entries apart.
     */
    SUPPORT_CHL_TALK_GET(105, "queryNodeList"), //设备通道是否支持语音对讲
    API_CUSTOM(999, ""); //自定义api 不关注对应类型时只需要用到此类型

    fun url(): String {
        return url
    }
    fun type(): Int {
        return code
    }
    companion object {
        /**
         * Scans entries in declaration order and returns the match or null. For example,
         * getEnum(104) gives SUPPORT_PTZ_GET and getEnum(5) gives null.
         */
        fun getEnum(type:Int): DevApiType? {
            for (apiType in values()) {
                if (apiType.type() == type) {
                    return apiType
                }
            }
            return null
        }
    }
}
