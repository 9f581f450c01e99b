/*
 * Mutable holder for one resolution option. Every field defaults to false, zero or an empty
 * string, and toString prints all seven fields. As a plain class, it compares by identity.
 */
package com.zalvolio.module.live.bean

class ResolutionBean{
    var selected :Boolean = false
    var mainStream :Boolean = false
    var width :Int = 0
    var height :Int = 0
    var size :Int = 0
    var value :String =""
    var valueTag :String = ""

    override fun toString(): String {
        return "ResolutionBean(selected=$selected, mainStream=$mainStream, width=$width, height=$height, size=$size, value='$value', valueTag='$valueTag')"
    }


}
