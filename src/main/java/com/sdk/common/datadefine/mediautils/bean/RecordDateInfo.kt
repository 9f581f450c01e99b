/*
 * Holds one day on which recordings exist, for one channel. deserializeList turns a buffer of
 * packed 4-byte date integers into a list of these entries, splitting each value into year, month
 * and day; iChannel is not filled in and stays 0.
 */
package com.sdk.common.datadefine.mediautils.bean

import com.sdk.common.datadefine.mediautils.utils.MyUtil

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.Serializable

class RecordDateInfo : Serializable {
    var iChannel: Int = 0
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0

    override fun toString(): String {
        return ("RecordDateInfo("
                + "iChannel=" + iChannel
                + ", year=" + year
                + ", month=" + month
                + ", day=" + day
                + "  )")
    }

    companion object {

        val structSize: Int
            get() = 32

        fun deserializeList(data: ByteArray?, len: Int): MutableList<RecordDateInfo> {
            val ret = mutableListOf<RecordDateInfo>()

            if (data != null) {
                try {
                    val iStream = ByteArrayInputStream(data)
                    val dLen = DataInputStream(iStream)
                    val myUtil = MyUtil()
                    val bytes = ByteArray(4)

                    // Reads len/4 values and ignores any remainder bytes, so len 10 reads two
                    // dates.
                    for (i in len / 4 downTo 1) {
                        dLen.read(bytes, 0, 4)
                        // 日期以 yyyyMMdd 形式的整数存储
                        val timeDate = myUtil.bytes2int(bytes)

                        val tmpInfo = RecordDateInfo()
                        // Splits a yyyyMMdd integer by division; for example, 12340506 gives year
                        // 1234, month 5, day 6.
                        tmpInfo.year = timeDate/10000
                        tmpInfo.month = (timeDate % 10000)/100
                        tmpInfo.day = (timeDate % 10000) % 100
                        ret.add(tmpInfo)
                    }

                    dLen.close()
                    iStream.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }

            return ret
        }
    }

}
