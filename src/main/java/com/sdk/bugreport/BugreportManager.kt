/*
 * Keeps the bug-report settings (report URL, UUID, app version, app ID and a dark-mode flag) both
 * in memory and in a private SharedPreferences file. init must run first: it assigns the lateinit
 * preferences and editor, stores the four strings and caches them in the fields. The string
 * getters return the cached field and read the stored value only when the field is empty. Dark
 * mode is written through setDarkMode and read back from storage on every getDarkMode call.
 */
package com.sdk.bugreport

import android.content.Context
import android.content.SharedPreferences

object BugreportManager {

    private const val FILE_NAME = "bugreportSP"
    private const val REPORT_URL = "reportURL"
    private const val UUID = "uuid"
    private const val APP_VERSION = "appVersion"
    private const val APP_ID = "appID"
    private const val DARK_MODE = "darkMode"

    /**
     * Assigned only in init. Calling setDarkMode or getDarkMode before init, or a string getter
     * whose field is still empty, throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * One editor is created in init and reused for every later write.
     */
    private lateinit var editor: SharedPreferences.Editor

    private var _reportRul: String = ""
    private var _uuid: String = ""
    private var _appVersion: String = ""
    private var _appId: String = ""
    private var _darkMode: Boolean = false

    fun init(context: Context, reportRul: String, uuid: String, appVersion: String, appId: String) {
        sharedPreferences =
            context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()

        editor.putString(REPORT_URL, reportRul)
        editor.putString(UUID, uuid)
        editor.putString(APP_VERSION, appVersion)
        editor.putString(APP_ID, appId)
        // commit writes synchronously, so the values are stored before init returns.
        editor.commit()

        this._reportRul = reportRul
        this._uuid = uuid
        this._appVersion = appVersion
        this._appId = appId
    }

    fun getReportUrl(): String {
        // An empty field means the value is not loaded. The default "" covers a key that was never
        // stored.
        if (_reportRul.isEmpty()) {
            _reportRul = sharedPreferences.getString(REPORT_URL, "").toString()
        }
        return _reportRul
    }

    fun getUUID(): String {
        if (_uuid.isEmpty()) {
            _uuid = sharedPreferences.getString(UUID, "").toString()
        }
        return _uuid
    }

    fun getAppVersion(): String {
        if (_appVersion.isEmpty()) {
            _appVersion = sharedPreferences.getString(APP_VERSION, "").toString()
        }
        return _appVersion
    }

    fun getAppId(): String {
        if (_appId.isEmpty()) {
            _appId = sharedPreferences.getString(APP_ID, "").toString()
        }
        return _appId
    }

    fun setDarkMode(darkMode: Boolean) {
        _darkMode = darkMode
        editor.putBoolean(DARK_MODE, darkMode)
        editor.commit()
    }

    fun getDarkMode(): Boolean {
        // Storage is read on every call instead of returning the cached _darkMode.
        _darkMode = sharedPreferences.getBoolean(DARK_MODE, false)
        return _darkMode
    }
}
