/*
 * Login reply holding an optional LoginErrorTip, null when none is given.
 */
package com.sdk.cloudnetsdk.rpyBean

class LoginRpy {
    var loginErrorTip: LoginErrorTip? = null
}
