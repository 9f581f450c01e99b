/*
 * Declares the loading, content, error and empty display states; every state except content
 * carries its own property type.
 */
package com.zalvolio.base.base.statusview

/**
 * desc ：Lce View
 */
interface LceView<L : LceStatusProperty, E : LceStatusProperty, M : LceStatusProperty> {

    fun showLoading(lceLoadingProperty: L)

    fun showContent()

    fun showError(lceErrorProperty: E)

    fun showEmpty(lceEmptyProperty: M)
}
