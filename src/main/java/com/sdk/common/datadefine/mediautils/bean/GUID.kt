/*
 * Holds a 16-byte GUID as a 32-bit Data1, two 16-bit parts and 8 trailing bytes. It converts the
 * GUID to and from text and to and from a byte stream. Text is read from dashed form (GetGUID),
 * from 32 plain hex digits or a decimal number (GetPushGUID), or from a random UUID, and is
 * written as uppercase hex with or without dashes. serialize and deserialize use the same 4+2+2+8
 * byte layout, with MyUtil doing the number conversions. Channel GUIDs are all-zero GUIDs with the
 * channel index in Data1.
 */
package com.sdk.common.datadefine.mediautils.bean

import com.sdk.common.datadefine.mediautils.utils.MyUtil

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.Serializable
import java.util.Locale
import java.util.UUID

class GUID : Serializable {
    /**
     * Holds an unsigned 32-bit value in a Long; deserialize masks it into 0..0xFFFFFFFF.
     */
    var Data1: Long = 0

    /** Data1 as an Int: a channel GUID holds the channel index there */
    var data1: Int
        /**
         * On the JVM, Data1 and data1 would both get getData1/setData1 accessors, so the JvmName
         * annotations keep the signatures apart.
         */
        @JvmName("getData1AsInt") get() = Data1.toInt()
        @JvmName("setData1AsInt") set(value) { Data1 = value.toLong() }
    var Data2: Short = 0
    var Data3: Short = 0
    /**
     * Together with the 4+2+2 bytes above, these 8 bytes make up the 16 bytes that GetStructSize
     * reports.
     */
    var Data4 = ByteArray(8)

    fun GetGuidStringWithDecimalNum(): String {
        // Formats the fields as uppercase hex. For example, Data1=1 with everything else zero
        // gives 00000001-0000-0000-0000-000000000000.
        return getStringFormat(
            "%08X-%04X-%04X-%02X%02X-%02X%02X%02X%02X%02X%02X",
            Data1.toInt(), Data2, Data3, Data4[0], Data4[1], Data4[2], Data4[3], Data4[4], Data4[5], Data4[6], Data4[7]
        )
    }

    /**
     * 获取guid的字符串
     */
    fun GetGuidString(): String {
        var data = java.lang.Long.toHexString(Data1)
        data = data.uppercase()

        if (data.length > 8) {
            val ret = data.substring(data.length - 8, data.length - 1)
        } else if (data.length < 8) {
            while (data.length < 8) {
                data = "0$data"
            }
        }

        // The returned text is formatted straight from the fields. %08X on Data1.toInt() gives 8
        // unsigned hex digits even when the top bit is set, and negative shorts and bytes print as
        // FFFF or FF.
        return getStringFormat(
            "%08X-%04X-%04X-%02X%02X-%02X%02X%02X%02X%02X%02X",
            Data1.toInt(), Data2, Data3, Data4[0], Data4[1], Data4[2], Data4[3], Data4[4], Data4[5], Data4[6], Data4[7]
        )
    }

    fun getStringFormat(format: String?, vararg args: Any?): String {
        // Locale.US keeps the output digits ASCII whatever the device locale; a null format
        // throws.
        return String.format(Locale.US, format!!, *args)
    }

    fun GetGuidPureString(): String {
        var data = java.lang.Long.toHexString(Data1)
        data = data.uppercase()

        if (data.length > 8) {
            val ret = data.substring(data.length - 8, data.length - 1)
        } else if (data.length < 8) {
            while (data.length < 8) {
                data = "0$data"
            }
        }

        // Same 32 hex digits as GetGuidString, without dashes; this matches the 32-character form
        // that GetPushGUID parses.
        return getStringFormat(
            "%08X%04X%04X%02X%02X%02X%02X%02X%02X%02X%02X",
            Data1.toInt(), Data2, Data3, Data4[0], Data4[1], Data4[2], Data4[3], Data4[4], Data4[5], Data4[6], Data4[7]
        )
    }

    /**
     * Compares all 16 bytes and returns false for null. This is an overload, not an override of
     * Any.equals, so == and hash collections do not call it.
     */
    fun equals(iGuid: GUID?): Boolean {
        return if (iGuid != null
            && Data1 == iGuid.Data1
            && Data2 == iGuid.Data2
            && Data3 == iGuid.Data3
            && Data4[0] == iGuid.Data4[0] && Data4[1] == iGuid.Data4[1] && Data4[2] == iGuid.Data4[2]
            && Data4[3] == iGuid.Data4[3] && Data4[4] == iGuid.Data4[4] && Data4[5] == iGuid.Data4[5]
            && Data4[6] == iGuid.Data4[6] && Data4[7] == iGuid.Data4[7]
        ) {
            true
        } else {
            false
        }
    }


    @Throws(Exception::class)
    fun serialize(): ByteArray {
        val bo = ByteArrayOutputStream()
        val dOut = DataOutputStream(bo)
        val myUtil = MyUtil()
        // Writes only the low 4 bytes of Data1; MyUtil decides the byte order, and deserialize
        // must read it back the same way.
        dOut.write(myUtil.unsingedInt2byte(Data1), 0, 4)
        dOut.write(myUtil.short2bytes(Data2), 0, 2)
        dOut.write(myUtil.short2bytes(Data3), 0, 2)
        dOut.write(Data4, 0, Data4.size)
        return bo.toByteArray()
    }

