/*
 * Holds mutable frame width, height and encode type, each defaulting to zero.
 */
package com.zalvolio.module.download.bean

class DownloadFrameBean (
    var frameWidth : Int = 0,
    var frameHeight : Int = 0,
    var encodeType : Int = 0
)
