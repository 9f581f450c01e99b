/*
 * Holds three nullable values, and each starts as empty or zero until it is set.
 */
package com.sdk.cloudnetsdk.rpyBean

class DATokenGetRpy {
    var datoken: String? = "" //数字身份的token

    var exp: Long? = 0  //token到期时间毫秒

    var num: Int? = 0  //今日访问同期间次数
}
