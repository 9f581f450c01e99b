/*
 * Shows decoded video on an OpenGL ES 2.0 surface that redraws only on request, and forwards
 * decoder events to a presenter. The decoder is created on the GL thread when the surface is
 * created, so playVideoData drops packets until then and until the packet carries a video size.
 * Decoder notifications, surfaceMove and redraw requests set bNeedDraw and call requestRender.
 * onDrawFrame first sends any changed scale or translation to the decoder, then draws once and
 * clears the flag. stopPlayerWindow can release the decoder on the GL thread, after which packets
 * are dropped again until a new surface is created.
 */
package com.sdk.mediacore.video.view

import android.content.Context
import android.graphics.PixelFormat
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Message
import android.view.View

import com.sdk.common.datadefine.mediautils.bean.AVPack
import com.sdk.logsdk.TLog
import com.sdk.mediacodec.H264Decode
import com.sdk.mediacodec.H264FFPlayRenderCallBack
import com.sdk.mediacodec.NewAppPlayerCallBack
import com.sdk.mediacore.base.intf.DispatchEventInterface
import com.sdk.mediacore.bean.EncodeType
import com.sdk.mediacore.utils.simpleClassName
import com.sdk.mediacore.video.contract.PlayerSurfaceViewContract
import com.sdk.mediacore.video.presenter.PlayerSurfaceViewPresenter

