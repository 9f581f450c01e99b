/*
 * String constants naming the Celsius and Fahrenheit temperature units.
 */
package com.sdk.common.datadefine.mediautils.bean

/**
 * 温度单位
 */
class TemperatureType {
    companion object {
        const val Centigrade = "centigrade"//摄氏度
        const val Fahrenheit = "Fahrenheit"//华式度
    }
}
