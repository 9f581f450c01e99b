/*
 * Parses a byte array into RecordEventLog entries, each made of four consecutive 4-byte ints read
 * in the order chIndex, type, dwStartTime, dwEndTime. Entries whose chIndex or type is not
 * positive are dropped. An end time of zero or less is replaced with the current time in seconds.
 * A null array gives an empty list, and any exception during parsing is printed and ends the loop,
 * so the entries read up to that point are returned.
 */
package com.sdk.deviceaccess.bean

import com.sdk.common.datadefine.mediautils.utils.MyUtil
import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

class RecordEventLog {
    var chIndex: Int = 0
    var type: Int = 0
    var dwStartTime: Int = 0
    var dwEndTime: Int = 0

    override fun toString(): String {
        return "RecordEventLog(chIndex=$chIndex), type=$type, dwStartTime=$dwStartTime, dwEndTime=$dwEndTime"
    }

    companion object {
        /**
         * Four ints of 4 bytes each, so each record takes 16 bytes.
         */
        val structSize: Int
            get() = 4 * 4

        @Throws(IOException::class)
        fun deserializeList(data: ByteArray?, len: Int): List<RecordEventLog> {
            val logList: MutableList<RecordEventLog> = ArrayList()
            if (data == null) {
                return logList
            }
            try {
                val baInput = ByteArrayInputStream(data)
                val dis = DataInputStream(baInput)

                var myUtil = MyUtil()
                var i = 0
                // Whole records only: len 40 gives 40 / 16 = 2 records, and the remaining 8 bytes
                // are never read.
                var len = len / structSize
                val buffer = ByteArray(4)
                while (i < len) {
                    val log = RecordEventLog()
                    dis.read(buffer, 0, 4)
                    log.chIndex = myUtil.bytes2int(buffer)
                    dis.read(buffer, 0, 4)
                    log.type = myUtil.bytes2int(buffer)
                    dis.read(buffer, 0, 4)
                    log.dwStartTime = myUtil.bytes2int(buffer)
                    dis.read(buffer, 0, 4)
                    log.dwEndTime = myUtil.bytes2int(buffer)
                    // e.g. dwEndTime 0 becomes the current epoch seconds, so a record without an
                    // end time counts as ending now.
                    if (log.dwEndTime <= 0) {
                        log.dwEndTime = (TimeUtils.getNowMills() / 1000).toInt()
                    }
                    if (log.chIndex > 0 && log.type > 0) {
                        logList.add(log)
                    }
                    i++
                }
                dis.close()
                baInput.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return logList
        }
    }
}
