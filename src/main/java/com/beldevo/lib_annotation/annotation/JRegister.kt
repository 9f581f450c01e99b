package com.beldevo.lib_annotation.annotation

/**
 * 标识为注册的处理方法
 * @param isDefaultHandler 是否为默认处理方法
 * @param name 对应的方法名
 * @param needCallbackFun 是否需要回填数据
 * @param needData 是否需要返回值
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class JRegister(
    val isDefaultHandler: Boolean = false,
    val name: String = "",
    val needData: Boolean = true,
    val needCallbackFun: Boolean = true)
