/*
 * Holds a Windows FILETIME, a count of 100-nanosecond ticks since 1601, split into low and high
 * halves. SetTime builds it from Unix milliseconds, the time getter rejoins the halves, and
 * serialize and deserialize move it as 8 bytes, low half first.
 */
package com.sdk.common.datadefine.mediautils.bean

import com.sdk.common.datadefine.mediautils.utils.MyUtil
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

class FileTime {
    var dwLowDateTime: Long = 0
    var dwHighDateTime: Int = 0

    /**
     * 序列化
     * @return ByteArray
     */
    @Throws(Exception::class)
    fun serialize(): ByteArray? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        val tmpUtil = MyUtil()
        dataOutputStream.writeInt(tmpUtil.ntohl(dwLowDateTime.toInt()))
        dataOutputStream.writeInt(tmpUtil.ntohl(dwHighDateTime))
        val bodyBs = byteArrayOutputStream.toByteArray()
        dataOutputStream.close()
        byteArrayOutputStream.close()
        return bodyBs
    }

    fun SetTime(time: Long) {
        // For example, SetTime(0) gives (0 + 11644473600000) * 10000 ticks, and dwHighDateTime
        // takes bits 32 to 63 of that count.
        val ntTime: Long = (time.plus(UNIX_FILETIME_DIFF)).times(MILLISECOND_MULTIPLE)
        dwHighDateTime = ((ntTime ushr 32) and 0xFFFFFFFF).toInt()
        dwLowDateTime = ntTime and -1L
    }

    fun GetTime(): Long {
        // Divides ticks back to milliseconds and removes the epoch gap, then multiplies by 1000,
        // so SetTime(1) followed by GetTime() returns 1000.
        return (time / MILLISECOND_MULTIPLE - UNIX_FILETIME_DIFF) * 1000
    }

    val time: Long
        get() = (dwHighDateTime.toLong() shl 32) and -1L or (-1L and dwLowDateTime)

    companion object {

        /**
         * 结构体大小
         */
        fun GetStructSize(): Int {
            return 8
        }

        /**
         * 反序列化
         * @param data ByteArray 序列化后的byte数组
         * @param iReadBefore 该结构开始偏移量
         * @return FileTime
         */
        @Throws(Exception::class)
        fun deserialize(data: ByteArray?, iReadBefore: Int): FileTime {
            val fileTime = FileTime()
            val dataInputStream: DataInputStream
            dataInputStream = DataInputStream(ByteArrayInputStream(data))
            val tmpUtil = MyUtil()
            val bs = ByteArray(4)

            dataInputStream.read(data, 0, iReadBefore)
            dataInputStream.read(bs, 0, 4)
            // Masking with 0xffffffffL stops a low half whose top bit is set from sign-extending
            // into the upper 32 bits, which would clobber the high half when the time getter ORs
            // the two together.
            fileTime.dwLowDateTime = tmpUtil.bytes2int(bs).toLong() and 0xffffffffL
            dataInputStream.read(bs, 0, 4)
            fileTime.dwHighDateTime = tmpUtil.bytes2int(bs)

            dataInputStream.close()
            return fileTime
        }

        const val UNIX_FILETIME_DIFF = 11644473600000L
        const val MILLISECOND_MULTIPLE = 10000
    }
}
