/*
 * Names the two video codecs, H264 and H265, that an encoder may use.
 */
package com.sdk.mediacore.bean

enum class EncodeType{
    H264, H265
}
