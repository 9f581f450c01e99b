package com.zalvolio.module.live.single

/**
 * Default error callback for cruise requests; ignores both arguments.
 */
object CruisesErrorHandler : (Throwable?, String) -> Unit {
    override fun invoke(e: Throwable?, s: String) {
    }
}
