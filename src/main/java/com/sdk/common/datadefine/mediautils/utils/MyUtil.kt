/*
 * Converts between little-endian byte arrays and numbers. The readers use the first 2, 4 or 8
 * elements, with element 0 as the lowest byte, and throw on shorter arrays; the writers emit the
 * low bytes first.
 */
package com.sdk.common.datadefine.mediautils.utils

/**
 * Little-endian conversions for the device structures (they are little-endian on the wire,
 * DataInput/OutputStream are big-endian).
 */
class MyUtil {

    /**
     * The and 0xff masks stop negative bytes from sign-extending into the higher bits; for example
     * {0x01, 0x02, 0, 0} gives 0x0201, which is 513.
     */
    fun bytes2int(b: ByteArray): Int =
        (b[0].toInt() and 0xff) or ((b[1].toInt() and 0xff) shl 8) or
            ((b[2].toInt() and 0xff) shl 16) or ((b[3].toInt() and 0xff) shl 24)

    fun bytes2short(b: ByteArray): Short =
        ((b[0].toInt() and 0xff) or ((b[1].toInt() and 0xff) shl 8)).toShort()

    fun byte2long(b: ByteArray): Long {
        var v = 0L
        for (i in 7 downTo 0) v = (v shl 8) or (b[i].toLong() and 0xff)
        return v
    }

    /** Swaps the byte order, so that a following DataOutputStream.writeInt puts it little-endian. */
    fun ntohl(v: Int): Int = Integer.reverseBytes(v)

    fun short2bytes(s: Short): ByteArray =
        byteArrayOf(s.toByte(), (s.toInt() shr 8).toByte())

    fun unsingedInt2byte(v: Long): ByteArray =
        byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte())
}
