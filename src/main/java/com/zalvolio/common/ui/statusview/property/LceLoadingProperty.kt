/*
 * Settings for the loading state: dialog flag, content visibility while loading, and tip text.
 */
package com.zalvolio.common.ui.statusview.property

import com.zalvolio.base.base.statusview.LceStatusProperty

open class LceLoadingProperty(val showDialog:Boolean? = null, val showContentWhenNormalLoading:Boolean? = null, val tips:String = "") :
    LceStatusProperty()
