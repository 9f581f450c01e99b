/*
 * Pairs a 16-byte GUID with 52 reserved bytes, 68 in all.
 */
package com.sdk.common.datadefine.mediautils.bean

class NodeID {
    var nodeID_GUID: GUID = GUID()
    var bReserver = ByteArray(52)

    fun GetStructSize(): Int {
        return 68
    }
}
