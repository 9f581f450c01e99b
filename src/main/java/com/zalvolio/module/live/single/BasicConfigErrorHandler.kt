/*
 * Default error callback for basic-config requests; ignores both arguments.
 */
package com.zalvolio.module.live.single

object BasicConfigErrorHandler : (Throwable?, String) -> Unit {
    override fun invoke(e: Throwable?, s: String) {
    }
}
