/*
 * Describes one video frame by channel, stream ID, key-frame flag and its position after its key
 * frame. clone copies every field into a new instance, and toString prints them all for logging.
 */
package com.sdk.common.datadefine.mediautils.bean

import java.io.Serializable

class FrameNode: Serializable {
    /**
     * 通道号
     */
    var m_iChannel: Int = 0
    /**
     * 该帧是否为关键帧
     */
    val isKeyFrame:Boolean
        get() = m_bkeyFrame
    /**
     * Backing value that isKeyFrame reads; change the key-frame flag through this field.
     */
    var m_bkeyFrame: Boolean = false
    /**
     * 从对应关键帧后第几帧
     */
    var m_iFrameIndex: Int = 0
    var m_iStreamID: Int = 0

    var isReplyed:Boolean = false

    public fun clone():FrameNode{
        val ret = FrameNode()
        ret.m_iChannel = m_iChannel
        ret.m_bkeyFrame = m_bkeyFrame
        ret.m_iFrameIndex  = m_iFrameIndex
        ret.m_iStreamID = m_iStreamID
        ret.isReplyed = isReplyed

        return ret
    }

    override fun toString(): String {
        return "FrameNode(m_iChannel=$m_iChannel, m_bkeyFrame=$m_bkeyFrame, m_iFrameIndex=$m_iFrameIndex, m_iStreamID=$m_iStreamID, isReplyed=$isReplyed)"
    }

}
