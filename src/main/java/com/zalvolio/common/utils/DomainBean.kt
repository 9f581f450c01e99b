/*
 * Open, mutable holder of a domain, its id and a sort index defaulting to 0.
 */
package com.zalvolio.common.utils

open class DomainBean {
    var domain: String? = null
    var id: String? = null
    var sortIndex: Int? = 0
}
