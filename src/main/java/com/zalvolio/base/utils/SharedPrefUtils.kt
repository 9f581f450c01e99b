/*
 * Stores and reads single values in the app's private "share_date" preferences, picking the editor
 * or getter from the runtime simple class name of the value. checkSP opens the preferences lazily,
 * and every public method calls it before using sp. Each write uses commit, which blocks until the
 * change is saved.
 */
package com.zalvolio.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.zalvolio.base.ext.getApp

object SharedPrefUtils {
    lateinit var sp: SharedPreferences
    fun checkSP() {
        if (!::sp.isInitialized) {
            sp = getApp().getSharedPreferences("share_date", Context.MODE_PRIVATE)
        }
    }

    fun setParam(key: String?, `object`: Any?) {
        checkSP()
        // Kotlin Int boxes to java.lang.Integer, whose simple name is "Integer", so both names map
        // to putInt. A null value gives "" and goes through putString, while an unlisted type such
        // as Double writes nothing.
        val type = `object`?.javaClass?.simpleName ?: ""
        val editor = sp.edit()
        when (type) {
            "String" -> editor.putString(key, `object` as String?)
            "Int" -> editor.putInt(key, `object` as Int)
            "Integer" -> editor.putInt(key, `object` as Int)
            "" -> editor.putString(key, `object` as String?)
            "Long" -> editor.putLong(key, `object` as Long)
            "Float" -> editor.putFloat(key, `object` as Float)
            "Boolean" -> editor.putBoolean(key, `object` as Boolean)
        }
        editor.commit()
    }

    fun getParam(key: String?, defaultObject: Any): Any? {
        checkSP()
        return try {
            when (defaultObject.javaClass.simpleName) {
                "String" -> sp.getString(key, defaultObject as String)
                "Int" -> sp.getInt(key, defaultObject as Int)
                "Integer" -> sp.getInt(key, defaultObject as Int)
                "Long" -> sp.getLong(key, defaultObject as Long)
                "Float" -> sp.getFloat(key, defaultObject as Float)
                "Boolean" -> sp.getBoolean(key, defaultObject as Boolean)
                else -> return null
            }
        } catch (e: Exception) {
            // A stored value of another type makes the getter throw, so the key is deleted and
            // later reads return the default.
            removeParam(key)
            null
        }
    }

    fun removeParam(key: String?) {
        checkSP()
        val editor = sp.edit()
        editor.remove(key)
        editor.commit()
    }
}
