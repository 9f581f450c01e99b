/*
 * Declares a runtime-visible class annotation that carries an optional scope name string.
 */
package com.zalvolio.base.base.viewmodel.share

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class VMScope(val scopeName: String = "")
