/*
 * Models the 8-byte header of a type-length-value block of additional frame data: a type byte, a
 * version byte, a 2-byte number and a 4-byte size. serialize writes those fields in that order,
 * and the companion deserialize reads them back after skipping a given offset; dataList is held in
 * memory only and neither method touches it.
 */
package com.sdk.common.datadefine.mediautils.bean

import com.sdk.common.datadefine.mediautils.utils.MyUtil
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.Serializable

class TLVBean: Serializable {

    companion object {
        /**
         * These are mutable vars computed once at class load, so NULL is 0,
         * FACE_AND_TEMPERATURE_INFO is 1 and END is 2; reassigning one later does not shift the
         * others.
         */
        var ADDITIONAL_DATA_TYPE_NULL = 0
        var ADDITIONAL_DATA_TYPE_FACE_AND_TEMPERATURE_INFO = ADDITIONAL_DATA_TYPE_NULL  + 1
        var ADDITIONAL_DATA_TYPE_END = ADDITIONAL_DATA_TYPE_FACE_AND_TEMPERATURE_INFO  + 1

        var byFaceTemperatureVer = ADDITIONAL_DATA_TYPE_FACE_AND_TEMPERATURE_INFO

        @Throws(Exception::class)
        fun deserialize(data: ByteArray, iReadBefore:Int, totalLen:Int): TLVBean {
            val inStream = ByteArrayInputStream(data)
            val input =
                DataInputStream(inStream)
            val tlvBean = TLVBean()
            val myUtil = MyUtil()
            val temp = ByteArray(4)
            // Skips iReadBefore bytes; the copy lands back on the same positions of data.
            input.read(data, 0, iReadBefore)

            tlvBean.ucType = input.readByte()
            tlvBean.ucVersion = input.readByte()
            input.read(temp, 0, 2)
            tlvBean.usNumber = myUtil.bytes2short(temp)
            input.read(temp, 0, 4)
            tlvBean.dwSize = myUtil.bytes2int(temp)

            input.close()
            inStream.close()
            return tlvBean
        }

        /**
         * 1+1+2+4 gives 8, the number of bytes serialize emits.
         */
        val structSize: Int
            get() = 1+1+2+4
    }

    var ucType: Byte = 0                         //附加数据类型
    var ucVersion:Byte = 0                       //附加数据版本号
    var usNumber: Short = 0                      //保留位
    var dwSize: Int = 0                          //该字段标识后面跟着的几个字节的数据是属于上面类型的结构数据以及对齐
    var dataList:ArrayList<Any> = ArrayList<Any>()

    @Throws(Exception::class)
    fun serialize(): ByteArray {
        val outStream = ByteArrayOutputStream()
        val output =
            DataOutputStream(outStream)
        val myUtil = MyUtil()
        output.writeByte(ucType.toInt())
        output.writeByte(ucVersion.toInt())
        val tempShort: ByteArray = myUtil.short2bytes(usNumber)
        output.write(tempShort, 0, 2)
        output.writeInt(myUtil.ntohl(dwSize))
        val buffer: ByteArray = outStream.toByteArray()
        output.close()
        outStream.close()

        return buffer
    }
}
