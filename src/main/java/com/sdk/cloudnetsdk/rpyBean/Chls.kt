/*
 * One channel entry: its index, name and onlineStatus, defaulting to zero or empty.
 */
package com.sdk.cloudnetsdk.rpyBean

class Chls {
    var chlIndex: Int? = 0
    var chlName: String? = ""
    var onlineStatus: Int? = 0
}
