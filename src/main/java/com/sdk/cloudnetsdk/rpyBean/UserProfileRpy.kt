/*
 * User profile reply whose fields start as empty strings or zero, not null.
 */
package com.sdk.cloudnetsdk.rpyBean

/**
 * image is a path relative to the DC url.
 */
class UserProfileRpy {
    var id: String? = ""
    var email: String? = ""
    var userType: Int? = 0
    var image: String? = ""
    var username: String? = ""
}