import java.util.concurrent.locks.ReentrantLock

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class PlayerSurfaceView(context: Context) : GLSurfaceView(context),
    H264FFPlayRenderCallBack, NewAppPlayerCallBack, PlayerSurfaceViewContract.IView,
    DispatchEventInterface {
    /**
     * Set by render notifications, surfaceMove and reDrawCurrentFrame; onDrawFrame clears it
     * before drawing, so each request draws one frame.
     */
    var bNeedDraw = false

    /**
     * The decoder was last initialized with this width and height; they are reset to 0 to force a
     * new initialization on the next packet.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Last size seen by onSurfaceChanged; values of 1 or less are treated as no real surface.
     */
    private var surfaceW = 0
    private var surfaceH = 0

    private var videoEncodeType: Int = EncodeType.H264.ordinal
    /**
     * Compared with the drop flag of each packet; a change re-initializes the decoder.
     */
    private var dropFlag = 1

    private var h264Decode: H264Decode? = null

    private var mPresenter: PlayerSurfaceViewContract.IPresenter<PlayerSurfaceViewContract.IView>? =
        PlayerSurfaceViewPresenter(this)

    /**
     * Set only after the decoder has been initialized in playVideoData; performDrawLastFrame does
     * nothing until then.
     */
    private var playerInitialize = false

    //解码时长，单位ms
    private var decodeInterval: Long = 0

    //渲染时长，单位ms
    private var renderInterval: Long = 0
    /**
     * Stamped when the decoder reports a decode start or a render request; the matching success
     * callbacks subtract it to get the intervals.
     */
    private var startDecodeTime: Long = 0
    private var startRenderTime: Long = 0

    private var forceUseSoftCodec = false

    /**
     * Set by drawLastFrame and checked by performDrawLastFrame.
     */
    var drawLastFrame = false

    override fun postRun(function: () -> Unit) {
        super.postRun(function)
    }

    init {
        initView(context)
        initData()
        initListener()
    }


    /**
     * GLSurfaceView requires the client version before setRenderer, and the render mode only after
     * it; changing this order throws at runtime.
     */
    private fun initView(context: Context) {
        setEGLContextClientVersion(2)
        getHolder().setFormat(PixelFormat.TRANSLUCENT)
        setRenderer(MyRenderer())
        renderMode = RENDERMODE_WHEN_DIRTY
        // debug_log_gl_call
        debugFlags = DEBUG_LOG_GL_CALLS
    }

    /**
     * Returns 0 when the parent is not a PlayerVideoView, which includes a view that has no
     * parent.
     */
    override fun getParentViewId(): Int {
        return if (parent is PlayerVideoView) {
            (parent as PlayerVideoView).getViewId()
        } else {
            0
        }
    }

    /**
     * Example: with 0x0 cached, the first 1920x1080 packet initializes the decoder and caches its
     * values; later packets with the same five values go straight to decoding.
     */
    override fun playVideoData(
        avPack: AVPack,
        forceUseSoftCodec: Boolean,
        dropAVPackFlag: Int
    ) {
        if (0 == avPack.m_iVideoWidth || 0 == avPack.m_iVideoHeight) {
            // video size not known yet
            return
        }
        // No decoder yet: nothing is cached, so the first packet after creation initializes it.
        if (null == h264Decode) {
            return
        }
        // A change in any one of size, codec type, soft-codec choice or drop flag re-initializes,
        // e.g. a stream that switches from 1920x1080 to 1280x720.
        if (videoWidth != avPack.m_iVideoWidth || videoHeight != avPack.m_iVideoHeight
            || videoEncodeType != avPack.m_iEncodeType
            || this.forceUseSoftCodec != forceUseSoftCodec || dropFlag != dropAVPackFlag
        ) {
            TLog.d(
                "PlayerSurfaceView",
                "NewPlayerInitialize index  = ${avPack.m_iFrameIndex} , viewId = ${getParentViewId()} " +
                        ",h264Decode?.NewPlayerGetVideoFrameSize() = ${h264Decode?.NewPlayerGetVideoFrameSize()}" +
                        " ,h264Decode?.NewPlayerGetVideoPacketSize() = ${h264Decode?.NewPlayerGetVideoPacketSize()}" +
                        " ,videoWidth : $videoWidth ,avPack.m_iVideoWidth:${avPack.m_iVideoWidth} " +
                        ",videoHeight : $videoHeight ,avPack.m_iVideoHeight:${avPack.m_iVideoHeight} " +
                        ",videoEncodeType : $videoEncodeType ,avPack.m_iEncodeType:${avPack.m_iEncodeType} " +
                        ",forceUseSoftCodec : ${this.forceUseSoftCodec} ,forceUseSoftCodec:$forceUseSoftCodec " +
                        ",dropFlag : $dropFlag ,dropAVPackFlag:$dropAVPackFlag"
            )

            h264Decode?.NewPlayerInitialize(
                avPack.m_iEncodeType,
                avPack.m_iVideoWidth,
                avPack.m_iVideoHeight,
                forceUseSoftCodec,
                dropAVPackFlag,
                getParentViewId()
            )
            // The cache is updated only after initializing, so the next matching packet skips
            // initialization.
            videoWidth = avPack.m_iVideoWidth
            videoHeight = avPack.m_iVideoHeight
            videoEncodeType = avPack.m_iEncodeType
            this.forceUseSoftCodec = forceUseSoftCodec
            dropFlag = dropAVPackFlag
            playerInitialize = true
        }

        h264Decode?.NewPlayerDecodeOneFrame(avPack)
    }

    /**
     * On Android 8.0 and later, hiding and showing the view again makes the surface be rebuilt
     * with the new z-order.
     */
    override fun onViewLevelToFront() {
        setZOrderOnTop(true)
        setZOrderMediaOverlay(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            visibility = View.INVISIBLE
            visibility = View.VISIBLE
        }
    }

    override fun onViewLevelToBack() {
        setZOrderOnTop(false)
        setZOrderMediaOverlay(false)
    }


    /**
     * NaN coordinates are dropped here and never reach the decoder.
     */
    override fun fishEyeMove(index: Int, x: Float, y: Float) {
        if (x.isNaN() || y.isNaN()) {
            return
        }
        h264Decode?.NewPlayerFishEyeMove(index, x, y)
    }

    override fun fishEyeRotate(index: Int, rotation: Float) {
        if (rotation.isNaN()) {
            return
        }
        h264Decode?.NewPlayerFishEyeRotate(index, rotation)
    }

    override fun fishEyeGyroRotation(rotation: FloatArray?) {
        h264Decode?.NewPlayerFishEyeVR(rotation)
    }

    override fun getViewContext(): Context {
        return context
    }

    override fun getOrientation(): Int {
        return resources.configuration.orientation
    }

    override fun playVideoAudioData(avPack: AVPack) {
        h264Decode?.NewPlayerPushAudioPacket(avPack)
    }

    override fun captureJPEG(path: String) {
        h264Decode?.NewPlayerCaptureJpeg(path)
    }

    /**
     * Clearing the lists discards queued packets and frames, and zeroing the size makes the next
     * packet re-initialize. Releasing also removes the decoder until the next onSurfaceCreated.
     */
    override fun stopPlayerWindow(clearCallBack: Boolean, clearList: Boolean) {
        TLog.d(
            "PlayerSurfaceView", "stopPlayerWindow clear = $clearCallBack,clearList = $clearList"
        )

        if (clearList) {
            h264Decode?.ClearAVPacketAndFrameList()
        }

        bNeedDraw = false
        if (clearCallBack) {
            // Runs on the GL thread while attached, so cleanup does not overlap onDrawFrame, which
            // uses the same decoder.
            val release = Runnable {
                h264Decode?.setRenderCallBack(null)
                h264Decode?.setNewAppPlayerCallBack(null)
                h264Decode?.cleanup()
                h264Decode = null
                videoWidth = 0
                videoHeight = 0
            }
            // Once detached, the GL thread has ended and would never run a queued event.
            if (isAttachedToWindow) queueEvent(release) else release.run()
        }

        // Zeroed whether or not the decoder is released, so a later packet initializes it again.
        videoWidth = 0
        videoHeight = 0
    }


    override fun clearAVPacketAndFrameList() {
        TLog.d(simpleClassName(this), "clearAVPacketAndFrameList")
        h264Decode?.ClearAVPacketAndFrameList()
        // Emptying the queues also resets the cached size so the decoder is set up again on the
        // next packet.
        videoWidth = 0
        videoHeight = 0
    }

    override fun pausePlayerWindow() {
        TLog.d(simpleClassName(this), "pausePlayerWindow")
        h264Decode?.NewPlayerPause()
    }

    override fun resumePlayerWindow() {
        TLog.d(simpleClassName(this), "resumePlayerWindow")
        h264Decode?.NewPlayerResume()
    }

    override fun getViewWidth(): Int {
        return width
    }

    override fun getViewHeight(): Int {
        return height
    }


    override fun getContextView(): View {
        return this
    }

    /////////////////////////////////////////RenderBegin/////////////////////////////////////////
    private val MATRIX_DEFAULT = floatArrayOf(1.0f, 0.0f, 0.0f)
    private var m_translatex = 0f
    private var m_translatey = 0f
    private var m_scale = 1.0f
    /**
     * Passed to NewPlayerSetScaleAble when the surface is created.
     */
    private fun readScaleType(): Int {
        return 0
    }

    /**
     * Only stores the offsets and does not request a render; they reach the decoder on the next
     * drawn frame.
     */
    fun translateMatrix(x: Float, y: Float) {
        if (null == h264Decode) {
            return
        }
        m_translatex = x
        m_translatey = y
    }

    /**
     * Ignored while there is no decoder; otherwise stores the transform and asks for one redraw.
     */
    override fun surfaceMove(scale: Float, transX: Float, transY: Float) {
        if (null == h264Decode) {
            return
        }

        m_translatex = transX
        m_translatey = transY
        m_scale = scale

        bNeedDraw = true
        requestRender()
    }

    /////////////////////////////////////////RenderEnd/////////////////////////////////////////

    companion object {
        var drawLock = ReentrantLock()
    }

    /**
     * All callbacks run on the GL thread, which owns the decoder's graphics state.
     */
    inner class MyRenderer : Renderer {
        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {

            // An existing decoder is kept when the surface is created again, so only its graphics
            // are initialized again; the view registers itself for both callback types.
            if (null == h264Decode) {
                TLog.d("PlayerSurfaceView", "onSurfaceCreated H264Decode")
                h264Decode = H264Decode()
                h264Decode?.setRenderCallBack(this@PlayerSurfaceView)
                h264Decode?.setNewAppPlayerCallBack(this@PlayerSurfaceView)
            }
            // Uses the view's current size; onSurfaceChanged later passes the real surface size.
            val width = this@PlayerSurfaceView.width
            val height = this@PlayerSurfaceView.height

            h264Decode?.NewPlayerInitGraphics(width, height)

            if (null != mPresenter)
                h264Decode?.NewPlayerSetRenderMode(mPresenter!!.getRenderMode())

            h264Decode?.NewPlayerSetScaleAble(
                false,
                readScaleType()
            ) // init value of scale and move, of native render class
        }


        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            TLog.d(
                simpleClassName(this),
                "PlayerSurface1 Renderer Begin GL2JNIView CTvtAppPlayer onSurfaceChanged ，width : " + width + " height:" + height + ",surfaceW:" + surfaceW + ",surfaceH:" + surfaceH
            )
            // The viewport must follow each surface size change or drawing keeps the old size.
            GLES20.glViewport(0, 0, width, height)

            h264Decode?.NewPlayerSizeChanged(width, height)
            if (null != mPresenter)
                h264Decode?.NewPlayerSetRenderMode(mPresenter!!.getRenderMode())

            // Acts only on a real size change; a 1x1 or 0x0 surface updates the cache but asks for
            // no last-frame draw.
            if (surfaceW != width || surfaceH != height) {
                surfaceW = width
                surfaceH = height
                if (surfaceW > 1 && surfaceH > 1) {
                    mPresenter?.drawLastFrame()
                }
            }
        }

        override fun onDrawFrame(gl: GL10?) {
            if (null == h264Decode) {
                return
            }

            // The array holds the last scale and offsets sent, starting at 1, 0, 0. Example:
            // pinching to scale 2.0 differs from 1.0, so the new values are sent once and later
            // frames skip the call.
            if (MATRIX_DEFAULT[0] != m_scale || MATRIX_DEFAULT[1] != m_translatex || MATRIX_DEFAULT[2] != m_translatey) {
                MATRIX_DEFAULT[0] = m_scale
                MATRIX_DEFAULT[1] = m_translatex
                MATRIX_DEFAULT[2] = m_translatey
                h264Decode?.NewPlayerSurfaceMove(m_scale, m_translatex, m_translatey)
            }

            // The flag is cleared before drawing, so a request that arrives during the draw sets
            // it again and is not lost.
            if (null != h264Decode && bNeedDraw) {
                if (null != mPresenter) {
                    h264Decode?.NewPlayerSetRenderMode(mPresenter!!.getRenderMode())
                }
                bNeedDraw = false
                h264Decode?.NewPlayerOnDrawFrame()
            }


            // draw last frame
            if (null != h264Decode && surfaceW > 1 && surfaceH > 1) {
                // Runs on every frame that reaches this point while the surface is larger than
                // 1x1.
                mPresenter?.performDrawLastFrame()
            }

        }
    }//end of class Render

    private fun initData() {

    }

    private fun initListener() {

    }

    /**
     * Marks the start time that NewAppPlayerCallBack_Notify_Rendered_FrameTs measures against.
     */
    override fun H264FFPlayRenderCallBack_Notify_Render(timeMs: Long) {
        // request render
        startRenderTime = System.currentTimeMillis()
        bNeedDraw = true
        requestRender()
    }

    override fun H264FFPlayRenderCallBack_Notify_StopRecord() {

    }

    override fun NewAppPlayerCallBack_Play_Statistics(data: String) {

    }

    override fun NewAppPlayerCallBack_Notify_PlayPcm(arrayData: ByteArray?, arrayDataLen: Int): Int {
        mPresenter?.playAudioData(arrayData, arrayDataLen)
        return 0
    }

    /**
     * Only the first measurement is kept until onNewPlayerDao resets it; e.g. a render request at
     * 1000 ms and a rendered frame at 1040 ms give 40 ms.
     */
    override fun NewAppPlayerCallBack_Notify_Rendered_FrameTs(timeTs: Long): Int {
        if (renderInterval == 0L) {
            renderInterval = System.currentTimeMillis() - startRenderTime
        }

        mPresenter?.onRenderedOneFrame(timeTs)
        return 0
    }

    override fun NewAppPlayerCallBack_Notify_Decode_VideoPacket(
        bKeyFrame: Boolean,
        iChannel: Int,
        iFrameIndex: Int,
        iStreamID: Int
    ): Int {
        mPresenter?.currentDecodeFrame(bKeyFrame, iChannel, iFrameIndex, iStreamID)
        return 0
    }

    override fun NewAppPlayerCallBack_Notify_Decode_VideoPacket_Start(pts: Long): Int {
        startDecodeTime = System.currentTimeMillis()
        return 0
    }

    /**
     * Same rule as the render interval: the first success after a reset fixes the value.
     */
    override fun NewAppPlayerCallBack_Notify_Decode_VideoPacket_Success(pts: Long): Int {
        if (decodeInterval == 0L) {
            decodeInterval = System.currentTimeMillis() - startDecodeTime
        }
        return 0
    }

    override fun NewAppPlayerCallBack_Notify_CapturePic(picPath: String): Int {
        TLog.d(simpleClassName(this), "NewAppPlayerCallBack_Notify_CapturePic picPath = $picPath")
        mPresenter?.onCaptureSuccess(picPath)
        return 0
    }

    /**
     * The presenter may replace the interval; without a presenter the decoder's value is returned
     * unchanged.
     */
    override fun NewAppPlayerCallBack_Notify_GetRealFrameInternal(frameInternal: Int): Int {
        var realFrameInternal = frameInternal
        if (null != mPresenter) {
            realFrameInternal = mPresenter!!.getRealFrameInternal(realFrameInternal)
        }
        return realFrameInternal
    }

    override fun NewAppPlayerCallBack_Notify_Err(errCode: Int): Int {
        TLog.d(simpleClassName(this), "NewAppPlayerCallBack_Notify_Err errCode = $errCode")
        mPresenter?.onDecodeError(errCode)
        return 0
    }

    /**
     * Returns 0 when there is no presenter.
     */
    override fun NewAppPlayerCallBack_Notify_Play_Choppy(iChoppyType: Int): Int {
        var result = 0
        if (null != mPresenter)
            result = mPresenter!!.playChoppy(iChoppyType)
        return result
    }

    /**
     * Returns 0 when there is no presenter; otherwise the presenter's answer goes back to the
     * decoder.
     */
    override fun NewAppPlayerCallBack_Need_Wait_Decode(timeTs: Long): Int {
        var result = 0
        if (null != mPresenter)
            result = mPresenter!!.needWaitDecode(timeTs)
        return result
    }

    override fun NewAppPlayerCallBack_Notify_DropPacket_MaxTimeMs(maxTimeMs: Long, bDropAll: Boolean): Int {
        return 0
    }

    /**
     * Redraws the current frame without waiting for a decoder notification.
     */
    override fun reDrawCurrentFrame() {
        TLog.d("PlayerSurfaceView", "PlayerSurface reDrawCurrentFrame")
        bNeedDraw = true
        requestRender()
    }

    /**
     * Only raises the flag and schedules a render; the draw itself happens through
     * performDrawLastFrame.
     */
    override fun drawLastFrame() {
        drawLastFrame = true
        requestRender()
    }

    /**
     * Needs both a decoder that has been initialized by playVideoData and a pending drawLastFrame
     * request.
     */
    override fun performDrawLastFrame() {
        if (playerInitialize && drawLastFrame) {
            h264Decode?.NewPlayerOnDrawLastFrame()
            TLog.d(
                "PlayerSurfaceView",
                "PlayerSurface performDrawLastFrame viewId = " + getParentViewId() + " , h264Decode: " + h264Decode
            )
        }
    }

    /**
     * Queued packets plus decoded frames; each count is 0 when there is no decoder.
     */
    override fun getSurplusFrameNum(): Int {
        return (h264Decode?.NewPlayerGetVideoPacketSize() ?: 0) + (h264Decode?.NewPlayerGetVideoFrameSize()
            ?: 0)
    }

    override fun getDecodeInterval(): Long {
        return decodeInterval
    }

    override fun getRenderInterval(): Long {
        return renderInterval
    }

    /**
     * Zeroing both intervals lets the next decode and render callbacks measure them again.
     */
    override fun onNewPlayerDao() {
        decodeInterval = 0
        renderInterval = 0
    }

    /**
     * Events coming down from the parent are handed to the presenter.
     */
    override fun onInterceptEventMessage(message: Message?) {
        mPresenter?.onInterceptEventMessage(message)
    }

    override fun dispatchEventMessage(message: Message?) {

    }

    /**
     * Events go up only when the parent handles them; otherwise they are dropped.
     */
    override fun sendEventMessage(message: Message?) {
        if (parent is DispatchEventInterface) {
            (parent as DispatchEventInterface).onInterceptEventMessage(message)
        }
    }

    override fun checkParentIsDispatchEventInterface(): Boolean {
        return parent != null && parent is DispatchEventInterface
    }

}
