/*
 * Carries tryLoginTimes and lockExpireTime, both nullable and both defaulting to zero.
 */
package com.sdk.cloudnetsdk.rpyBean

class LoginErrorTip {
    var tryLoginTimes :Int ?= 0
    var lockExpireTime:Long ?= 0
}
