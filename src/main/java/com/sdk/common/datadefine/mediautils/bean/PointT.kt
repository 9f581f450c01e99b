/*
 * Reads a point from a byte buffer: after skipping iReadBefore bytes, x and y are read as two
 * 4-byte ints through MyUtil, 8 bytes in all, as getStructSize reports.
 */
package com.sdk.common.datadefine.mediautils.bean

import com.sdk.common.datadefine.mediautils.utils.MyUtil

import java.io.ByteArrayInputStream
import java.io.DataInputStream

class PointT {
    var x: Int = 0
    var y: Int = 0

    companion object {

        @Throws(Exception::class)
        fun deserialize(data: ByteArray, iReadBefore: Int,totalLen:Int): PointT {
            val iStream = ByteArrayInputStream(data)
            val dLen = DataInputStream(iStream)
            val o = PointT()
            val myUtil = MyUtil()
            val bytes = ByteArray(4)
            // Moves the stream past iReadBefore bytes by copying them over data's identical start.
            dLen.read(data, 0, iReadBefore)
            dLen.read(bytes, 0, 4)
            o.x = myUtil.bytes2int(bytes)
            dLen.read(bytes, 0, 4)
            o.y = myUtil.bytes2int(bytes)

            dLen.close()
            iStream.close()
            return o
        }

        fun getStructSize():Int{
            return 8
        }
    }
}
