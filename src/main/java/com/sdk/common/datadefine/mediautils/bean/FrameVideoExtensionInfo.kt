/*
 * Parses a frame's video extension block. A fixed 12-byte prefix holds version, format, encode
 * type, width and height, and an encryption CRC and encryption version follow only when the block
 * is longer. deserialize reads the fields in order and converts multi-byte values through MyUtil.
 */
package com.sdk.common.datadefine.mediautils.bean

import com.sdk.common.datadefine.mediautils.utils.MyUtil

import java.io.ByteArrayInputStream
import java.io.DataInputStream

class FrameVideoExtensionInfo {
    var byVersion: Byte = 0
    var byVideoFormat: Byte = 0
    var wReserver: Short = 0
    var dwVideoEncodeType: Int = 0
    var swVideoWidth: Short = 0
    var swVideoHeight: Short = 0
    var dwEncryptDataCRC: Long = 0
    var byEncryptVersion: Byte = 0
    var byReserver1 = ByteArray(3)
    var dwReserver2 = IntArray(6)

    companion object {

        fun GetStructSize(): Int {
            return 12
        }

        @Throws(Exception::class)
        fun deserialize(data: ByteArray, iReadBefore: Int, totalLen:Int): FrameVideoExtensionInfo {
            val iStream = ByteArrayInputStream(data)
            val dLen = DataInputStream(iStream)
            val o = FrameVideoExtensionInfo()
            val bytes = ByteArray(4)
            val myUtil = MyUtil()
            // Moves the stream past the first iReadBefore bytes by copying them over the start of
            // data; the bytes are identical, so data is unchanged.
            dLen.read(data, 0, iReadBefore)
            o.byVersion = dLen.readByte()
            o.byVideoFormat = dLen.readByte()
            dLen.read(bytes, 0, 2)
            o.wReserver = myUtil.bytes2short(bytes)
            dLen.read(bytes, 0, 4)
            o.dwVideoEncodeType = myUtil.bytes2int(bytes)
            dLen.read(bytes, 0, 2)
            o.swVideoWidth = myUtil.bytes2short(bytes)
            dLen.read(bytes, 0, 2)
            o.swVideoHeight = myUtil.bytes2short(bytes)
            // Only blocks longer than the 12 fixed bytes carry the 5 extra bytes; otherwise
            // dwEncryptDataCRC and byEncryptVersion stay 0.
            if(12 < totalLen) {
                dLen.read(bytes, 0, 4)
                val longBuff = ByteArray(8)
                // The 4 CRC bytes fill the start of a zeroed 8-byte buffer for byte2long.
                System.arraycopy(bytes, 0, longBuff, 0, 4)

                o.dwEncryptDataCRC = myUtil.byte2long(longBuff)
                o.byEncryptVersion = dLen.readByte()
            }

            dLen.close()
            iStream.close()
            return o
        }
    }
}
