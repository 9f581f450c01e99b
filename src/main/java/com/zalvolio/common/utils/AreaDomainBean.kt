/*
 * Holds a domain, a mutable list of areas and a default flag preset to "Y".
 */
package com.zalvolio.common.utils

class AreaDomainBean {
    val domain = ""
    val areas = mutableListOf<String>()
    val default = "Y"
}
