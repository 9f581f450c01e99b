/*
 * Splits one received packet into an AVPack. It reads a stream header at offset 0 and a frame
 * header after it, then optional extension info and the frame payload. For video it also reads any
 * TLV records that follow the payload, which is padded to 4 bytes. parseAVPack picks a branch by
 * stream type and frame type, tracks the read position in iReadBefore, and checks every length
 * with isRangeValid before reading or copying. parseDataTlvInfo walks the TLV tail and uses
 * getTemperature and changeCentigradeToFahrenheit to rewrite Celsius readings in place. A length
 * that does not fit, or an unhandled type, is logged and yields null.
 */
package com.sdk.common.datadefine.mediautils.utils

import com.sdk.common.datadefine.mediautils.bean.AVPack
import com.sdk.common.datadefine.mediautils.bean.AdditionalFaceAndTemperatureInfo
import com.sdk.common.datadefine.mediautils.bean.DataDefineConstant
import com.sdk.common.datadefine.mediautils.bean.FrameAudioExtensionInfo
import com.sdk.common.datadefine.mediautils.bean.FrameHeadInfo
import com.sdk.common.datadefine.mediautils.bean.FrameVideoExtensionInfo
import com.sdk.common.datadefine.mediautils.bean.StreamHeadInfo
import com.sdk.common.datadefine.mediautils.bean.TLVBean
import com.sdk.logsdk.TLog
import java.math.BigDecimal
import java.util.Locale

internal object AVPackUtils {

    /**
     * Codes packed by makeFourcc. Only FOURCC_H264 is compared inside this object, against the
     * video extension's encode type.
     */
    val FOURCC_H264 = AVPackUtils.makeFourcc('H', '2', '6', '4')
    val FOURCC_H265 = AVPackUtils.makeFourcc('H', '2', '6', '5')
    val STREAMHEADERFLAG = AVPackUtils.makeFourcc('S', 'H', 'F', 'L')
    val FOURCC_HEVC = AVPackUtils.makeFourcc('H', 'E', 'V', 'C')

    /**
     * Packs the characters little-endian, with ch0 in bits 0–7 and ch3 in bits 24–31. For example,
     * 'H','2','6','4' gives 0x34363248.
     */
    private fun makeFourcc(ch0: Char, ch1: Char, ch2: Char, ch3: Char): Int {
        return ch0.toByte().toInt() or (ch1.toByte().toInt() shl 8) or (ch2.toByte().toInt() shl 16) or (ch3.toByte().toInt() shl 24)
    }

