/*
 * Holds the audio frame extension header and converts it to and from 12 bytes: two single bytes,
 * three 16-bit values encoded by MyUtil.short2bytes, and a 32-bit sample rate passed through
 * MyUtil.ntohl. serialize and deserialize walk the fields in the same order, which is what lets
 * deserialize read back what serialize wrote.
 */
package com.sdk.common.datadefine.mediautils.bean

import com.sdk.common.datadefine.mediautils.utils.MyUtil
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

/**
 * 音频帧扩展信息头
 */
class FrameAudioExtensionInfo {
    var byVersion: Byte = 0             // 版本
    var byChannels: Byte = 0            // 声道数
    var wAudioEncodeType: Short = 0     // 0:PCM，1:ALAW,2:ADPCM,3:HIALAW,4:711,5:722,6:ULAW,7:HIULAW
    var wBitsPerSample: Short = 0        // 每个采样点的bit数
    var wAvgBytesPerSec: Short = 0       // 每秒平均的字节数
    var dwSamplesPerSec: Int = 0 // 采样率


    /**
     * 序列化
     * @return ByteArray
     */
    @Throws(Exception::class)
    fun serialize(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        val tmpUtil = MyUtil()
        dataOutputStream.writeByte(byVersion.toInt())
        dataOutputStream.writeByte(byChannels.toInt())
        // Each short is written through short2bytes as exactly 2 bytes, so the running total is 1
        // + 1 + 2 + 2 + 2 + 4 = 12, which GetStructSize must match.
        dataOutputStream.write(tmpUtil.short2bytes(wAudioEncodeType), 0, 2)
        dataOutputStream.write(tmpUtil.short2bytes(wBitsPerSample), 0, 2)
        dataOutputStream.write(tmpUtil.short2bytes(wAvgBytesPerSec), 0, 2)
        dataOutputStream.writeInt(tmpUtil.ntohl(dwSamplesPerSec))
        val bodyBs = byteArrayOutputStream.toByteArray()
        dataOutputStream.close()
        byteArrayOutputStream.close()
        return bodyBs
    }

    companion object {

        /**
         * 结构体大小
         */
        fun GetStructSize(): Int {
            return 12
        }

        /**
         * 反序列化
         * @param data ByteArray 序列化后的byte数组
         * @param iReadBefore 该结构开始偏移量
         * @return FrameAudioExtensionInfo
         */
        @Throws(Exception::class)
        fun deserialize(data: ByteArray?, iReadBefore: Int): FrameAudioExtensionInfo {
            val frameAudioExtensionInfo = FrameAudioExtensionInfo()
            val dataInputStream: DataInputStream
            dataInputStream = DataInputStream(ByteArrayInputStream(data))
            // A 4-byte scratch buffer is shared by the shorts and the int; for each short, only
            // its first two bytes are refilled before bytes2short runs.
            val bs = ByteArray(4)
            val tmpUtil = MyUtil()

            // Reads the leading iReadBefore bytes back over themselves, only to advance the stream
            // to the header.
            dataInputStream.read(data, 0, iReadBefore)
            frameAudioExtensionInfo.byVersion = dataInputStream.readByte()
            frameAudioExtensionInfo.byChannels = dataInputStream.readByte()
            dataInputStream.read(bs, 0, 2)
            frameAudioExtensionInfo.wAudioEncodeType = tmpUtil.bytes2short(bs)
            dataInputStream.read(bs, 0, 2)
            frameAudioExtensionInfo.wBitsPerSample = tmpUtil.bytes2short(bs)
            dataInputStream.read(bs, 0, 2)
            frameAudioExtensionInfo.wAvgBytesPerSec = tmpUtil.bytes2short(bs)
            dataInputStream.read(bs, 0, 4)
            frameAudioExtensionInfo.dwSamplesPerSec = tmpUtil.bytes2int(bs)

            dataInputStream.close()
            return frameAudioExtensionInfo
        }
    }
}
