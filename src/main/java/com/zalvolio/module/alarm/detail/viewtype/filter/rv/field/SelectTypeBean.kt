/*
 * Base class for filter beans that holds selection and visibility state plus animation settings,
 * which subclass binders read when a row is bound. equals and hashCode add only isSelected and
 * isVisible to MultiBean's own comparison and leave out the listener and animation settings.
 */
package com.zalvolio.module.alarm.detail.viewtype.filter.rv.field

import android.widget.AdapterView
import com.zalvolio.common.bean.multitype.MultiBean

/**
 *@desc: 用于筛选的bean的基类
 */
open class SelectTypeBean(
    open var mListener: AdapterView.OnItemClickListener? = null,
    var openAnim: Boolean = false,
    var animDuration: Long = 300L,//动画时长
    var isManual: Boolean = false //true:手动触发动画
) : MultiBean() {
    var isSelected = false//是否被选择
    var isVisible = true//是否可见

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is check lets subclass beans pass here, and the subclasses then tell types apart with
        // their own class checks.
        if (other !is SelectTypeBean) return false
        if (!super.equals(other)) return false

        if (isSelected != other.isSelected) return false

        return isVisible == other.isVisible
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isVisible.hashCode()
        return result
    }
}
