/*
 * Builds android.os.Message objects for a handler-based event channel but never sends them; the
 * caller does that. Each factory sets what to either the DOWN or the UP code from Constant and
 * puts the specific event code in arg1. It puts the target view id in arg2 when there is one, and
 * any payload in obj. A receiver branches first on what, then on arg1, then casts obj to the type
 * the matching factory stored. Most factories take a message from the shared pool through
 * Message.obtain(), while three build a fresh one with Message(), which the receiver cannot tell
 * apart.
 */
package com.sdk.mediacore.utils

import android.os.Message
import android.util.Size

import com.sdk.common.datadefine.mediautils.bean.AVPack
import com.sdk.common.datadefine.mediautils.bean.FrameNode
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.bean.PlayerStatus
import com.sdk.mediacore.bean.PlayerStatusBean
import com.sdk.mediacore.bean.PlayerType
import com.sdk.mediacore.bean.RecorderFileBean
import com.sdk.mediacore.bean.RecorderNotifyBean
import com.sdk.mediacore.bean.RenderModel

/**
 * Stateless holder whose factories live in the companion, so they are called as
 * EventUtils.createX(...) without an instance.
 */
class EventUtils {

    companion object {

        /**
         * A click goes under the UP what; with viewId 4 the result is what 0x100002, arg1
         * 0x103001, arg2 4 and no obj.
         */
        fun createViewClickEventMessage(viewId: Int): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_UP
                arg1 = Constant.VIEW_VIDEO_VIEW_CLICK
                arg2 = viewId
            }
        }

        /**
         * The AVPack is stored by reference in obj, so the handler sees any later change the
         * caller makes to it.
         */
        fun createAVPackInputEventMessage(viewId: Int, avPack: AVPack): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_INPUT_AVPACK
                arg2 = viewId
                obj = avPack
            }
        }

        /**
         * No view id is set, so arg2 stays 0 as in any fresh or recycled Message. A receiver
         * cannot use arg2 to pick a view for this or any other factory without a viewId parameter.
         */
        fun createPlayerTypeChangeEventMessage(playerType: PlayerType): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_PLAYER_TYPE_CHANGE
                obj = playerType
            }
        }

        /**
         * obj is the boxed Integer 1, so the receiver must cast obj to Int, not Boolean or Long,
         * to read it.
         */
        fun createCaptureAllEventMessage(): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_CAPTURE_ALL
                obj = 1
            }
        }

        /**
         * count is boxed to Integer in obj while viewId goes in arg2; for example, (2, 5) gives
         * arg2 2 and obj 5.
         */
        fun createCaptureContinuousEventMessage(viewId: Int, count: Int): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_CAPTURE_CONTINUOUS
                arg2 = viewId
                obj = count
            }
        }

        /**
         * The directory and file name are packed into one RecorderFileBean because a Message has a
         * single obj slot, and arg1 and arg2 already hold the event code and view id.
         */
        fun createRecorderEventMessage(viewId: Int, dirPath: String, fileName: String): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_RECORDER
                arg2 = viewId
                obj = RecorderFileBean(dirPath, fileName)
            }
        }

        /**
         * Built with Message() rather than obtain(), so it is a new object outside the pool, but
         * its fields follow the same layout as the pooled factories.
         */
        fun getRecordStateChangeMessage(viewId: Int, recorderNotifyBean: RecorderNotifyBean): Message {
            return Message().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_UP
                arg1 = Constant.VIEW_VIDEO_VIEW_RECORDER_STATUS_CHANGE
                arg2 = viewId
                obj = recorderNotifyBean
            }
        }

        /**
         * timeLength is boxed as Long, so a receiver that casts obj to Int fails with
         * ClassCastException. The code is EVENT_RECORDER_TIME_CHANGE under the UP what.
         */
        fun getRecordTimeLengthChangeMessage(viewId: Int, timeLength: Long): Message {
            return Message().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_UP
                arg1 = Constant.EVENT_RECORDER_TIME_CHANGE
                arg2 = viewId
                obj = timeLength
            }
        }

        /**
         * The stop-recorder, audio and talk factories share one shape: the DOWN what, their own
         * arg1 code, viewId in arg2 and no obj, so only arg1 distinguishes them.
         */
        fun createStopRecorderEventMessage(viewId: Int): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_STOP_RECORDER
                arg2 = viewId
            }
        }

        fun createOpenAudioEventMessage(viewId: Int): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_OPEN_AUDIO
                arg2 = viewId
            }
        }

        fun createCloseAudioEventMessage(viewId: Int): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_CLOSE_AUDIO
                arg2 = viewId
            }
        }

        fun createOpenTalkEventMessage(viewId: Int): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_OPEN_TALK
                arg2 = viewId
            }
        }

        fun createCloseTalkEventMessage(viewId: Int): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_CLOSE_TALK
                arg2 = viewId
            }
        }

        /**
         * A mode change names no single view; the PlayerMode goes in obj and arg2 is left 0.
         */
        fun createChangeModelEventMessage(playerMode: PlayerMode): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_CHANGE_MODEL
                obj = playerMode
            }
        }

        /**
         * Start, stop and pause differ only in arg1: 0x101008, 0x101009 and 0x101020.
         */
        fun createStartPlayEventMessage(viewId: Int): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_START_PLAY
                arg2 = viewId
            }
        }

        fun createStopPlayEventMessage(viewId: Int): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_STOP_PLAY
                arg2 = viewId
            }
        }

        fun createPausePlayEventMessage(viewId: Int): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_PAUSE_PLAY
                arg2 = viewId
            }
        }

        /**
         * The status and its error text are wrapped together in a PlayerStatusBean so both fit in
         * obj, sent under the DOWN what with code EVENT_CHANGE_STATUS.
         */
        fun createSetPlayerStatusEventMessage(
            viewId: Int,
            playerStatus: PlayerStatus,
            errMsg: String
        ): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_CHANGE_STATUS
                arg2 = viewId
                obj = PlayerStatusBean(playerStatus, errMsg)
            }
        }

        fun createSetPlayerRenderModelEventMessage(viewId: Int, renderModel: RenderModel): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_CHANGE_RENDER_MODEL
                arg2 = viewId
                obj = renderModel
            }
        }

        /**
         * isAutoCruise is boxed to Boolean, so the receiver casts obj to Boolean.
         */
        fun createSetPlayerAutoCruiseEventMessage(viewId: Int, isAutoCruise: Boolean): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_CHANGE_AUTO_CRUISE
                arg2 = viewId
                obj = isAutoCruise
            }
        }

        /**
         * Carries only a Size in obj and no view id, under code EVENT_VIEW_RESIZE.
         */
        fun createSetDimensionRatioEventMessage(size: Size): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_VIEW_RESIZE
                obj = size
            }
        }

        /**
         * Each lifecycle factory carries only arg1, one HANDLER_LIFE_PARENT_* code, under the DOWN
         * what. The order in which they are sent is left to the caller.
         */
        fun createLifecycleDestroyEventMessage(): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.HANDLER_LIFE_PARENT_DESTROY
            }
        }

        fun createLifecycleResumeEventMessage(): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.HANDLER_LIFE_PARENT_RESUME
            }
        }

        fun createLifecyclePauseEventMessage(): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.HANDLER_LIFE_PARENT_PAUSE
            }
        }

        fun createLifecycleStopEventMessage(): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.HANDLER_LIFE_PARENT_STOP
            }
        }

        fun createLifecycleCreateEventMessage(): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.HANDLER_LIFE_PARENT_CREATED
            }
        }

        /**
         * Unlike most factories, this one uses Message() and the UP what, with
         * HANDLER_VIEW_LEVEL_TO_FRONT in arg1 and the view id in arg2.
         */
        fun getMakeViewToFrontEventMessage(viewId: Int): Message {
            return Message().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_UP
                arg1 = Constant.HANDLER_VIEW_LEVEL_TO_FRONT
                arg2 = viewId
            }
        }

        fun createSetLeftBottomLabelEventMessage(viewId: Int, text: String): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_SET_LEFT_BOTTOM_LABEL
                arg2 = viewId
                obj = text
            }
        }

        /**
         * isLandspace here, and enable in the next factory, are boxed to Boolean in obj with no
         * view id.
         */
        fun createSetLandspaceEventMessage(isLandspace: Boolean): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_SET_LANDSPACE
                obj = isLandspace
            }
        }

        fun createSetEmptyViewEnableEventMessage(enable: Boolean): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_SET_EMPTY_VIEW_ENABLE
                obj = enable
            }
        }

        /**
         * The selection and redraw messages below go under the UP what and carry only the view id
         * in arg2.
         */
        fun getVideoViewSelectedEventMessage(viewId: Int): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_UP
                arg1 = Constant.VIEW_VIDEO_VIEW_SELECTED
                arg2 = viewId
            }
        }

        fun getReDrawCurrentFrameEventMessage(viewId: Int): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_UP
                arg1 = Constant.EVENT_REDRAW_CURRENT_FRAME
                arg2 = viewId
            }
        }

        /**
         * The FrameNode is passed by reference in obj, under the UP what with code
         * EVENT_REPLY_FRAME_INDEX.
         */
        fun createReplyFrameIndexEventMessage(viewId: Int, replyIndexFrame: FrameNode): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_UP
                arg1 = Constant.EVENT_REPLY_FRAME_INDEX
                arg2 = viewId
                obj = replyIndexFrame
            }
        }

        /**
         * speed is boxed to Float, so the receiver casts obj to Float; for example, (1, 2.0f)
         * gives arg2 1 and obj 2.0.
         */
        fun createChangeSpeedEventMessage(viewId: Int, speed: Float): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                arg1 = Constant.EVENT_CHANGE_SPEED
                arg2 = viewId
                obj = speed
            }
        }

        /**
         * Both rendered-frame factories box timeStamp as Long in obj. They differ only in arg1:
         * 0x101030 here and 0x101032 for the first frame.
         */
        fun createOnRenderedOneFrameEventMessage(viewId: Int, timeStamp: Long): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_UP
                arg1 = Constant.EVENT_RENDERED_ONE_FRAME
                arg2 = viewId
                obj = timeStamp
            }
        }

        fun createOnRenderedFirstFrameEventMessage(viewId: Int, timeStamp: Long): Message {
            return Message.obtain().apply {
                what = Constant.HANDLER_MESSAGE_TYPE_UP
                arg1 = Constant.EVENT_RENDERED_FIRST_FRAME
                arg2 = viewId
                obj = timeStamp
            }
        }
    }
}
