/*
 * Holds a graphic code's id and its Base64 image data, both empty by default.
 */
package com.zalvolio.module.account.login.fragment

/**
 * 功能描述：图形验证码
 */
class GraphCode {
    var graphId: String? = ""
    var graphCodeImageData: String? = ""
}
