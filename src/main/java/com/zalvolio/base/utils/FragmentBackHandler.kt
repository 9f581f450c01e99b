package com.zalvolio.base.utils

/**
 * Lets a fragment take the back press. Returning false leaves it to the default handling.
 */
interface FragmentBackHandler {
    /** Handle the back press.
     *
     * @return True if handled, false to handle default.
     */
    fun onBackPressed(): Boolean
}
