/*
 * Declares a field annotation that stays readable through reflection at runtime.
 */
package com.zalvolio.base.base.viewmodel.share

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ShareVM
