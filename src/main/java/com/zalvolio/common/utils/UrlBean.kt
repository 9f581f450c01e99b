/*
 * Holds the three nullable string parts of one URL setting.
 */
package com.zalvolio.common.utils

class UrlBean {
    var all //所有通用域名
            : String? = null
    var prefix //长链接前缀
            : String? = null
    var port //端口
            : String? = null
}
