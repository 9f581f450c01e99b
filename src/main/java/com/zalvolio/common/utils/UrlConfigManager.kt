/*
 * Works out the service addresses the app uses: a root domain plus cloud, nat2 and log URLs. It
 * builds them from two bundled asset JSON files, the device locale and values saved earlier
 * through SPUtils. init loads the area-to-domain table and the URL templates, picks a root domain
 * from the locale's country code, then fills curUrlBean, taking each saved value before one built
 * from a template. changeRootDomainAndAllUrl rebuilds the three URLs for a new root domain and
 * saves them with it, so a later init reads them back. getRootDomain and makeUrlFromUrlBean only
 * give non-empty results once the two configs are loaded.
 */
package com.zalvolio.common.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sdk.common.utils.SPUtils
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.simpleClassName

object UrlConfigManager {
    private val TAG = (this as Any).simpleClassName()

    /**
     * Reset to false at the start of every init, and set true only when both configs loaded, a
     * root domain was found and curUrlBean reports itself ready.
     */
    private var inited: Boolean = false

    private var areaDomainList: MutableList<AreaDomainBean> = mutableListOf()
    /**
     * Refilled from urlConfig.domainList on each initUrlConfig. It is cleared first, so calling
     * init again does not duplicate entries.
     */
    val selectDomainList: MutableList<DomainBean> = mutableListOf()


    private var urlConfig: UrlConfig = UrlConfig()
    /**
     * The domain chosen from the locale. It is the fallback root domain and the domain fed into
     * every URL built in initCurUrlBean. It is empty when no area matches and no entry is marked
     * default.
     */
    private var configRootDomain: String =  ""
    val curUrlBean: CurUrlBean = CurUrlBean()

    fun init(context: Context): Boolean {
        this.inited = false;

        // Both configs are always loaded, even if the first one fails
        val areaRet = initAreaDomainList(context)
        val urlRet = initUrlConfig(context)
        val szRet = areaRet && urlRet

        // Computed even when loading failed. With an empty area list the result is "".
        this.configRootDomain = getRootDomain(getCountryZipCode(context));

        // When either config failed or no domain was found, curUrlBean is left as it was and init
        // returns false.
        if( szRet && this.configRootDomain.isNotEmpty()) {
            initCurUrlBean(context)
            this.inited = this.curUrlBean.isInited()
        }

        return this.inited
    }

    /**
     * Each field is chosen on its own: a saved value wins, otherwise it is built from its
     * template. Built URLs use configRootDomain, not the root domain read from storage.
     */
    fun initCurUrlBean(context: Context) {
        var rootDomain = getRootDomainFromSP(context)
        var cloudUrl = getCloudUrlFromSP(context)
        var nat2Url = getNat2UrlFromSP(context)
        var logUrl = getLogUrlFromSP(context)

        if (rootDomain.isNotEmpty()) {
            this.curUrlBean.rootDomain = rootDomain
            TLog.i(TAG, "init rootDomain from sp,rootDomain=${this.curUrlBean.rootDomain}")
        } else {
            this.curUrlBean.rootDomain = this.configRootDomain
            TLog.i(TAG, "init rootDomain from default,rootDomain=${this.curUrlBean.rootDomain}")
        }

        if (cloudUrl.isNotEmpty()) {
            this.curUrlBean.cloudUrl = cloudUrl
            TLog.i(TAG, "init cloudUrl from sp,cloudUrl=${this.curUrlBean.cloudUrl}")
        } else {
            this.curUrlBean.cloudUrl = makeUrlFromUrlBean(this.urlConfig.cloudUrl, configRootDomain)
            TLog.i(TAG, "init cloudUrl from default,cloudUrl=${this.curUrlBean.cloudUrl}")
        }

        if (nat2Url.isNotEmpty()) {
            this.curUrlBean.nat2Url = nat2Url
            TLog.i(TAG, "init nat2Url from sp,nat2Url=${this.curUrlBean.nat2Url}")
        } else {
            this.curUrlBean.nat2Url = makeUrlFromUrlBean(this.urlConfig.nat2Url, configRootDomain)
            TLog.i(TAG, "init nat2Url from default,nat2Url=${this.curUrlBean.nat2Url}")
        }

        if (logUrl.isNotEmpty()) {
            this.curUrlBean.logUrl = logUrl
            TLog.i(TAG, "init logUrl from sp,logUrl=${this.curUrlBean.logUrl}")
        } else {
            this.curUrlBean.logUrl = makeUrlFromUrlBean(this.urlConfig.logUrl, configRootDomain)
            TLog.i(TAG, "init logUrl from default,logUrl=${this.curUrlBean.logUrl}")
        }

    }

    fun makeUrlFromUrlBean(urlBean: UrlBean?, rootDomain: String): String {
        if (rootDomain.isNotEmpty()) {
            if (urlBean != null && !urlBean.all.isNullOrEmpty()) {
                return urlBean.all ?: ""
            } else if (urlBean != null && !urlBean.prefix.isNullOrEmpty()) {
                var szUrl = urlBean.prefix + "" + rootDomain
                if (!urlBean.port.isNullOrEmpty()) {
                    szUrl = szUrl + ":" + urlBean.port
                }
                return szUrl
            }
        }
        return ""
    }

    // 初始化区域域名
    fun initAreaDomainList(context: Context): Boolean {
        var szRet = false
        try {
            areaDomainList.clear()

            // 读取文件
            val jsonString = getStrFromAssets(context, "AreasDomain.json")

            // 使用Gson将字符串转换为对象
            this.areaDomainList = Gson().fromJson(jsonString, object : TypeToken<List<AreaDomainBean>>() {}.type)

            // Success needs at least one area entry.
            szRet = this.areaDomainList != null && !this.areaDomainList.isEmpty()
            return szRet
        } catch (e: Exception) {
            e.printStackTrace()
            TLog.e(TAG, "initAreaDomainList error = ${e}")
        }
        return szRet
    }

