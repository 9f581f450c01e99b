/*
 * Defines recording-type codes as Int bit flags, so several types can be OR-ed into one mask and
 * tested with a bitwise and; the composite masks at the end group single flags, and REC_TYPE_ALL
 * sets every bit.
 */
package com.sdk.common.datadefine.mediautils.bean

object RecordType {
    const val REC_TYPE_NULL = 0
    const val REC_TYPE_MANUAL = 1
    const val REC_TYPE_SCHEDULE = 1 shl 1
    const val REC_TYPE_SENSOR = 1 shl 3
    /**
     * MOTION is bit 2 and SENSOR is bit 3, though they are declared in the other order.
     */
    const val REC_TYPE_MOTION = 1 shl 2
    const val REC_TYPE_GSENSOR = 1 shl 4
    const val REC_TYPE_SHELTER = 1 shl 5

    const val REC_TYPE_OVERSPEED = 1 shl 6
    const val REC_TYPE_OVERBOUND = 1 shl 7

    const val REC_TYPE_OSC = 1 shl 8
    const val REC_TYPE_AVD = 1 shl 9
    const val REC_TYPE_TRIPWIRE = 1 shl 10
    const val REC_TYPE_PERIMETER = 1 shl 11

    const val REC_TYPE_VFD = 1 shl 12
    /**
     * 36 shl 10 is 36864, which sets bits 12 and 15, so FACE equals VFD or FACE_MATCH rather than
     * having a bit of its own.
     */
    const val REC_TYPE_FACE = (36 shl 10)

    const val REC_TYPE_POS = 1 shl 13
    const val REC_TYPE_SMART_MOTION = 1 shl 14

    const val REC_TYPE_FACE_MATCH = 1 shl 15
    const val REC_TYPE_CPC = 1 shl 16

    const val REC_TYPE_IPD = 1 shl 18
    const val REC_TYPE_CDD = 1 shl 17

    /*注意REC_TYPE_ALL=-1,而不是0x7fffffff*/
    const val REC_TYPE_ALL = -1

    /*PIR录像*/
    const val REC_TYPE_PIR = 1 shl 25

    /*智能报警录像*/
    const val REC_TYPE_SMART_AOI_ENTRY = 1 shl 19
    const val REC_TYPE_SMART_AOI_LEAVE = 1 shl 20
    const val REC_TYPE_SMART_PASS_LINE = 1 shl 21
    const val REC_TYPE_SMART_PLATE_MATCH = 1 shl 22
    /**
     * 128 shl 16 is bit 23, and 0x1000000 below is bit 24.
     */
    const val REC_TYPE_SMART_FIRE = (128 shl 16)
    const val REC_TYPE_SMART_TEMPERATURE = 0x1000000

    const val REC_TYPE_OTHERS =
        (REC_TYPE_OSC or REC_TYPE_AVD or REC_TYPE_SMART_MOTION or REC_TYPE_CPC or REC_TYPE_CDD or REC_TYPE_IPD or REC_TYPE_SMART_PASS_LINE or REC_TYPE_SMART_FIRE or REC_TYPE_SMART_TEMPERATURE)
    const val REC_TYPE_PEA =
        (REC_TYPE_PERIMETER or REC_TYPE_SMART_AOI_ENTRY or REC_TYPE_SMART_AOI_LEAVE)
    /**
     * Because FACE carries bit 12, this mask also matches VFD recordings.
     */
    const val REC_TYPE_INTELLIGENT = (REC_TYPE_OSC or REC_TYPE_AVD or REC_TYPE_TRIPWIRE or REC_TYPE_PERIMETER or REC_TYPE_FACE or REC_TYPE_SMART_MOTION or REC_TYPE_FACE_MATCH or REC_TYPE_CPC or REC_TYPE_CDD or REC_TYPE_IPD or REC_TYPE_SMART_AOI_ENTRY or REC_TYPE_SMART_AOI_LEAVE or REC_TYPE_SMART_PLATE_MATCH)
}
