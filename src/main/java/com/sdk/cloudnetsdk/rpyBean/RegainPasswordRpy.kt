/*
 * Takes an optional LoginErrorTip through the constructor, defaulting to null.
 */
package com.sdk.cloudnetsdk.rpyBean

class RegainPasswordRpy (
    var loginErrorTip :LoginErrorTip ?= null
)