    // 初始化url config
    fun initUrlConfig(context: Context): Boolean {
        var szRet = false
        try {
            // Reset first, so that if parsing throws, urlConfig is left as an empty UrlConfig.
            this.urlConfig = UrlConfig()

            // 读取文件
            val jsonString = getStrFromAssets(context, "url_config.json")

            // 使用Gson将字符串转换为对象
            this.urlConfig = Gson().fromJson(jsonString, object : TypeToken<UrlConfig>() {}.type)

            this.selectDomainList.clear()
            if(this.urlConfig!=null) {
                if(this.urlConfig.domainList!=null && !this.urlConfig.domainList!!.isEmpty()) {
                    this.selectDomainList.addAll(this.urlConfig.domainList!!)
                }
            }

            // The result comes from UrlConfig's own isInited flag, not from whether the list above
            // was filled.
            szRet = this.urlConfig.isInited
            return szRet
        } catch (e: Exception) {
            e.printStackTrace()
            TLog.e(TAG, "initUrlConfig error = ${e}")
        }
        return szRet
    }

    // 根据ZipCode获取当前的区域域名
    fun getRootDomain(szCountryCode: String): String {
        // The first entry in file order whose areas contain the code wins. Otherwise the first
        // entry with default "Y" is used. Example: code "DE" listed nowhere falls through to the
        // default entry's domain.
        if (szCountryCode.isNotEmpty()) {
            for (ad in areaDomainList) {
                if (ad.areas.contains(szCountryCode)) {
                    TLog.i(TAG, "getRootDomain found root domain szCountryCode:${szCountryCode} szRootDomain:${ad.domain}")
                    return ad.domain
                }
            }
        }

        for (ad in areaDomainList) {
            if (ad.default != null && ad.default == "Y") {
                TLog.i(TAG, "getRootDomain use default root domain szCountryCode:${szCountryCode} szRootDomain:${ad.domain}")
                return ad.domain
            }
        }

        TLog.i(TAG, "getRootDomain not found root domain, please check config szCountryCode:${szCountryCode} ")
        return ""
    }

    // 获取ZipCode
    fun getCountryZipCode(context: Context): String {
        // This is the country part of the locale, such as "US". It is an empty string when the
        // locale has no country, which sends getRootDomain straight to the default entry.
        var locale = context.getResources().getConfiguration().locale;
        var szZipCode = locale.country

        return szZipCode
    }

    fun getStrFromAssets(context: Context, fileName: String): String {
        try {
            val inputStream = context.resources.assets.open(fileName)
            // The buffer is sized from available() and filled by a single read.
            val jsonStringBuffer = ByteArray(inputStream.available())
            inputStream.read(jsonStringBuffer)
            return String(jsonStringBuffer, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure gives "", which the initializers then treat as a load failure.
            return ""
        }

    }

    /**
     * Each save updates curUrlBean at once and writes storage, and the method returns true in
     * every case. A missing template saves "", which the next initCurUrlBean treats as unsaved and
     * rebuilds from the template.
     */
    fun changeRootDomainAndAllUrl(context: Context, rootDomain: String):Boolean {
        saveRootDomainToSp(context, rootDomain)
        saveCloudUrlToSp(context, makeUrlFromUrlBean(urlConfig.cloudUrl, rootDomain))
        saveNat2UrlToSp(context, makeUrlFromUrlBean(urlConfig.nat2Url, rootDomain))
        saveLogUrlToSp(context, makeUrlFromUrlBean(urlConfig.logUrl, rootDomain))
        return true
    }

    fun saveRootDomainToSp(context: Context, rootDomain: String):Boolean {
        curUrlBean.rootDomain = rootDomain
        // These keys must match the ones read by the getters below, or saved values are never
        // found.
        SPUtils.getInstance(context).putString("CONFIG_SP_DOMAIN", rootDomain)
        return true
    }

    fun saveCloudUrlToSp(context: Context, url: String):Boolean {
        curUrlBean.cloudUrl = url
        SPUtils.getInstance(context).putString("CONFIG_SP_CLOUD_URL", url)
        return true
    }

    fun saveLogUrlToSp(context: Context, url: String):Boolean {
        curUrlBean.logUrl = url
        SPUtils.getInstance(context).putString("CONFIG_SP_LOG_URL", url)
        return true
    }

    fun saveNat2UrlToSp(context: Context, url: String):Boolean {
        curUrlBean.nat2Url = url
        SPUtils.getInstance(context).putString("CONFIG_SP_NAT2_URL", url)
        return true
    }

    fun getRootDomainFromSP(context: Context): String {
        // The "" default means nothing was saved, and initCurUrlBean takes that as the signal to
        // fall back.
        var szRootDomain = SPUtils.getInstance(context).getString("CONFIG_SP_DOMAIN", "")
        return szRootDomain
    }

    fun getCloudUrlFromSP(context: Context): String {
        var szCloudUrl = SPUtils.getInstance(context).getString("CONFIG_SP_CLOUD_URL", "")
        return szCloudUrl
    }

    fun getLogUrlFromSP(context: Context): String {
        var szLogUrl = SPUtils.getInstance(context).getString("CONFIG_SP_LOG_URL", "")
        return szLogUrl
    }

    fun getNat2UrlFromSP(context: Context): String {
        var szNat2Url = SPUtils.getInstance(context).getString("CONFIG_SP_NAT2_URL", "")
        return szNat2Url
    }
}
