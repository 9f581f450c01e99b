/*
 * Pairs idCode with imgCodeImgData as strings, both defaulting to empty.
 */
package com.sdk.cloudnetsdk.rpyBean

class PicCheckCodeRpy {
    var idCode: String ?= ""
    var imgCodeImgData :String ?= ""
}
