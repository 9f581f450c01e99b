package com.zalvolio.base.base.statusview

/**
 * desc ：Lce状态属性基类，有需要的直接继承这个类就可以了
 */
abstract class LceStatusProperty
