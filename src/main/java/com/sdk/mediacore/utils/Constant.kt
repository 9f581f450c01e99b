/*
 * Defines the integer codes that EventUtils writes into android.os.Message fields.
 * HANDLER_MESSAGE_TYPE_DOWN and HANDLER_MESSAGE_TYPE_UP go into what, and every other code goes
 * into arg1 to name the specific event. Codes are grouped by prefix: 0x1001xx for lifecycle,
 * 0x101xxx for player events, 0x102xxx for view stacking, and 0x103xxx and 0x104xxx for view
 * callbacks. Within a group they are not declared in numeric order.
 */
package com.sdk.mediacore.utils

/**
 * As const vals in a companion object, the codes are compile-time constants read as Constant.NAME,
 * so a receiver can use them directly as when branches.
 */
class Constant {

    companion object {

        //handler.sendMessage接收的message->what字段
        const val HANDLER_MESSAGE_TYPE_DOWN = 0x100001

        //handler.sendMessage接收的message->what字段
        const val HANDLER_MESSAGE_TYPE_UP = 0x100002

        //view层级升为最上层
        const val HANDLER_VIEW_LEVEL_TO_FRONT = 0x102001

        //view层级降为最下层
        const val HANDLER_VIEW_LEVEL_TO_BACK = 0x102002

        //view层级互换
        const val HANDLER_VIEW_EXCHANGE = 0x102003

        //handler分发消息事件生命周期回调start
        const val HANDLER_LIFE_PARENT_CREATED = 0x100101
        /**
         * EventUtils sends each lifecycle code under the DOWN what with no arg2 or obj, so only
         * arg1 tells them apart.
         */
        const val HANDLER_LIFE_PARENT_RESUME = 0x100102
        const val HANDLER_LIFE_PARENT_PAUSE = 0x100103
        const val HANDLER_LIFE_PARENT_STOP = 0x100104
        const val HANDLER_LIFE_PARENT_DESTROY = 0x100105
        //handler分发消息事件生命周期回调end

        //view层输入数据包
        const val EVENT_INPUT_AVPACK = 0x101005

        /**
         * Although named as an event, this code is sent under the UP what with the view id in
         * arg2, and so is EVENT_RECORDER_TIME_CHANGE.
         */
        const val EVENT_REDRAW_CURRENT_FRAME = 0x101027

        const val EVENT_REPLY_FRAME_INDEX = 0x101028

        //view层的播放器类型切换
        const val EVENT_PLAYER_TYPE_CHANGE = 0x101006

        const val EVENT_START_PLAY = 0x101008

        const val EVENT_STOP_PLAY = 0x101009

        const val EVENT_CHANGE_STATUS = 0x10100A

        const val EVENT_CHANGE_MODEL = 0x101007

        const val EVENT_ERROR_PLAY = 0x101021

        const val EVENT_PAUSE_PLAY = 0x101020

        const val EVENT_CHANGE_SPEED = 0x101029

        const val EVENT_CHANGE_RENDER_MODEL = 0x10100B

        const val EVENT_CHANGE_AUTO_CRUISE = 0x10100C

        const val EVENT_VIEW_RESIZE = 0x10100D

        const val EVENT_OPEN_AUDIO = 0x10100E

        const val EVENT_CLOSE_AUDIO = 0x10100F

        const val EVENT_OPEN_TALK = 0x101022

        const val EVENT_CLOSE_TALK = 0x101023

        const val EVENT_SET_LEFT_BOTTOM_LABEL = 0x101024

        const val EVENT_SET_LANDSPACE = 0x101025

        const val EVENT_SET_EMPTY_VIEW_ENABLE = 0x101026

        const val EVENT_RENDERED_ONE_FRAME = 0x101030

        const val EVENT_RENDERED_FIRST_FRAME = 0x101032




        /**
         * Numbering jumps back to 0x101001 after 0x101032. No two codes in this class currently
         * share a value, so check any new code against the whole list, not just its neighbours.
         */
        const val EVENT_CAPTURE_ALL = 0x101001

        const val EVENT_CAPTURE_CONTINUOUS = 0x101002

        const val EVENT_RECORDER = 0x101003

        const val EVENT_STOP_RECORDER = 0x101004

        const val EVENT_RECORDER_TIME_CHANGE = 0x101033

        const val EVENT_STOP_PART_RECORDER = 0x101031


        //view层点击事件
        const val VIEW_VIDEO_VIEW_CLICK = 0x103001

        //view层双击事件
        const val VIEW_VIDEO_VIEW_DOUBLE_CLICK = 0x103002

        //view层长按事件
        const val VIEW_VIDEO_VIEW_LONG_CLICK = 0x103003

        const val VIEW_VIDEO_VIEW_SELECTED = 0x104001

        //view层抓拍
        const val VIEW_VIDEO_VIEW_CAPTURE_SUCCESS = 0x104002

        //view层录像状态改变
        const val VIEW_VIDEO_VIEW_RECORDER_STATUS_CHANGE = 0x104003

        const val VIEW_VIDEO_VIEW_ADD_CLICK = 0x104005

        const val VIEW_VIDEO_VIEW_PAUSE_CLICK = 0x104004
    }
}
