/*
 * Models the 24-byte header placed before frame data: frame type, extension length, IP frame type
 * and a reserved byte, then the real frame length and two FileTime timestamps. serialize writes
 * these in that order and deserialize reads them back in the same order, handing each timestamp to
 * FileTime's own 8-byte encoding.
 */
package com.sdk.common.datadefine.mediautils.bean

import com.sdk.common.datadefine.mediautils.utils.MyUtil
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

class FrameHeadInfo {
    var byFrameType: Byte = 0
    var byExtInfoLen: Byte = 0
    var res: Byte = 0
    var byIPFrameType: Byte = 0
    var dwRealFrameLen: Int = 0
    /**
     * Both timestamps start as fresh FileTime objects, so serialize has something to write even
     * when they were never set.
     */
    var ftDevTime: FileTime = FileTime()
    var ftECMSTime: FileTime = FileTime()


    /**
     * 序列化
     * @return ByteArray
     */
    @Throws(Exception::class)
    fun serialize(): ByteArray? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        val tmpUtil = MyUtil()
        dataOutputStream.writeByte(byFrameType.toInt())
        dataOutputStream.writeByte(byExtInfoLen.toInt())
        // In the byte layout byIPFrameType comes before res, the reverse of the field
        // declarations, and deserialize follows the byte layout.
        dataOutputStream.writeByte(byIPFrameType.toInt())
        dataOutputStream.writeByte(res.toInt())

        dataOutputStream.writeInt(tmpUtil.ntohl(dwRealFrameLen))
        dataOutputStream.write(ftDevTime.serialize(), 0, FileTime.GetStructSize())
        dataOutputStream.write(ftECMSTime.serialize(), 0, FileTime.GetStructSize())
        val bodyBs = byteArrayOutputStream.toByteArray()
        dataOutputStream.close()
        byteArrayOutputStream.close()
        return bodyBs
    }

    /**
     * getStructSize counts 4 single bytes plus a 4-byte length (8), plus two 8-byte FileTimes, for
     * 24 in all.
     */
    companion object {

        /**
         * 结构体大小
         */
        fun getStructSize(): Int {
            return 8 + FileTime.GetStructSize() * 2
        }

        /**
         * 反序列化
         * @param data ByteArray 序列化后的byte数组
         * @param iReadBefore 该结构开始偏移量
         * @return FrameHeadInfo
         */
        @Throws(Exception::class)
        fun deserialize(data: ByteArray?, iReadBefore: Int): FrameHeadInfo {
            val frameHeadInfo = FrameHeadInfo()
            val dataInputStream: DataInputStream
            dataInputStream = DataInputStream(ByteArrayInputStream(data))
            val tmpUtil = MyUtil()
            // The scratch buffer is sized for a FileTime and also holds the 4-byte length;
            // FileTime.deserialize is called on it at offset 0.
            val bs = ByteArray(FileTime.GetStructSize())

            dataInputStream.read(data, 0, iReadBefore)
            frameHeadInfo.byFrameType = dataInputStream.readByte()
            frameHeadInfo.byExtInfoLen = dataInputStream.readByte()
            frameHeadInfo.byIPFrameType = dataInputStream.readByte()
            frameHeadInfo.res = dataInputStream.readByte()
            dataInputStream.read(bs, 0, 4)
            frameHeadInfo.dwRealFrameLen = tmpUtil.bytes2int(bs)

            dataInputStream.read(bs, 0, FileTime.GetStructSize())
            frameHeadInfo.ftDevTime = FileTime.deserialize(bs, 0)
            dataInputStream.read(bs, 0, FileTime.GetStructSize())
            frameHeadInfo.ftECMSTime = FileTime.deserialize(bs, 0)

            dataInputStream.close()
            return frameHeadInfo
        }
    }
}
