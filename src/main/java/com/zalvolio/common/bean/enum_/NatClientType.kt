/*
 * Enumerates client kinds, each pairing an integer code with a text label; type() returns the
 * code, and the label is only ever held privately.
 */
package com.zalvolio.common.bean.enum_

enum class NatClientType(private val code: Int, private var msg: String) {

    NatClientTypeUnknown(
        0, "Unknown"
    ),
    NatClientTypeWebWin(
        1, "windows web"
    ),
    NatClientTypeWebMac(
        2, "cms 客户端"
    ),
    NatClientTypeAppIos(
        3, ",app ios"
    ),
    NatClientTypeAppAnd(
        4, "app 安卓"
    ),
    NatClientTypeCms(
        5, "cms 客户端"
    );

    companion object {}

    fun type():Int{
        return code
    }
}