    /**
     * 音视频数据拆包
     * pData:一个音/视频包的数据
     * channelIndex:通道号
     * temperatureType:温度单位类型
     * return:音/视频包，无法解析时返回null
     */
    fun parseAVPack(pData: ByteArray, channelIndex: Int, temperatureType: String): AVPack? {
        // Assigned only in the stream type 1/2 branch. The other branches pass their timestamps
        // straight into AVPack.
        var frameTimeStamp: Long = 0

        // Running read offset into pData. Each section adds its size so that the next deserialize
        // starts right after it.
        var iReadBefore = 0

        // Both fixed headers must fit before anything is deserialized, so shorter input returns
        // null at once.
        if (pData.size < StreamHeadInfo.GetStructSize() + FrameHeadInfo.getStructSize()) {
            TLog.d("parseAVPack", "pack size is invalidate, pData.size:" + pData.size)
            return null
        }

        val iHeaderInfo = StreamHeadInfo.deserialize(pData, 0)
        iReadBefore += StreamHeadInfo.GetStructSize()


        val iFrame = FrameHeadInfo.deserialize(pData, iReadBefore)
        iReadBefore += FrameHeadInfo.getStructSize()


        // Stream types 1 and 2 accept only frame type 0. Any other frame type is logged and
        // returns null.
        if (iHeaderInfo.byStreamType.toInt() == 1 ||
                iHeaderInfo.byStreamType.toInt() == 2
        ) {//视频

            var byVideo = ByteArray(0)
            var iWidth = 0
            var iHeight = 0
            var frameLen = 0
            var tlvSize = 0
            var frameType = 0

            if (iFrame.byFrameType == 0.toByte()) {//视频帧
                byVideo = ByteArray(0)
                var info: FrameVideoExtensionInfo? = null
                // Extension info is optional. Without it, info stays null, so width and height
                // become 0 and isH264 becomes 1.
                if (iFrame.byExtInfoLen > 0) {
                    if (!isRangeValid(pData, iReadBefore, iFrame.byExtInfoLen.toInt())) {
                        TLog.d("parseAVPack", "ext info length is invalidate:" + iFrame.byExtInfoLen)
                        return null
                    }
                    info = FrameVideoExtensionInfo.deserialize(pData, iReadBefore, iFrame.byExtInfoLen.toInt())
                    iReadBefore += iFrame.byExtInfoLen
                }
                // Yields 0 when the encode type equals FOURCC_H264 and 1 otherwise, including when
                // there is no extension.
                val isH264 = if (info?.dwVideoEncodeType == FOURCC_H264) 0 else 1

                iWidth = info?.swVideoWidth?.toInt() ?: 0
                iHeight = info?.swVideoHeight?.toInt() ?: 0

                // The check runs even for length 0. A negative length fails here, which keeps the
                // arraycopy below within both arrays.
                if (!isRangeValid(pData, iReadBefore, iFrame.dwRealFrameLen)) {
                    TLog.d("parseAVPack", "frame length is invalidate:" + iFrame.dwRealFrameLen)
                    return null
                }
                // A zero-length frame keeps the empty array, and the copy of 0 bytes does nothing.
                if (iFrame.dwRealFrameLen > 0) {
                    byVideo = ByteArray(iFrame.dwRealFrameLen)
                }
                System.arraycopy(pData, iReadBefore, byVideo, 0, iFrame.dwRealFrameLen)
                // A frame counts as a key frame if the stream header flags it or the frame's IP
                // type equals VI_FRAME_TYPE.
                var iFrameFlag = iHeaderInfo.byIsKeyFrame.toInt() == 1
                if (!iFrameFlag) {
                    iFrameFlag = iFrame.byIPFrameType.toInt() == DataDefineConstant.IPFrameType.VI_FRAME_TYPE
                }


                // 帧数据按4字节对齐
                frameLen = iFrame.dwRealFrameLen
                // Rounds the length up to the next multiple of 4, so 10 becomes 12 while 8 stays
                // 8.
                if (iFrame.dwRealFrameLen % 4 != 0) {
                    frameLen = iFrame.dwRealFrameLen / 4 * 4 + 4
                }
                // This branch takes its timestamp from the frame header's device time.
                frameTimeStamp = iFrame.ftDevTime.GetTime()

                // Whatever remains of dwBufferLen after the frame header, the extension and the
                // padded frame is treated as TLV data. A result of zero or less means there are no
                // records.
                tlvSize = iHeaderInfo.dwBufferLen - frameLen - iFrame.byExtInfoLen - FrameHeadInfo.getStructSize()
                var dataList: MutableList<TLVBean>? = null
                if (tlvSize > 0) {// 存在TLV数据-判断是否有体温
                    // The offset moves past the padded payload only here, because nothing else is
                    // read after the frame.
                    iReadBefore += frameLen
                    dataList = parseDataTlvInfo(pData, iReadBefore, tlvSize, temperatureType)
                }
                // Width and height pass through toShort, so only their low 16 bits are kept.
                // frameType is always 0, and a null TLV list becomes an empty list.
                val avPack = AVPack(
                    channelIndex,
                    byVideo,
                    iFrame.dwRealFrameLen,
                    frameTimeStamp,
                    iFrameFlag,
                    iWidth.toShort().toInt(),
                    iHeight.toShort().toInt(),
                    iFrame.ftECMSTime.GetTime(),
                    iHeaderInfo.dwSendFrameIndex,
                    frameType,
                    isH264,
                    iFrame.byIPFrameType.toInt(),
                    iFrame.byFrameType.toInt(),
                    dataList ?: arrayListOf<TLVBean>())

                return avPack
            } else {
                TLog.d("parseAVPack",
                    "frame type is invalidate, iFrame.byFrameType:" + iFrame.byFrameType)
                return null
            }
        } else if (iHeaderInfo.byStreamType.toInt() == 7 ||
                iHeaderInfo.byStreamType.toInt() == 3
        ) {

            if (iFrame.byFrameType == 0.toByte() || iFrame.byFrameType == 4.toByte()) {

                var byVideo = ByteArray(0)
                var iWidth = 0
                var iHeight = 0
                var frameLen = 0
                var tlvSize = 0
                var frameType = 0

                byVideo = ByteArray(0)
                var info: FrameVideoExtensionInfo? = null
                // Same extension handling as the stream 1/2 branch.
                if (iFrame.byExtInfoLen > 0) {
                    if (!isRangeValid(pData, iReadBefore, iFrame.byExtInfoLen.toInt())) {
                        TLog.d("parseAVPack", "ext info length is invalidate:" + iFrame.byExtInfoLen)
                        return null
                    }
                    info = FrameVideoExtensionInfo.deserialize(pData, iReadBefore, iFrame.byExtInfoLen.toInt())
                    iReadBefore += iFrame.byExtInfoLen
                }
                val isH264 = if (info?.dwVideoEncodeType == FOURCC_H264) 0 else 1
                iWidth = info?.swVideoWidth?.toInt() ?: 0
                iHeight = info?.swVideoHeight?.toInt() ?: 0

                if (!isRangeValid(pData, iReadBefore, iFrame.dwRealFrameLen)) {
                    TLog.d("parseAVPack", "frame length is invalidate:" + iFrame.dwRealFrameLen)
                    return null
                }
                if (iFrame.dwRealFrameLen > 0) {
                    byVideo = ByteArray(iFrame.dwRealFrameLen)
                }
                System.arraycopy(pData, iReadBefore, byVideo, 0, iFrame.dwRealFrameLen)
                var iFrameFlag = iHeaderInfo.byIsKeyFrame.toInt() == 1
                if (!iFrameFlag) {
                    iFrameFlag = iFrame.byIPFrameType.toInt() == DataDefineConstant.IPFrameType.VI_FRAME_TYPE
                }


                // 帧数据按4字节对齐
                frameLen = iFrame.dwRealFrameLen
                if (iFrame.dwRealFrameLen % 4 != 0) {
                    frameLen = iFrame.dwRealFrameLen / 4 * 4 + 4
                }

                tlvSize = iHeaderInfo.dwBufferLen - frameLen - iFrame.byExtInfoLen - FrameHeadInfo.getStructSize()
                var dataList: MutableList<TLVBean>? = null
                if (tlvSize > 0) {// 存在TLV数据-判断是否有体温
                    iReadBefore += frameLen
                    dataList = parseDataTlvInfo(pData, iReadBefore, tlvSize, temperatureType)
                }
                // Differs from the stream 1/2 branch only in its timestamp, which comes from the
                // stream header's ftRecTime.
                val avPack = AVPack(
                    channelIndex,
                    byVideo,
                    iFrame.dwRealFrameLen,
                    iHeaderInfo.ftRecTime.GetTime(),
                    iFrameFlag,
                    iWidth.toShort().toInt(),
                    iHeight.toShort().toInt(),
                    iFrame.ftECMSTime.GetTime(),
                    iHeaderInfo.dwSendFrameIndex,
                    frameType,
                    isH264,
                    iFrame.byIPFrameType.toInt(),
                    iFrame.byFrameType.toInt(),
                    dataList ?: arrayListOf<TLVBean>())

                return avPack


            } else if (iFrame.byFrameType == 1.toByte()){ //音频帧

                var byAudio = ByteArray(0)
                val frameType = 0
                var byteEncodeType: Short = 0

                var info: FrameAudioExtensionInfo? = null
                if (iFrame.byExtInfoLen > 0) {
                    if (!isRangeValid(pData, iReadBefore, iFrame.byExtInfoLen.toInt())) {
                        TLog.d("parseAVPack", "ext info length is invalidate:" + iFrame.byExtInfoLen)
                        return null
                    }
                    // The audio extension is deserialized without its length. The offset still
                    // advances by the full byExtInfoLen.
                    info = FrameAudioExtensionInfo.deserialize(pData, iReadBefore)
                    iReadBefore += iFrame.byExtInfoLen
                }
                // The encode type is 0 when there is no extension.
                byteEncodeType = info?.wAudioEncodeType ?: 0

                var dataList = arrayListOf<TLVBean>()

                if (!isRangeValid(pData, iReadBefore, iFrame.dwRealFrameLen)) {
                    TLog.d("parseAVPack", "frame length is invalidate:" + iFrame.dwRealFrameLen)
                    return null
                }
                if (iFrame.dwRealFrameLen > 0) {
                    byAudio = ByteArray(iFrame.dwRealFrameLen)
                }
                System.arraycopy(pData, iReadBefore, byAudio, 0, iFrame.dwRealFrameLen)

                // An audio pack is always flagged as a key frame with 0×0 size. Its encode type
                // fills the slot that the video path fills with isH264.
                val avPack = AVPack(
                        channelIndex,
                        byAudio,
                        iFrame.dwRealFrameLen,
                        iFrame.ftDevTime.GetTime(),
                        true,
                        0,
                        0,
                        iFrame.ftECMSTime.GetTime(),
                        iHeaderInfo.dwSendFrameIndex,
                        frameType,
                        byteEncodeType.toInt(),
                        iFrame.byIPFrameType.toInt(),
                        iFrame.byFrameType.toInt(),
                        dataList)

                return avPack
            }


        } else if (iHeaderInfo.byStreamType.toInt() == 6 ||
                iHeaderInfo.byStreamType.toInt() == 8
        ) {
            // Stream types 6 and 8 carry only audio (frame type 1).
            var byAudio = ByteArray(0)
            val frameType = 0
            var byteEncodeType: Short = 0
            if (iFrame.byFrameType == 1.toByte()) {
                var info: FrameAudioExtensionInfo? = null
                if (iFrame.byExtInfoLen > 0) {
                    if (!isRangeValid(pData, iReadBefore, iFrame.byExtInfoLen.toInt())) {
                        TLog.d("parseAVPack", "ext info length is invalidate:" + iFrame.byExtInfoLen)
                        return null
                    }
                    info = FrameAudioExtensionInfo.deserialize(pData, iReadBefore)
                    iReadBefore += iFrame.byExtInfoLen
                }
                byteEncodeType = info?.wAudioEncodeType ?: 0
                if (!isRangeValid(pData, iReadBefore, iFrame.dwRealFrameLen)) {
                    TLog.d("parseAVPack", "frame length is invalidate:" + iFrame.dwRealFrameLen)
                    return null
                }
                if (iFrame.dwRealFrameLen > 0) {
                    byAudio = ByteArray(iFrame.dwRealFrameLen)
                }
                System.arraycopy(pData, iReadBefore, byAudio, 0, iFrame.dwRealFrameLen)

                val avPack = AVPack(
                        channelIndex,
                        byAudio,
                        iFrame.dwRealFrameLen,
                        iFrame.ftDevTime.GetTime(),
                        true,
                        0,
                        0,
                        iFrame.ftECMSTime.GetTime(),
                        iHeaderInfo.dwSendFrameIndex,
                        frameType,
                        byteEncodeType.toInt(),
                        iFrame.byIPFrameType.toInt(),
                        iFrame.byFrameType.toInt(),
                        ArrayList<TLVBean>())
                return avPack
            } else {
                TLog.d("parseAVPack",
                    "frame type is invalidate, iFrame.byFrameType:" + iFrame.byFrameType)
                return null
            }
        }

        // Reached for unknown stream types, and also from the 7/3 branch when the frame type is
        // not 0, 1 or 4.
        TLog.d("parseAVPack",
            "stream type is invalidate, iHeaderInfo.byStreamType:" + iHeaderInfo.byStreamType)
        return null
    }


