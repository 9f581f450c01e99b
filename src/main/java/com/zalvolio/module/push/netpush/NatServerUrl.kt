/*
 * Minimal model used to read only the url field of a push.
 */
package com.zalvolio.module.push.netpush

class NatServerUrl {
    val url: String = ""
}
