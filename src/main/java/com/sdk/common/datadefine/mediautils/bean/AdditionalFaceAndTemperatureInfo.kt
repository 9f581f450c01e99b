/*
 * Rebuilds a face-and-temperature record from a byte array. deserialize opens one DataInputStream
 * over the whole array, skips to the record's offset, and reads every field strictly in
 * declaration order. The nested GUID, FileTime and PointT pieces go through a shared scratch
 * buffer to their own deserialize methods, and four-byte integers become Int through MyUtil. Once
 * all five points are read, their coordinates are rescaled from ten-thousandths of the picture to
 * pixels using nPtWidth and nPtHeight.
 */
package com.sdk.common.datadefine.mediautils.bean

import com.sdk.common.datadefine.mediautils.utils.MyUtil
import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * 人脸温度信息结构体
 */
class AdditionalFaceAndTemperatureInfo {
    var chGUID: GUID? = null
    var ftTime: FileTime? = null
    var dwFaceID: Int = 0
    var nTemperature: Int = 0
    var nPtWidth: Int = 0
    var nPtHeight: Int = 0
    /**
     * The five points are read in this order; after deserialize, each axis holds pixels if its
     * dimension (nPtWidth or nPtHeight) is positive and the raw ten-thousandths value otherwise.
     */
    var ptLeftTop: PointT? = null
    var ptRightBottom: PointT? = null
    var sfForehead: PointT? = null
    var stHotLeftTop: PointT? = null
    var stHogRightBottom: PointT? = null
    var byTemperatureMode: Byte = 0
    var byTempUnitsType: Byte = 0
    var bytemperEnable: Byte = 0
    var byTempThresholdUnitsType: Byte = 0
    var nTemperThreshold: Int = 0
    var byIsException: Byte = 0
    /**
     * Seven trailing reserved bytes; deserialize fills them so the whole record is consumed, but
     * gives them no meaning.
     */
    var byReserve: ByteArray = ByteArray(7)

