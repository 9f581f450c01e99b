/*
 * Supplies URL settings whose getters build default UrlBean values on first read and keep them, so
 * none of these properties ever reads as null. The setters are private, so callers change a
 * setting only by mutating the returned object, or the returned list in the case of domainList.
 */
package com.zalvolio.common.utils

class UrlConfig {
    var cloudUrl: UrlBean? = null
        get() {
            if (field == null) {
                val urlBean = UrlBean()
                urlBean.all = ""
                urlBean.prefix = "https://app-api20."
                urlBean.port = ""
                field = urlBean
            }
            return field
        }
        private set
    var nat2Url //打洞模式长链接
            : UrlBean? = null
        get() {
            if (field == null) {
                val urlBean = UrlBean()
                urlBean.all = ""
                urlBean.prefix = "cli-nat20."
                urlBean.port = "7968"
                field = urlBean
            }
            return field
        }
        private set
    var logUrl: UrlBean? = null
        get() {
            if (field == null) {
                val urlBean = UrlBean()
                urlBean.all = ""
                urlBean.prefix = "https://app-log20."
                urlBean.port = "443"
                field = urlBean
            }
            return field
        }
        private set
    /**
     * The null checks always pass because each getter fills its own field, so the result depends
     * only on domainList having at least one entry.
     */
    val isInited: Boolean
        get() = (cloudUrl != null && nat2Url != null && logUrl != null && domainList != null
                && !domainList.isNullOrEmpty())
    var domainList: MutableList<DomainBean>? = null
        get() {
            if (field == null) {
                field = mutableListOf()
            }
            return field
        }
        private set
}
