/*
 * Wraps one LoginErrorTip, which stays null unless a value is assigned.
 */
package com.sdk.cloudnetsdk.rpyBean

class PreLoginRpy {
    var loginErrorTip :LoginErrorTip ?=  null
}