    /**
     * getStructSize returns a fixed 96 rather than summing the nested sizes, so it has to be kept
     * in step by hand with the field sequence that deserialize reads.
     */
    companion object {

        /**
         * 结构体大小
         */
        fun getStructSize(): Int = 96

        /**
         * 反序列化
         * @param iReadBefore 该结构开始偏移量
         * @return AdditionalFaceAndTemperatureInfo
         */
        @Throws(Exception::class)
        fun deserialize(data: ByteArray?, iReadBefore: Int, totalLen: Int): AdditionalFaceAndTemperatureInfo {
            // One scratch buffer, sized for a GUID, is reused for every nested struct and integer;
            // each read overwrites only its leading bytes before the matching conversion runs.
            val bs: ByteArray
            val dataInputStream: DataInputStream =
                DataInputStream(ByteArrayInputStream(data))
            val additionalFaceAndTemperatureInfo = AdditionalFaceAndTemperatureInfo()
            val tmpUtil = MyUtil()

            bs = ByteArray(GUID.GetStructSize())
            // Reading iReadBefore bytes back into the front of data copies them onto themselves,
            // and only serves to move the stream to the record's start.
            dataInputStream.read(data, 0, iReadBefore)
            dataInputStream.read(bs, 0, GUID.GetStructSize())
            additionalFaceAndTemperatureInfo.chGUID = GUID.deserialize(bs, 0)
            // The FileTime reuses bs and takes its first FileTime.GetStructSize() bytes;
            // FileTime.deserialize gets offset 0 because the buffer starts at that struct.
            dataInputStream.read(bs, 0, FileTime.GetStructSize())
            additionalFaceAndTemperatureInfo.ftTime = FileTime.deserialize(bs, 0)
            // Width and height are read here but applied only after all points are in, because the
            // scaling below needs both the dimensions and the points.
            dataInputStream.read(bs, 0, 4)
            additionalFaceAndTemperatureInfo.dwFaceID = tmpUtil.bytes2int(bs)
            dataInputStream.read(bs, 0, 4)
            additionalFaceAndTemperatureInfo.nTemperature = tmpUtil.bytes2int(bs)
            dataInputStream.read(bs, 0, 4)
            additionalFaceAndTemperatureInfo.nPtWidth = tmpUtil.bytes2int(bs)
            dataInputStream.read(bs, 0, 4)
            additionalFaceAndTemperatureInfo.nPtHeight = tmpUtil.bytes2int(bs)
            dataInputStream.read(bs, 0, PointT.getStructSize())
            additionalFaceAndTemperatureInfo.ptLeftTop = PointT.deserialize(bs, 0, PointT.getStructSize())
            dataInputStream.read(bs, 0, PointT.getStructSize())
            additionalFaceAndTemperatureInfo.ptRightBottom = PointT.deserialize(bs, 0, PointT.getStructSize())
            dataInputStream.read(bs, 0, PointT.getStructSize())
            additionalFaceAndTemperatureInfo.sfForehead = PointT.deserialize(bs, 0, PointT.getStructSize())
            dataInputStream.read(bs, 0, PointT.getStructSize())
            additionalFaceAndTemperatureInfo.stHotLeftTop = PointT.deserialize(bs, 0, PointT.getStructSize())
            dataInputStream.read(bs, 0, PointT.getStructSize())
            additionalFaceAndTemperatureInfo.stHogRightBottom = PointT.deserialize(bs, 0, PointT.getStructSize())
            // The four single-byte flags come straight from readByte with no conversion; readByte
            // throws EOFException if the array ends early.
            additionalFaceAndTemperatureInfo.byTemperatureMode = dataInputStream.readByte()
            additionalFaceAndTemperatureInfo.byTempUnitsType = dataInputStream.readByte()
            additionalFaceAndTemperatureInfo.bytemperEnable = dataInputStream.readByte()
            additionalFaceAndTemperatureInfo.byTempThresholdUnitsType = dataInputStream.readByte()
            dataInputStream.read(bs, 0, 4)
            additionalFaceAndTemperatureInfo.nTemperThreshold = tmpUtil.bytes2int(bs)
            additionalFaceAndTemperatureInfo.byIsException = dataInputStream.readByte()
            dataInputStream.read(additionalFaceAndTemperatureInfo.byReserve, 0, additionalFaceAndTemperatureInfo.byReserve.size)
            // 坐标按万分比换算为实际像素
            if (additionalFaceAndTemperatureInfo.nPtWidth > 0) {
                // Scaling runs only for a positive width. For example, a stored x of 5000 with
                // nPtWidth 1920 becomes 5000 * 1920 / 10000 = 960.
                if (additionalFaceAndTemperatureInfo.ptLeftTop != null) {
                    additionalFaceAndTemperatureInfo.ptLeftTop?.x =
                        additionalFaceAndTemperatureInfo.ptLeftTop?.x!! * additionalFaceAndTemperatureInfo.nPtWidth / 10000
                }
                if (additionalFaceAndTemperatureInfo.ptRightBottom != null) {
                    additionalFaceAndTemperatureInfo.ptRightBottom?.x =
                        additionalFaceAndTemperatureInfo.ptRightBottom?.x!! * additionalFaceAndTemperatureInfo.nPtWidth / 10000
                }
                if (additionalFaceAndTemperatureInfo.sfForehead != null) {
                    additionalFaceAndTemperatureInfo.sfForehead?.x =
                        additionalFaceAndTemperatureInfo.sfForehead?.x!! * additionalFaceAndTemperatureInfo.nPtWidth / 10000
                }
                if (additionalFaceAndTemperatureInfo.stHotLeftTop != null) {
                    additionalFaceAndTemperatureInfo.stHotLeftTop?.x =
                        additionalFaceAndTemperatureInfo.stHotLeftTop?.x!! * additionalFaceAndTemperatureInfo.nPtWidth / 10000
                }
                if (additionalFaceAndTemperatureInfo.stHogRightBottom != null) {
                    additionalFaceAndTemperatureInfo.stHogRightBottom?.x =
                        additionalFaceAndTemperatureInfo.stHogRightBottom?.x!! * additionalFaceAndTemperatureInfo.nPtWidth / 10000
                }
            }
            // Height scaling mirrors the width step on the y coordinates and is skipped on its
            // own, so a zero nPtHeight leaves every y in ten-thousandths even when x was
            // converted.
            if (additionalFaceAndTemperatureInfo.nPtHeight > 0) {
                if (additionalFaceAndTemperatureInfo.ptLeftTop != null) {
                    additionalFaceAndTemperatureInfo.ptLeftTop?.y =
                        additionalFaceAndTemperatureInfo.ptLeftTop?.y!! * additionalFaceAndTemperatureInfo.nPtHeight / 10000
                }
                if (additionalFaceAndTemperatureInfo.ptRightBottom != null) {
                    additionalFaceAndTemperatureInfo.ptRightBottom?.y =
                        additionalFaceAndTemperatureInfo.ptRightBottom?.y!! * additionalFaceAndTemperatureInfo.nPtHeight / 10000
                }
                if (additionalFaceAndTemperatureInfo.sfForehead != null) {
                    additionalFaceAndTemperatureInfo.sfForehead?.y =
                        additionalFaceAndTemperatureInfo.sfForehead?.y!! * additionalFaceAndTemperatureInfo.nPtHeight / 10000
                }
                if (additionalFaceAndTemperatureInfo.stHotLeftTop != null) {
                    additionalFaceAndTemperatureInfo.stHotLeftTop?.y =
                        additionalFaceAndTemperatureInfo.stHotLeftTop?.y!! * additionalFaceAndTemperatureInfo.nPtHeight / 10000
                }
                if (additionalFaceAndTemperatureInfo.stHogRightBottom != null) {
                    additionalFaceAndTemperatureInfo.stHogRightBottom?.y =
                        additionalFaceAndTemperatureInfo.stHogRightBottom?.y!! * additionalFaceAndTemperatureInfo.nPtHeight / 10000
                }
            }
            dataInputStream.close()
            return additionalFaceAndTemperatureInfo
        }
    }

}
