/*
 * Declares the contract for a video surface that decodes and renders device streams. The view
 * takes AVPack data for playback, captures JPEGs, and can pause, resume and stop. It also handles
 * pan and zoom and fish-eye adjustments, and reports decode and render intervals and the frames
 * still waiting to decode. The presenter gets its view at construction and passes it to
 * BasePresenter. It receives the callbacks: decode errors, audio data, each rendered frame, choppy
 * playback, capture success and recording. The model builds a capture file name and the
 * capture-success Message for a view id.
 */
package com.sdk.mediacore.video.contract

import android.content.Context
import android.os.Message
import com.sdk.common.datadefine.mediautils.bean.AVPack
import com.sdk.mediacore.base.BaseModel
import com.sdk.mediacore.base.BasePresenter
import com.sdk.mediacore.base.BaseView
import com.sdk.mediacore.bean.RecorderFileBean

interface PlayerSurfaceViewContract {
    //IView接口，这里只写View的设置属性相关的方法，不写交互方法
    interface IView : BaseView {
        /**
         * 播放音视频设备数据
         */
        fun playVideoAudioData(avPack: AVPack)

        /**
         * 抓图
         */
        fun captureJPEG(path: String)

        fun getViewWidth(): Int

        fun getViewHeight(): Int

        fun clearAVPacketAndFrameList()

        fun onViewLevelToFront()

        fun onViewLevelToBack()

        /**
         * 停止播放
         */
        fun stopPlayerWindow(clearCallBack: Boolean = false, clearList: Boolean = false)

        fun surfaceMove(mScale: Float, transX: Float, transY: Float)

        fun reDrawCurrentFrame()

        fun pausePlayerWindow()

        fun resumePlayerWindow()

        /**
         * The decode and render intervals here are non-null Long, whereas PlayerVideoViewContract
         * declares them as Long?, so values passed between the two need a null check on that side.
         */
        fun getOrientation(): Int
        //当前解码间隔
        fun getDecodeInterval(): Long
        //当前渲染间隔
        fun getRenderInterval(): Long

        fun onNewPlayerDao()
        //获取当前待解码的帧数
        fun getSurplusFrameNum(): Int

        fun getParentViewId(): Int
        fun fishEyeMove(index: Int, x: Float, y: Float)
        fun fishEyeRotate(index: Int, rotation: Float)
        fun fishEyeGyroRotation(rotation: FloatArray?)

        fun drawLastFrame()

        fun performDrawLastFrame()

        /**
         * 播放IPC的视频数据
         */
        fun playVideoData(
            avPack: AVPack, forceUseSoftCodec: Boolean,
            dropAVPackFlag: Int
        )
        /**
         * 获取View的Context
         */
        fun getViewContext(): Context
    }

    //IPresenter接口，这里只写View和中介的交互方法
    abstract class IPresenter<V : BaseView>(mView: V) : BasePresenter<V>(mView) {

        abstract fun onDecodeError(errCode: Int)
        /**
         * 播放音频数据
         *
         * @param arrayData 音频数据
         */
        abstract fun playAudioData(arrayData: ByteArray?, arrayDataLen: Int)

        abstract fun onCaptureSuccess(picPath: String)

        /**
         * Receives the timestamp of each rendered frame; needWaitDecode is consulted with a
         * timestamp of the same kind between decoding and rendering and returns an Int rather than
         * a flag.
         */
        abstract fun onRenderedOneFrame(timeTs: Long)

        //解码后，渲染前等待调用
        abstract fun needWaitDecode(timeTs: Long): Int

        //记录当前解码帧
        abstract fun currentDecodeFrame(
            bKeyFrame: Boolean, iChannel: Int,
            iFrameIndex: Int, iStreamID: Int
        )

        /**
         * 播放卡顿调用
         */
        abstract fun playChoppy(iChoppyType: Int): Int

        /**
         * Recording starts through startRecorder with a RecorderFileBean, advances through
         * refreshRecordTime with a relative time, and ends through either stopRecorder or
         * stopPartRecorder.
         */
        abstract fun stopRecorder()

        abstract fun stopPartRecorder()

        abstract fun startRecorder(recorderFileBean: RecorderFileBean)

        abstract fun refreshRecordTime(relativeTime: Long)

        abstract fun getRealFrameInternal(frameInternal: Int): Int

        /**
         * Unlike the view method of the same name, which returns Unit, the presenter version
         * returns an Int result to its caller.
         */
        abstract fun drawLastFrame(): Int

        abstract fun performDrawLastFrame()

        /**
         * 渲染模式
         *
         */
        abstract fun getRenderMode(): Int

    }

    //IModel接口，这里只写model和Presenter的交互方法
    abstract class IModel : BaseModel() {

        /**
         * 获取随机的截屏文件名
         *
         * @return random file path or null
         */
        abstract fun getRandomCaptureFileName(
            context: Context, isAuto: Boolean,
            timeTs: String
        ): String?
        /**
         * 获取截图成功的Msg
         */
        abstract fun createCaptureSuccessEventMessage(viewId: Int, picPath: String): Message?

    }
}
