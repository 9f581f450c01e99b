package com.beldevo.lib_annotation.annotation

/**
 * 标识目标字段
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.BINARY)
annotation class JWbTarget
