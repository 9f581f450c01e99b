/*
 * Holds two non-null Int switches, both defaulting to 1.
 */
package com.sdk.cloudnetsdk.rpyBean

class PushConfigRpy {
    var mainSwitch: Int = 1
    var emailMainSwitch : Int = 1
}
