package com.zalvolio.base.base.statusview

/**
 * desc ：Lce状态的View 必须继承本类
 */
abstract class LceStateBluePrint {
    /**
     * Implementations set their views to GONE, skipping any that are null.
     */
    abstract fun setGoneIfNotNull()
}