    /**
     * Compares length with size - offset rather than computing offset + length, so the check
     * cannot overflow Int.
     */
    private fun isRangeValid(pData: ByteArray, offset: Int, length: Int): Boolean {
        return offset >= 0 && length >= 0 && offset <= pData.size && length <= pData.size - offset
    }

    /**
     * Reads consecutive TLV records starting at iReadBefore. It returns null when no record has a
     * nonzero count.
     */
    private fun parseDataTlvInfo(pData: ByteArray, iReadBefore: Int, leaveLen: Int, temperatureType: String): MutableList<TLVBean>? {
        var pData = pData
        var iReadBefore = iReadBefore
        var tlvPackArray: MutableList<TLVBean>? = null
        // Never reads past the end of pData, even when leaveLen claims more bytes.
        var tlvPackLen = minOf(leaveLen, pData.size - iReadBefore)
        while (true) {
            // tlv结构体没做对齐处理
            val leaveLen = tlvPackLen - TLVBean.structSize
            // Stops once a full TLV header no longer fits in the remaining bytes.
            if (leaveLen < 0) {
                break
            }
            val tlvBean = TLVBean.deserialize(pData, iReadBefore, 0)
            // The count × size product is computed in Long so it cannot overflow. A record whose
            // data exceeds the remaining bytes ends the walk.
            val tlvDataLen = tlvBean.usNumber.toLong() * tlvBean.dwSize.toLong()
            if (tlvDataLen < 0 || tlvDataLen > leaveLen) {
                break
            }
            iReadBefore += TLVBean.structSize
            // This Int product already passed the Long bound check, so it fits.
            tlvPackLen -= TLVBean.structSize + tlvBean.usNumber * tlvBean.dwSize



            // A record with a zero count has no data bytes, so the walk continues from just past
            // its header.
            if (tlvBean.usNumber <= 0) {
                continue
            }
            // The list is created for any record with a nonzero count. A tail with no face records
            // therefore returns an empty list, not null.
            if(tlvPackArray == null) {
                tlvPackArray = arrayListOf<TLVBean>()
            }

            // Only face/temperature records are decoded and kept. Their entries must fit inside
            // the record's declared data length.
            if (tlvBean.ucType == TLVBean.ADDITIONAL_DATA_TYPE_FACE_AND_TEMPERATURE_INFO.toByte() &&
                    tlvBean.usNumber.toLong() * AdditionalFaceAndTemperatureInfo.getStructSize().toLong() <= tlvDataLen) {
                val usNumber = tlvBean.usNumber.toInt()
                // tmpReadBefore steps through the entries. iReadBefore later skips usNumber ×
                // dwSize bytes, which also covers any space after the entries.
                var tmpReadBefore = iReadBefore
                for (i in 0..usNumber - 1) {
                    val tlvFaceAndTemperatureInfo = AdditionalFaceAndTemperatureInfo.deserialize(pData, tmpReadBefore, 0)
                    tmpReadBefore += AdditionalFaceAndTemperatureInfo.getStructSize()

                    // （0 代表摄氏度， 1代表华氏度）
                    if ("Fahrenheit".lowercase(Locale.getDefault()) == temperatureType && tlvFaceAndTemperatureInfo.byTempUnitsType.toInt() == 0) {
                        tlvFaceAndTemperatureInfo.byTempUnitsType = 1.toByte()
                        tlvFaceAndTemperatureInfo.nTemperature = (changeCentigradeToFahrenheit(getTemperature(tlvFaceAndTemperatureInfo.nTemperature)) * 100).toInt()
                    }

                    tlvBean.dataList.add(tlvFaceAndTemperatureInfo)

                }
                // The list was created above for this nonzero-count record, so it is never null
                // here.
                tlvPackArray!!.add(tlvBean)
            }
            // Every record's data is skipped, whatever its type, so the next header is read from
            // the right place.
            iReadBefore += tlvBean.usNumber * tlvBean.dwSize
        }

        return tlvPackArray
    }

    /**
     * 摄氏温度转华氏温度
     * @param temp 摄氏温度
     * @return 华氏温度
     */
    private fun changeCentigradeToFahrenheit(temp: Float): Float {
        // A reading of exactly 0 is returned as 0, not 32. Other values are rounded half-up to one
        // decimal, so 36.6 gives 97.9.
        var temp = temp
        if (temp == 0f) {
            return temp
        }

        return BigDecimal.valueOf((temp * 1.8f + 32f).toDouble()).setScale(1, 4).toFloat()
    }

    /**
     * 获取温度值
     */
    private fun getTemperature(cTemp: Int): Float {
        // Converts hundredths to a value rounded half-up to one decimal, so 3660 gives 36.6.
        return BigDecimal.valueOf((cTemp / 100f).toDouble()).setScale(1, 4).toFloat()

    }
}
