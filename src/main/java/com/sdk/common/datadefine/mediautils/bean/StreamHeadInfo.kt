/*
 * Holds a stream frame header and converts it to and from bytes. serialize writes the fields in
 * declaration order through a DataOutputStream, and deserialize in the companion reads them back
 * in the same order after skipping a given offset, so both sides must change together.
 * GetStructSize reports the header length that callers use to step over it.
 */
package com.sdk.common.datadefine.mediautils.bean

import com.sdk.common.datadefine.mediautils.utils.MyUtil
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

class StreamHeadInfo {

    /*
	 *  DVR的帧头( 44 bytes )
	*/
    var swFlag = 0
    var swProductID: Short = 0
    var byStreamType:Byte = 0 /*数据类型 */
    var byIsKeyFrame:Byte = 0 /* 0: 表示非关键帧，1:表示关键帧 */
    var nodeID: GUID? = null /* 用来区分目的地址，即此帧是给谁的 */
    var dwBufferLen = 0 /* 后面Buffer中数据的大小(包含了16字节中附加的负载数据) */
    var ftRecTime: FileTime = FileTime() //录象时间（回放的时候用）
    var dwSendFrameIndex = 0 /* 一次同步后，进行编号 */
    var dwTaskID = 0 /* 任务ID */

    /**
     * nodeID must be set, or this throws NullPointerException.
     */
    @Throws(Exception::class)
    fun serialize(): ByteArray {
        val outStream = ByteArrayOutputStream()
        val output =
            DataOutputStream(outStream)
        val myUtil = MyUtil()
        // writeInt is big-endian, so the wire byte order of each Int field is set by what
        // myUtil.ntohl returns.
        output.writeInt(myUtil.ntohl(swFlag))
        val tempShort: ByteArray = myUtil.short2bytes(swProductID)
        output.write(tempShort, 0, 2)
        output.writeByte(byStreamType.toInt())
        output.writeByte(byIsKeyFrame.toInt())
        output.write(nodeID!!.serialize(), 0, GUID.GetStructSize())
        output.writeInt(myUtil.ntohl(dwBufferLen))
        output.write(ftRecTime.serialize(), 0, FileTime.GetStructSize())
        output.writeInt(myUtil.ntohl(dwSendFrameIndex))
        output.writeInt(myUtil.ntohl(dwTaskID))
        val buffer: ByteArray = outStream.toByteArray()
        output.close()
        outStream.close()
        return buffer
    }

    companion object {
        @Throws(Exception::class)
        fun deserialize(data: ByteArray, iReadBefore: Int): StreamHeadInfo {
            val inStream = ByteArrayInputStream(data)
            val input =
                DataInputStream(inStream)
            val info = StreamHeadInfo()
            val myUtil = MyUtil()
            // One scratch array serves every field, so FileTime.GetStructSize() must not exceed
            // GUID.GetStructSize().
            val temp = ByteArray(GUID.GetStructSize())
            // Skips the first iReadBefore bytes; since the stream reads from data, the bytes land
            // back on the positions they came from.
            input.read(data, 0, iReadBefore)
            input.read(temp, 0, 4)
            info.swFlag = myUtil.bytes2int(temp)
            input.read(temp, 0, 2)
            info.swProductID = myUtil.bytes2short(temp)
            info.byStreamType = input.readByte()
            info.byIsKeyFrame = input.readByte()
            input.read(temp, 0, GUID.GetStructSize())
            info.nodeID = GUID.deserialize(temp, 0)
            input.read(temp, 0, 4)
            info.dwBufferLen = myUtil.bytes2int(temp)
            input.read(temp, 0, FileTime.GetStructSize())
            info.ftRecTime = FileTime.deserialize(temp, 0)
            input.read(temp, 0, 4)
            info.dwSendFrameIndex = myUtil.bytes2int(temp)
            input.read(temp, 0, 4)
            info.dwTaskID = myUtil.bytes2int(temp)
            input.close()
            inStream.close()
            return info
        }

        fun GetStructSize(): Int {
            // The fixed fields take 4+2+1+1+4+4+4 = 20 bytes, so 44 matches serialize output only
            // while the GUID and FileTime sizes add up to 24.
            return 44
        }
    }

}