    companion object {

        fun GetStructSize(): Int {
            return 16
        }

        fun HexString2Bytes(iHexString: String?): ByteArray {
            if (iHexString != null && iHexString != "") {
                val tmpSrt = iHexString.uppercase()

                // Reads two characters per byte and drops an odd last character; for example,
                // "0A1F" gives [0x0A, 0x1F].
                val length = tmpSrt.length / 2
                val hexChars = tmpSrt.toCharArray()
                val d = ByteArray(length)

                for (i in 0 until length) {
                    val pos = i * 2
                    d[i] = (charToByte(hexChars[pos]).toInt() shl 4 or charToByte(hexChars[pos + 1]).toInt()).toByte()
                }

                return d
            }

            // Null or empty input yields a one-byte zero array, not an empty one.
            return ByteArray(1)
        }

        /**
         * 获取guid
         */
        fun GetGUID(strMessage: String): GUID? {
            if (strMessage == "") {
                return null
            }

            // Expects the 8-4-4-4-12 form. Fewer than five groups throws
            // IndexOutOfBoundsException, and non-hex text throws NumberFormatException.
            val strsGuid = strMessage.split("-")

            val newDevID = GUID()
            newDevID.Data1 = java.lang.Long.valueOf(strsGuid[0], 16)!!.toLong()
            // toInt().toShort() keeps the low 16 bits, so "FFFF" becomes -1.
            newDevID.Data2 = java.lang.Long.valueOf(strsGuid[1], 16)!!.toInt().toShort()
            newDevID.Data3 = java.lang.Long.valueOf(strsGuid[2], 16)!!.toInt().toShort()
            // The last two groups joined give 16 hex digits, which become the 8 bytes of Data4.
            newDevID.Data4 = HexString2Bytes(strsGuid[3] + strsGuid[4])

            return newDevID
        }

        fun GetRandomGUID(): GUID {
            // Parses the random UUID's dashed text exactly as GetGUID does.
            val tmpStrUUID = UUID.randomUUID().toString()

            val strsGuid = tmpStrUUID.split("-")

            val newDevID = GUID()
            newDevID.Data1 = java.lang.Long.valueOf(strsGuid[0], 16)!!.toLong()
            newDevID.Data2 = java.lang.Long.valueOf(strsGuid[1], 16)!!.toInt().toShort()
            newDevID.Data3 = java.lang.Long.valueOf(strsGuid[2], 16)!!.toInt().toShort()
            newDevID.Data4 = HexString2Bytes(strsGuid[3] + strsGuid[4])

            return newDevID
        }

        private fun charToByte(c: Char): Byte {
            // A digit's position in the table is its nibble value; callers uppercase the text
            // first so a-f also match.
            return "0123456789ABCDEF".indexOf(c).toByte()
        }

        /**
         * 获取推送guid
         */
        fun GetPushGUID(strMessage: String): GUID? {
            if (strMessage == "") {
                return null
            }

            val newDevID = GUID()
            // For example, "25" sets Data1=25 and leaves the other parts zero. Text that does not
            // parse sets Data1 to 0.
            if (strMessage.length < 32) {//不足32个字符时按十进制整数解析
                try {
                    newDevID.Data1 = Integer.parseInt(strMessage).toLong()
                } catch (ex: Exception) {
                    newDevID.Data1 = 0
                }
            } else {//32个字符的十六进制guid
                // Text of 32 or more characters is split 8/4/4/16 into the four parts; characters
                // past 32 are ignored.
                val strDevID = strMessage.substring(0, 8)
                newDevID.Data1 = java.lang.Long.valueOf(strDevID, 16)!!.toLong()

                val strDevID2 = strMessage.substring(8, 12)
                newDevID.Data2 = java.lang.Long.valueOf(strDevID2, 16)!!.toInt().toShort()

                val strDevID3 = strMessage.substring(12, 16)
                newDevID.Data3 = java.lang.Long.valueOf(strDevID3, 16)!!.toInt().toShort()

                val strDevID4 = strMessage.substring(16, 32)
                newDevID.Data4 = HexString2Bytes(strDevID4)
            }

            return newDevID
        }

        fun getChannelGUID(chIndex: Int): GUID {
            val ret = GetNullGUID()
            // For example, channel 3 gives 00000003-0000-0000-0000-000000000000.
            ret.Data1 = chIndex.toLong()
            return ret
        }

        fun GetNullGUID(): GUID {
            val ret = GUID()
            ret.Data1 = 0
            ret.Data2 = 0
            ret.Data3 = 0
            ret.Data4[0] = 0
            ret.Data4[1] = 0
            ret.Data4[2] = 0
            ret.Data4[3] = 0
            ret.Data4[4] = 0
            ret.Data4[5] = 0
            ret.Data4[6] = 0
            ret.Data4[7] = 0
            return ret
        }

        @Throws(Exception::class)
        fun deserialize(data: ByteArray, iReadBefore: Int): GUID {
            val iStream = ByteArrayInputStream(data)
            val dLen = DataInputStream(iStream)
            val o = GUID()
            val bytes = ByteArray(4)
            val myUtil = MyUtil()
            dLen.read(data, 0, iReadBefore)
            dLen.read(bytes, 0, 4)
            // The mask keeps a negative Int from spreading its sign into the Long, so Data1 stays
            // unsigned.
            o.Data1 = myUtil.bytes2int(bytes).toLong() and 0xFFFFFFFFL
            dLen.read(bytes, 0, 2)
            o.Data2 = myUtil.bytes2short(bytes)
            dLen.read(bytes, 0, 2)
            o.Data3 = myUtil.bytes2short(bytes)
            // Data4 is filled straight from the stream, 8 raw bytes.
            dLen.read(o.Data4, 0, o.Data4.size)

            dLen.close()
            iStream.close()
            return o
        }
    }

}
