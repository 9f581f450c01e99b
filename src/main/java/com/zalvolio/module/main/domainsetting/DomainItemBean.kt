/*
 * Extends a domain entry with list display text and a selection flag; copyOf overwrites this
 * instance's domain, id and sortIndex, then returns it.
 */
package com.zalvolio.module.main.domainsetting

import com.zalvolio.common.utils.DomainBean

/**
 * 域名列表项bean
 */
class DomainItemBean: DomainBean() {
    //显示文案：地区名/域名
    var text = ""

    //是否选中
    var selected = false

    fun copyOf(domainBean: DomainBean): DomainItemBean {
        domain = domainBean.domain
        id = domainBean.id
        sortIndex = domainBean.sortIndex
        return this
    }

}
