package com.beldevo.lib_annotation.annotation

/**
 * 标识为完成具体业务的方法
 * @param name 对应的方法名
 * @param needData 是否需要返回值
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class JCall(val name: String = "", val needData: Boolean = true)
