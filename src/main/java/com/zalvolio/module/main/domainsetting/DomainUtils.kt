/*
 * Turns domain config entries into list items sorted by sortIndex. Each item's text is a region
 * name from a fixed code table, then a slash, then the domain. An item is marked selected when its
 * domain equals the current root domain.
 */
package com.zalvolio.module.main.domainsetting

import android.content.Context
import com.zalvolio.common.utils.DomainBean
import com.zalvolio.common.utils.UrlConfigManager

object DomainUtils {

    fun getSortIpList(context: Context, infoList: List<DomainBean>): List<DomainItemBean> {
        val list = ArrayList<DomainItemBean>()
        infoList.forEach {
            val bean = DomainItemBean().copyOf(it)
            // For example, id "EU" with domain "a.com" gives the EU region string followed by
            // "/a.com", while a null or unknown id gives "/a.com".
            bean.text = StringBuilder().append(getLocalityName(context, it.id ?: "")).append('/')
                .append(it.domain).toString()
            bean.selected = it.domain == UrlConfigManager.curUrlBean.rootDomain
            list.add(bean)
        }
        if (list.size > 1) {
            // sortBy is stable, so entries with equal sortIndex keep their config order.
            list.sortBy { domainItemBean -> domainItemBean.sortIndex }
        }
        return list
    }

    fun getLocalityName(context: Context, code: String): String {
        when (code) {
            "AP" -> return context.getString(com.zalvolio.common.R.string.AP)
            "CN" -> return context.getString(com.zalvolio.common.R.string.CN)
            "EU" -> return context.getString(com.zalvolio.common.R.string.EU)
            "RU" -> return context.getString(com.zalvolio.common.R.string.RU)
            "US" -> return context.getString(com.zalvolio.common.R.string.US)
            "GLB" -> return context.getString(com.zalvolio.common.R.string.GLB)
            else -> return ""
        }
    }
}
