/*
 * Holds a nullable username that is set through the constructor or left empty.
 */
package com.sdk.cloudnetsdk.reqBean

class UserProfileUpdateReq(var username: String? = "") {
}
