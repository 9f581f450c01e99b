/*
 * Wraps a native decoding and rendering library behind one Java object that holds a single native
 * handle, H264DecodeHandle, shared by three modes: the frame decoder (Initialize, DecodeOneFrame,
 * OnDrawFrame), the FFPlay stream player, and the NewPlayer packet player. Each init call passes
 * the current handle in and stores the handle it gets back, under mutex, and every later wrapper
 * forwards that stored handle. bNewPlayer records which init path ran so cleanup picks the
 * matching native teardown. The private callback methods parse text payloads and hand them to
 * whichever listener was registered. Hardware or software decoding is chosen by asking
 * MediaCodecList for a decoder that accepts the video size, and a separate MP4 recorder handle
 * lives beside the decoder handle.
 */
package com.sdk.mediacodec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.text.TextUtils;
import android.util.Range;

import com.sdk.common.datadefine.mediautils.bean.AVPack;
import com.sdk.logsdk.TLog;

/**
 * Only the init methods, the graphics init methods, FFPlayPlay and cleanup take mutex; every
 * forwarding wrapper reads H264DecodeHandle without it, so a wrapper racing with cleanup may pass
 * either the old handle or 0.
 */
public class H264Decode {

    private static final String TAG = H264Decode.class.getSimpleName();
    /**
     * 0 means no native object. Every init passes the current value back to native code and
     * replaces it with the return value, so a second init hands over the existing object instead
     * of starting from 0; only cleanup resets it to 0.
     */
    private long H264DecodeHandle = 0;
    /**
     * Instance natives receive this object through JNI, while the static ones receive only the
     * class, so the two groups have different native signatures and cannot be swapped between
     * static and instance without changing the native side.
     */
    private native boolean setFFMpegLog(boolean enable);
    private native void setScaleAble(long handle, boolean Enable, int type);
    private native int FFPlayStop(long handle);
    private native int FFPlayPauseResume(long handle);
    private native int FFPlaySeek(long handle, long time_ms);
    private native int FFPlaySeekByStep(long handle);
    private native int FFPlayCapture(long handle, String file_path);
    private native boolean FFPlayStartReord(long handle, String file_path);
    private native boolean FFPlayStopReord(long handle);
    private static native int CheckFrameSize(long handle);
    private static native int DecodeOneFrame(long handle, byte[] inputBuffer, int inputLength, int videoWidth, int videoHeight, String fileName, boolean preview, long timeStamp, long searchTimeStamp);
    private static native void Destroy(long handle);
    private static native int dropFrame(long handle);
    private static native int DestroyEncoder(long handle);
    private static native int DoubleClick(long handle);
    private static native int EncodeOneFrame(long handle, int keyFrame, byte[] out);
    private static native int FishEyeMove(long handle, int index,float x, float y);
    private static native int FishEyeRotate(long handle, int index,float rotation);
    private static native int FishEyeScale(long handle, int index,float x);
    private static native int FishEyeVR(long handle, float[] Rotation);
    private static native int GetMaxTextureWidth();
    private static native int GetTextureWidth();
    private static native int InitEncode(long handle, int width, int height, int fps, int bands);
    private static native long InitGraphics(long handle, int textureWidth, int textureHeight);
    private static native int SaveImage(long handle, byte[] inputBuffer, int inputLength, int videoWidth, int videoHeight, String fileName);
    private static native int SizeChanged(long handle, int width, int height);
    private static native int setRenderMode(long handle, int mode);
    private static native int OnDrawFrame(long handle);
    private static native int SurfaceMove(long handle, float scaleFactor, float focusX, float focusY);
    private static native long Initialize(long handle, int videoEncodeType, int videoWidth, int videoHeight, boolean forceSoftware);
    private static native int Test(long accessUnitWrapper, byte[] pictureData);
    private static native long getCurrentFrameTimeStamp(long holder);
    private native long FFPlayInit(long handle);
    private native int FFPlayPlay(long handle, String file_path);
    private static native int readFrame(long handle);
    private native long NewPlayerInitialize(long handle,int videoWidth, int videoHeight, boolean forceSoftware,int iDropFlag,int iPCPort);
    private native int NewPlayerDestroy(long handlel);
    private native long NewPlayerInitGraphics(long handle,int textureWidth, int textureHeight);
    private native int NewPlayerOnDrawLastFrame(long handlel);
    private native int NewPlayerOnDrawFrame(long handlel);
    private native int NewPlayerDecodeOneFrame(long handlel,AVPack pack);
    private native int NewPlayerSizeChanged(long handlel, int width, int height);
    private native int NewPlayerSetRenderMode(long handlel, int mode);
    private native int NewPlayerSurfaceMove(long handlel, float scaleFactor, float focusX, float focusY);
    private native int NewPlayerFishEyeMove(long handlel, int index,float x, float y);
    private native int NewPlayerFishEyeRotate(long handlel, int index,float rotation);
    private native int NewPlayerFishEyeScale(long handlel, int index,float x);
    private native void NewPlayerSetScaleAble(long handlel, boolean able, int type);
    private native int NewPlayerDoubleClick(long handlel);
    private native int NewPlayerFishEyeVR(long handlel, float[]Rotation);
    private native int NewPlayerPushAudioPacket(long handlel,AVPack pack);
    private native int NewPlayerPause(long handlel);
    private native int NewPlayerResume(long handlel);
    private native int NewPlayerPlaySingleFrame(long handlel);
    private native int NewPlayerCaptureJpeg(long handle, String file_path);
    private native int NewPlayerSetRenderSpeed(long handle,int iSpeed);
    private native int NewPlayerClearAVPacketAndFrameList(long handle);
    private native int NewPlayerSetWaitTime(long handle,long lWaitTime);
    private native int NewPlayerGetVideoPacketSize(long handle);
    private native boolean NewPlayerIsSoftDeCodec(long handle);
    private native int NewPlayerGetVideoFrameSize(long handle);

    static {
        // Runs once, when the class is first initialized; if the library cannot be found, an
        // UnsatisfiedLinkError is thrown and no member of this class can be used.
        System.loadLibrary("H264Decode");
    }

    /**
     * Native logging is switched off by the constructor, so this is the only way to turn it back
     * on.
     */
    public void setLogEnable(boolean enable) {
        setFFMpegLog(enable);
    }

    public H264Decode() {
        // No native handle is created here; H264DecodeHandle stays 0 until one of the init methods
        // runs.
        setFFMpegLog(false);
    }

    /**
     * Static and handle-free, so it can be called before any init.
     */
    public int getTextureWidth() {
        return GetTextureWidth();
    }

    /**
     * Starts as true, so cleanup before any init goes through NewPlayerDestroy. initH264Decode
     * sets it to false, NewPlayerInitialize sets it to true only when it gets a nonzero handle,
     * and FFPlayPlay leaves it unchanged.
     */
    private boolean bNewPlayer = true;
    /**
     * Guards replacement of H264DecodeHandle, the bNewPlayer switch and the display fields; it is
     * not held while frames are decoded or drawn.
     */
    private final Object mutex = new Object();

    // 委托对象
    private H264FFPlayCallBack h264CallBack;
    /**
     * Shared by both players: FFPlay render events notify it with 0, and NewPlayer render events
     * notify it with the parsed texture id.
     */
    private H264FFPlayRenderCallBack renderCallBack;
    // 播放状态
    public static final int TVT_FFPLAY_STATUS_NONE            = 0;
    public static final int TVT_FFPLAY_STATUS_BUFFERING       = 1;
    public static final int TVT_FFPLAY_STATUS_PLAYING         = 2;
    public static final int TVT_FFPLAY_STATUS_PAUSE           = 3;
    public static final int TVT_FFPLAY_STATUS_FINISHED        = 4;
    public static final int TVT_FFPLAY_STATUS_FORCEQUIT       = 5;
    public static final int TVT_FFPLAY_STATUS_ERR             = 6;
    public static final int TVT_FFPLAY_STATUS_ERR_HTTP_404    = 7;
    public static final int TVT_FFPLAY_STATUS_ERR_HTTP_TIMEOUT= 8;
    // 播放器事件
    public static final int TVT_FFPLAY_EVENT_RENDER           = 1;
    public static final int TVT_FFPLAY_EVENT_STATUS           = 2;
    public static final int TVT_FFPLAY_EVENT_PROGRRESS        = 3;
    public static final int TVT_FFPLAY_EVENT_DURTION_INFO     = 4;
    public static final int TVT_FFPLAY_EVENT_AUDIO_INFO       = 5;
    public static final int TVT_FFPLAY_EVENT_VIDEO_INFO       = 6;
    public static final int TVT_FFPLAY_EVENT_STOP_RECORD      = 7;

    //视频接收丢帧策略
    public static final int VIDEO_DROP_FRAME_FLAG_NEVER      = 0;//从不丢帧
    public static final int VIDEO_DROP_FRAME_FLAG_LATEST_I   = 1;//所有队列满丢尾部最新的I帧前全部P帧
    public static final int VIDEO_DROP_FRAME_FLAG_ALL        = 2;//所有队列满 全部丢

    //NewPlayer Error
    public final static int TVT_APPPLAYER_ERR_INITDECODEC      = 0;//初始化解码器失败
    public final static int TVT_APPPLAYER_ERR_DECODEFRAME      = 1;//解码错误
    public final static int TVT_APPPLAYER_ERR_CAPTUREPIC       = 2;//抓拍失败
    public final static int TVT_APPPLAYER_ERR_READ_PREDECOD_FRAME   = 3;//读到未解码的帧

    //卡顿Flags
    public final static int TVT_APPPLAYER_CHOPPY_NETWORK       = 1;//网络问题
    public final static int TVT_APPPLAYER_CHOPPY_BUFFER_EMPTY  = 2;//缓冲区无数据
    public final static int TVT_APPPLAYER_CHOPPY_DECODE_SLOW   = 3;//解码慢 掉帧

    //NewPlayerCallBackType
    public static final  int NEWPLAYER_CALLBACK_EVENT_RENDER             = 1;//获取文理ID
    public static final  int NEWPLAYER_CALLBACK_EVENT_PCM                = 2;//pcm数据回调
    public static final  int NEWPLAYER_CALLBACK_EVENT_Capture            = 3;//抓拍回调（JPG）
    public static final  int NEWPLAYER_CALLBACK_EVENT_Decode_VideoPacket = 4;//从Renderer队列中取出包检测窗口的变化
    public static final  int NEWPLAYER_CALLBACK_EVENT_Rendered_FrameTs   = 5;//当前渲染的Video帧的时间戳
    public static final  int NEWPLAYER_CALLBACK_EVENT_Get_RealFrameInternal = 6;//获取原始间隔（当前Ip、Io间隔）
    public static final  int NEWPLAYER_CALLBACK_EVENT_Err                = 7;//播放器错误（如：解码错误、内存申请失败等）
    public static final  int NEWPLAYER_CALLBACK_EVENT_DropPacket_TimeTs  = 8;//主动丢包(参1：Pts 参2：lMaxPts)
    public static final  int NEWPLAYER_CALLBACK_EVENT_Statistics         = 9;//播放时的统计(当时参数)
    public static final  int NEWPLAYER_CALLBACK_EVENT_PlayChoppy         = 10;//卡顿
    public static final  int NEWPLAYER_CALLBACK_EVENT_NeedWaitDecode     = 11;//中断等待解码
    public static final  int NEWPLAYER_CALLBACK_EVENT_Decode_VideoPacket_START   = 12;//从Renderer队列中取出包检测窗口的变化(解码前)
    public static final  int NEWPLAYER_CALLBACK_EVENT_Decode_VideoPacket_SUCCESS = 13;//解码成功


    // 用于获取ffmpeg的回调地址，提供回调地址给ffmpeg进行回调请求
    private String FFPlayTsUrlCallBack(String url) {
        // With no H264FFPlayCallBack registered this returns null, so the caller gets no
        // replacement url.
        if ( h264CallBack != null ) {
            return h264CallBack.H264FFPlayCallBack_Get_TsUrl(url);
        }
        return null;
    }
    /* 回调 */
    private int FFPlayCallBack(int event, int status, String pcjson){
        // The status argument carries the status code for STATUS events and the progress value for
        // PROGRRESS events; pcjson is read only for the duration and info events. The method
        // always returns 0, whatever the listeners do.
        if ( event == TVT_FFPLAY_EVENT_RENDER ) {
            if ( renderCallBack != null ) {
                // This render path has no texture id, so it always reports 0.
                renderCallBack.H264FFPlayRenderCallBack_Notify_Render(0);
            }
        } else if ( event == TVT_FFPLAY_EVENT_STATUS ) {
            if ( h264CallBack != null ) {
                h264CallBack.H264FFPlayCallBack_Notify_Status(status);
            }
            TLog.d(TAG, "FFPlayCallBack TVT_FFPLAY_EVENT_STATUS:" + status);
        } else if ( event == TVT_FFPLAY_EVENT_PROGRRESS ) {
            if ( h264CallBack != null ) {
                h264CallBack.H264FFPlayCallBack_Notify_Progress(status);
            }
            TLog.d(TAG, "FFPlayCallBack TVT_FFPLAY_EVENT_PROGRRESS:" + status);
        }else if ( event == TVT_FFPLAY_EVENT_STOP_RECORD ) {
            if ( renderCallBack != null ) {
                renderCallBack.H264FFPlayRenderCallBack_Notify_StopRecord();
            }
        } else if ( event == TVT_FFPLAY_EVENT_DURTION_INFO ) {
            // The duration payload is "total@flag". For example, "125000@1" gives a total of
            // 125000 and a flag of true because 1 > 0, while "125000@0" gives false. A payload
            // with no '@' is ignored, and non-numeric parts throw NumberFormatException out of
            // this method.
            if ( !TextUtils.isEmpty(pcjson)) {
                String[] datas = pcjson.split("@");
                if ( datas.length >= 2 ) {
                    if ( h264CallBack != null ) {
                        // The total is parsed as a long and then cut to int, so values above
                        // Integer.MAX_VALUE wrap around.
                        h264CallBack.H264FFPlayCallBack_Notify_TotalTime(Long.valueOf(datas[0]).intValue(), Integer.valueOf(datas[1]) > 0);
                        TLog.d(TAG, "FFPlayCallBack TVT_FFPLAY_EVENT_PROGRRESS total:" + Integer.valueOf(datas[0]));
                    }
                }
            }
        } else if ( event == TVT_FFPLAY_EVENT_AUDIO_INFO || event == TVT_FFPLAY_EVENT_VIDEO_INFO ) {
            TLog.d(TAG, "FFPlayCallBack TVT_FFPLAY_EVENT_VIDEO_INFO:" + pcjson);
        }
        return 0;
    }

    /**
     * cleanup clears this listener and renderCallBack but leaves newAppPlayerCallBack set, so only
     * the NewPlayer listener survives a cleanup.
     */
    public void setH264CallBack(H264FFPlayCallBack cb) {
        this.h264CallBack = cb;
    }

    public void setRenderCallBack(H264FFPlayRenderCallBack cb){
        renderCallBack = cb;
    }

    private NewAppPlayerCallBack newAppPlayerCallBack ;
    public void setNewAppPlayerCallBack(NewAppPlayerCallBack cb){
        newAppPlayerCallBack = cb;
    }
    /**
     * Text payloads arrive as bytes in bytePcParam1, or in bytePcParam2 for PCM, and are decoded
     * with new String(byte[]) using the platform default charset. The length arguments are only
     * checked to be above 0; the whole array is decoded. Events whose branch returns pass the
     * listener's result back, and every other case, including a missing listener or an empty
     * payload, returns 0.
     */
    private int NewPlayerCallBack(int iEvent, int iParam, byte[] bytePcParam1, int iParam1Len, byte[] bytePcParam2, int iParam2Len){
        if ( iEvent == NEWPLAYER_CALLBACK_EVENT_RENDER ) {
            if ( renderCallBack != null ) {
                long lTexId = 0;
                String sTexId = null;
                // The texture id arrives as decimal text; for example, the bytes "17" give 17L. A
                // null or empty payload leaves the id at 0, and non-numeric text throws
                // NumberFormatException.
                if (bytePcParam1 != null && iParam1Len > 0) {
                    sTexId = new String(bytePcParam1);
                    if (!TextUtils.isEmpty(sTexId)) {
                        lTexId = Long.valueOf(sTexId);
                    }
                }
                renderCallBack.H264FFPlayRenderCallBack_Notify_Render(lTexId);
            }
        } else if(iEvent == NEWPLAYER_CALLBACK_EVENT_PlayChoppy){
            if (newAppPlayerCallBack != null) {
                newAppPlayerCallBack.NewAppPlayerCallBack_Notify_Play_Choppy(iParam);
            }
        }else if ( iEvent == NEWPLAYER_CALLBACK_EVENT_PCM ) {
            if (newAppPlayerCallBack != null) {
                // PCM data is the only event that reads the second buffer pair, and it passes the
                // buffer on without copying or decoding it.
                return newAppPlayerCallBack.NewAppPlayerCallBack_Notify_PlayPcm(bytePcParam2,iParam2Len);
            }
        }else if (iEvent == NEWPLAYER_CALLBACK_EVENT_Capture) {
            if (newAppPlayerCallBack != null) {
               String sPicPath =null;
               if (bytePcParam1 != null && iParam1Len > 0) {
                   sPicPath = new String(bytePcParam1);
                   // A capture with no path never reaches the listener and falls through to return
                   // 0.
                   if(!TextUtils.isEmpty(sPicPath)) {
                       return newAppPlayerCallBack.NewAppPlayerCallBack_Notify_CapturePic(sPicPath);
                   }
               }
            }
        }else if (iEvent == NEWPLAYER_CALLBACK_EVENT_Decode_VideoPacket) {//1/0#WinType#width#height
            if (newAppPlayerCallBack != null) {
                String sDatas =null;
                if (bytePcParam1 != null && iParam1Len > 0) {
                    sDatas = new String(bytePcParam1);
                    if(!TextUtils.isEmpty(sDatas)) {
                        String sDataArry[] = sDatas.split("#");
                        // For example, "1#2#1920#1080" gives isChange true, winType 2 and a size
                        // of 1920x1080. Any other part count still notifies, with (false, 0, 0,
                        // 0), but a null or empty payload skips the listener altogether.
                        if(sDataArry !=null && sDataArry.length == 4) {
                            boolean isChange = Integer.valueOf(sDataArry[0]) == 1;
                            int iWinType = Integer.valueOf(sDataArry[1]);
                            int iWidth = Integer.valueOf(sDataArry[2]);
                            int iHeight = Integer.valueOf(sDataArry[3]);
                            return newAppPlayerCallBack.NewAppPlayerCallBack_Notify_Decode_VideoPacket(isChange, iWinType, iWidth, iHeight);
                        }
                        return newAppPlayerCallBack.NewAppPlayerCallBack_Notify_Decode_VideoPacket(false,0,0,0);
                    }
                }
            }
        }else if (iEvent == NEWPLAYER_CALLBACK_EVENT_Rendered_FrameTs) {
            if (newAppPlayerCallBack != null) {
                String sTs =null;
                if (bytePcParam1 != null && iParam1Len > 0) {
                    sTs = new String(bytePcParam1);
                    if(!TextUtils.isEmpty(sTs)) {
                        // The rendered frame timestamp arrives as decimal text and is parsed to a
                        // long.
                        return newAppPlayerCallBack.NewAppPlayerCallBack_Notify_Rendered_FrameTs(Long.valueOf(sTs));
                    }
                }
            }
        }else if (iEvent == NEWPLAYER_CALLBACK_EVENT_Get_RealFrameInternal) {
            if (newAppPlayerCallBack != null) {
               return newAppPlayerCallBack.NewAppPlayerCallBack_Notify_GetRealFrameInternal(iParam);
            }
        }else if (iEvent == NEWPLAYER_CALLBACK_EVENT_Err) {
            if (newAppPlayerCallBack != null) {
                return  newAppPlayerCallBack.NewAppPlayerCallBack_Notify_Err(iParam);
            }
        }else if (iEvent == NEWPLAYER_CALLBACK_EVENT_DropPacket_TimeTs) {
            if (newAppPlayerCallBack != null) {
                String sTs =null;
                if (bytePcParam1 != null && iParam1Len > 0) {
                    sTs = new String(bytePcParam1);
                    if(!TextUtils.isEmpty(sTs)) {
                        // The payload is "pts#flag"; for example, "90000#1" gives Pts 90000 and
                        // MaxPts true. Any other part count skips the listener and returns 0.
                        String sDataArry[] = sTs.split("#");
                        if(sDataArry !=null && sDataArry.length == 2){
                            long Pts = Long.valueOf(sDataArry[0]);
                            boolean MaxPts = Integer.valueOf(sDataArry[1]) == 1;
                            return  newAppPlayerCallBack.NewAppPlayerCallBack_Notify_DropPacket_MaxTimeMs(Pts,MaxPts);
                        }
                    }
                }
            }
        }else if (iEvent == NEWPLAYER_CALLBACK_EVENT_Statistics) {
            if (newAppPlayerCallBack != null) {
                String snfoData =null;
                if (bytePcParam1 != null && iParam1Len > 0) {
                    snfoData = new String(bytePcParam1);
                    if(!TextUtils.isEmpty(snfoData)) {
                        // Statistics text is passed on unparsed, and the result is discarded, so
                        // this event always returns 0.
                        newAppPlayerCallBack.NewAppPlayerCallBack_Play_Statistics(snfoData);
                    }
                }
            }
        }else if (iEvent == NEWPLAYER_CALLBACK_EVENT_NeedWaitDecode) {
            if (newAppPlayerCallBack != null) {
                String sPts =null;
                // Unlike the neighbouring branches, there is no empty-text check before parsing;
                // text that is not a decimal long throws NumberFormatException here.
                if (bytePcParam1 != null && iParam1Len > 0) {
                    sPts = new String(bytePcParam1);
                    long Pts = Long.valueOf(sPts);
                    return  newAppPlayerCallBack.NewAppPlayerCallBack_Need_Wait_Decode(Pts);
                }
            }
        }else if (iEvent == NEWPLAYER_CALLBACK_EVENT_Decode_VideoPacket_START) {
            if (newAppPlayerCallBack != null) {
                String sPts =null;
                if (bytePcParam1 != null && iParam1Len > 0) {
                    sPts = new String(bytePcParam1);
                    if(!TextUtils.isEmpty(sPts)) {
                        // Both the decode-start and decode-success events carry a single decimal
                        // pts, and the listener's result is returned to the caller.
                        return  newAppPlayerCallBack.NewAppPlayerCallBack_Notify_Decode_VideoPacket_Start(Long.valueOf(sPts));
                    }
                }
            }
        }else if (iEvent == NEWPLAYER_CALLBACK_EVENT_Decode_VideoPacket_SUCCESS) {
            if (newAppPlayerCallBack != null) {
                String sPts =null;
                if (bytePcParam1 != null && iParam1Len > 0) {
                    sPts = new String(bytePcParam1);
                    if(!TextUtils.isEmpty(sPts)) {
                        return  newAppPlayerCallBack.NewAppPlayerCallBack_Notify_Decode_VideoPacket_Success(Long.valueOf(sPts));
                    }
                }
            }
        }
        return  0;
    }

    /**
     * forceSoftware true always selects software decoding; otherwise software is chosen only when
     * checkMediaCodecSupport finds no system decoder that accepts the size. This returns 1 for a
     * nonzero handle and 0 otherwise, and the handle is read after the lock is released.
     */
    public int initH264Decode(int videoEncodeType, int width, int height,boolean forceSoftware) {
        synchronized(mutex) {
            if ( forceSoftware ) {
                 H264DecodeHandle = Initialize(H264DecodeHandle, videoEncodeType, width, height, true);
            } else {
                 // For example, type 0 at 1920x1080 on a device whose avc decoder accepts that
                 // size passes false (hardware allowed), while type 2 always makes
                 // checkMediaCodecSupport return false, so true is passed.
                 H264DecodeHandle = Initialize(H264DecodeHandle, videoEncodeType, width, height, !checkMediaCodecSupport(videoEncodeType,width,height));
            }
            bNewPlayer = false;
        }
		if ( H264DecodeHandle == 0 ) {
			return 0;
		}
        return 1;
    }

    /**
     * Tears down whichever player bNewPlayer names, inside the lock. NewPlayerDestroy() reads the
     * field handle, which is why zeroing must come after it.
     */
    public void cleanup() {
        synchronized(mutex) {
            if (bNewPlayer)
                NewPlayerDestroy();
            else
                Destroy(H264DecodeHandle);
            // Resetting to 0 makes the next init start from no native object instead of handing
            // over the destroyed one.
            H264DecodeHandle = 0;
            h264CallBack = null;
            renderCallBack = null;
            // Only the display flag is cleared; mDisPlayWidth and mDisPlayHeight keep their last
            // values.
            mInitDisPlay = false;
        }
    }

    /**
     * Forwards without taking mutex, so it must not overlap with cleanup or re-initialization from
     * another thread.
     */
    public int decodeOneFrame(byte[] bytes, int nLen,int nVideoWidth,int nVideoHeight,String fileName,boolean bNeedDisplay,long timeStamp,long absTimeStamp) {
        return DecodeOneFrame(H264DecodeHandle, bytes, nLen, nVideoWidth, nVideoHeight, fileName,bNeedDisplay,timeStamp,absTimeStamp);
    }

    public int SaveImage(byte[] bytes, int nLen, int nVideoWidth, int nVideoHeight, String fileName){
        return SaveImage(H264DecodeHandle, bytes, nLen, nVideoWidth, nVideoHeight, fileName);
    }

    public int test(byte[] pictureData){
        return Test(H264DecodeHandle,pictureData);
    }
    /**
     * Recorded by both graphics init methods.
     */
    private int mDisPlayWidth = 0;
    private int mDisPlayHeight = 0;
    private boolean mInitDisPlay = false;

    /**
     * The native call may return a different handle, which replaces the stored one. This method
     * returns 0 whatever that handle is.
     */
    public  int initGraphics(int textureWidth, int textureHeight) {
        synchronized(mutex) {
            H264DecodeHandle = InitGraphics(H264DecodeHandle, textureWidth, textureHeight);
            mDisPlayWidth = textureWidth;
            mDisPlayHeight= textureHeight;
            mInitDisPlay = true;
            return 0;
        }
    }

    public void setScaleAble(boolean Enable,int iWidTwist) {
        setScaleAble(H264DecodeHandle,Enable,iWidTwist);
    }

    /**
     * The encoder calls reuse the decoder handle, so they need an earlier Initialize and stop
     * working after cleanup zeroes it.
     */
    public int InitEncode(int width, int height, int fps, int bands) {
        return InitEncode(H264DecodeHandle, width, height, fps, bands);
    }
    public int EncodeOneFrame(int textureId, byte[] frame) {
        return EncodeOneFrame(H264DecodeHandle, textureId, frame);
    }
    public int DestroyEncoder() {
        return DestroyEncoder(H264DecodeHandle);
    }
    public long GetCurrentFrameTimeStamp() {
        return getCurrentFrameTimeStamp(H264DecodeHandle);
    }
    public int CheckFrameSize() {
        return CheckFrameSize(H264DecodeHandle);
    }

    public int ReadFrame()
    {
        return readFrame(H264DecodeHandle);
    }
    public int dropFrame(){
        return dropFrame(H264DecodeHandle);
    }

    public int getMaxTextureWidth() {
        return GetMaxTextureWidth();
    }

    public int onDrawFrame() {
        return OnDrawFrame(H264DecodeHandle);
    }

    public int SurfaceMove(float scale, float tx, float ty){
        return SurfaceMove(H264DecodeHandle, scale, tx, ty);
    }
    public int SurfaceSizeChanged(int width, int height){
        return SizeChanged(H264DecodeHandle, width, height);
    }
    public int setRenderModel(int mode)
    {
        return setRenderMode(H264DecodeHandle, mode);
    }
    public int FishEyeMove(int winType,float x, float y){
        return FishEyeMove(H264DecodeHandle,winType, x, y);
    }
    public int FishEyeRotate(int winType,float rotate){
        return FishEyeRotate(H264DecodeHandle,winType, rotate);
    }
    public int FishEyeScale(int winType,float scale){
        return FishEyeScale(H264DecodeHandle,winType, scale);
    }
    public int DoubleClick(){
        return DoubleClick(H264DecodeHandle);
    }
    public int FishEyeVR(float[] Rotation){
        return FishEyeVR(H264DecodeHandle,Rotation);
    }
    /* --begin-- FFPlayer */
    public int FFPlayPlay(String uri ){
        // The handle is copied to a local inside the lock so the play call uses the handle this
        // init produced, even if another thread replaces the field once the lock is released;
        // playback itself starts outside the lock.
        long handle;
        synchronized(mutex) {
            handle = H264DecodeHandle = FFPlayInit(H264DecodeHandle);
        }
        return FFPlayPlay(handle, uri);
    }
    /**
     * The FFPlay controls forward whatever handle is currently stored; they expect FFPlayPlay to
     * have run and cleanup not to have run since.
     */
    public int FFPlayStop() {
        return FFPlayStop(H264DecodeHandle);
    }
    public int FFPlayPauseResume(){
        return FFPlayPauseResume(H264DecodeHandle);
    }
    public int FFPlaySeek(long ms){
        return FFPlaySeek(H264DecodeHandle,ms);
    }
    public int FFPlaySeekByStep(){
        return FFPlaySeekByStep(H264DecodeHandle);
    }
    public int FFPlayCapture(String path){
        return FFPlayCapture(H264DecodeHandle,path);
    }
    public boolean FFPlayStartReord(String path){
        return FFPlayStartReord(H264DecodeHandle,path);
    }
    public boolean FFPlayStopReord(){
        return FFPlayStopReord(H264DecodeHandle);
    }
    /* --end-- FFPlayer */

    private static MediaCodecInfo selectCodec(String mimeType) {
        // Returns the first decoder, in MediaCodecList order, whose supported types match mimeType
        // ignoring case; encoders are skipped, and null is returned when nothing matches.
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder()) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }
    /**
     * Returns true only on API 21 or later, with a matching decoder whose VideoCapabilities accept
     * the size, either through isSizeSupported or through separate width and height ranges. A zero
     * dimension, an encode type other than 0 or 1, an older API, or no decoder all give false.
     */
    private boolean checkMediaCodecSupport(int videoEncodeType,int nVideoWidth,int nVideoHeight) {
        if ( nVideoWidth == 0 || nVideoHeight == 0 ) {
            return false;
        }
        boolean isSupport = false;
        String mime = null;
        if ( videoEncodeType == 0 ) {//H264
            mime = "video/avc";
        } else if ( videoEncodeType == 1 ) {//H265
            mime = "video/hevc";
        } else {
            return false;
        }
        // 解码器检测
        MediaCodecInfo mediaCodecInfo = selectCodec(mime);
        // Both offsets stay 0, so the fallback range test uses the exact width and height.
        int heightInCodec = 0;
        int widthInCodec = 0;
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mediaCodecInfo!= null )
        {
            MediaCodecInfo.CodecCapabilities codecCapabilities = mediaCodecInfo.getCapabilitiesForType(mime);
            if (codecCapabilities == null) {
                return false;
            }
            MediaCodecInfo.VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();
            if (videoCapabilities == null) {
                return false;
            }
            // 检测系统解码器是否支持此规格
            boolean codecSupport = videoCapabilities.isSizeSupported(nVideoWidth, nVideoHeight);
            TLog.d(TAG, "media codec " + mediaCodecInfo.getName() + (codecSupport?" support":" not support") + nVideoWidth+ "*"+nVideoHeight);
            if(!codecSupport){
                // 尝试从宽高上限制中进行备选判断
                Range<Integer> widthRangeInCodec = videoCapabilities.getSupportedWidths();
                Range<Integer> heightRangeInCodec = videoCapabilities.getSupportedHeights();
                // This fallback checks each dimension alone, so a pair rejected by isSizeSupported
                // still counts as supported when it fits the ranges. For example, 1920x1080 is
                // accepted if widths span 16 to 4096 and heights span 16 to 2160.
                if(widthRangeInCodec.contains(nVideoWidth+ widthInCodec) && heightRangeInCodec.contains(nVideoHeight+ heightInCodec))
                {
                    isSupport = true;
                }
            }else{
                isSupport = true;
            }
        }
        return isSupport;
    }

    public native long Mp4RecorderStartReord(String oufFilePath, int codecType,int sampleRate,int channelCount,long bitRate,int VideoStream_Internal);
    public native boolean Mp4RecorderWriteVideoFrame(long handle, byte[] inputBuffer,int iInputLen,boolean IsIFrame, long timeStamp);
    public native boolean Mp4RecorderWriteAudioFrame(long handle, byte[] inputBuffer,int iInputLen);
    public native boolean Mp4RecorderStopReord(long handle);
    public boolean StartRecord(String fileName,int codecType,int SampleRate,int AudioChannel,long AudioBitRate,int VideoStream_Internal)
    {
        boolean isSuccess = false;
        // A return of 0 means the recorder failed to start, and StartRecord then returns false.
        mRecordHandler =  Mp4RecorderStartReord(fileName,codecType,SampleRate,AudioChannel,AudioBitRate,VideoStream_Internal);
        if(mRecordHandler != 0)
            isSuccess = true;
        return isSuccess;
    }
    public void StopRecord(){
        // Safe to repeat: with no recorder nothing native is called, and the handle ends at 0
        // either way.
        if (mRecordHandler != 0)
            Mp4RecorderStopReord(mRecordHandler);
        mRecordHandler = 0;
    }
    /**
     * Frames are silently dropped while no recorder is open, and the native write results are
     * discarded.
     */
    public void WriteVideoFrame(byte[] data ,int datalen ,boolean IsIFrame,long timestamp){ if (mRecordHandler != 0) Mp4RecorderWriteVideoFrame(mRecordHandler,data,datalen,IsIFrame,timestamp);}
    public void WriteAudioFrame(byte[] data ,int datalen){ if (mRecordHandler != 0) Mp4RecorderWriteAudioFrame(mRecordHandler,data,datalen);}
    /**
     * Separate from H264DecodeHandle; cleanup does not touch it, so a recording must be stopped
     * through StopRecord.
     */
    private long mRecordHandler = 0;
    /**
     * videoEncodeType is used only for the hardware check and is not passed to native code. The
     * success check and the bNewPlayer update run outside the lock, and on failure bNewPlayer
     * keeps its previous value.
     */
    public int NewPlayerInitialize(int videoEncodeType, int width, int height, boolean forceSoftware,int iDropFlag, int iPCPort) {
        synchronized (mutex) {
            TLog.i(TAG, "1 H264Decode NewPlayerInitialize initH264Decode,iVideoWidth:" + width + ",iVideoHeight:" + height + ",H264DecodeHandle:" +H264DecodeHandle);
            if (forceSoftware) {
                H264DecodeHandle = NewPlayerInitialize(H264DecodeHandle,width, height, forceSoftware,iDropFlag,iPCPort);
            } else {
                H264DecodeHandle = NewPlayerInitialize(H264DecodeHandle, width, height, !checkMediaCodecSupport(videoEncodeType, width, height),iDropFlag,iPCPort);
            }
            TLog.i(TAG, "2 H264Decode NewPlayerInitialize initH264Decode,iVideoWidth:" + width + ",iVideoHeight:" + height + ",H264DecodeHandle:" +H264DecodeHandle);
        }
        if ( H264DecodeHandle == 0 ) {
            return 0;
        }
        bNewPlayer = true;
        return 1;
    }
    /**
     * Takes no lock and leaves the handle unchanged; cleanup is the path that also zeroes it and
     * clears the listeners.
     */
    public int NewPlayerDestroy(){
        return   NewPlayerDestroy(H264DecodeHandle);
    }
    /**
     * Same pattern as initGraphics: the returned handle replaces the stored one, and the method
     * reports 0 regardless.
     */
    public  int NewPlayerInitGraphics(int textureWidth, int textureHeight) {
        synchronized(mutex) {
            TLog.i(TAG, "1 H264Decode Initialize initGraphics,width:" + textureWidth + ",height:" + textureHeight +",H264DecodeHandle:" +H264DecodeHandle);
            H264DecodeHandle = NewPlayerInitGraphics(H264DecodeHandle, textureWidth, textureHeight);
            mDisPlayWidth = textureWidth;
            mDisPlayHeight= textureHeight;
            mInitDisPlay  = true;
            TLog.i(TAG, "2 H264Decode Initialize initGraphics,width:" + textureWidth + ",height:" + textureHeight+",H264DecodeHandle:" +H264DecodeHandle);
            return 0;
        }
    }
    /**
     * Video packets and, through NewPlayerPushAudioPacket, audio packets both go to the same
     * native player handle.
     */
    public int NewPlayerDecodeOneFrame(AVPack pack){
        return NewPlayerDecodeOneFrame(H264DecodeHandle,pack);
    }
    public int NewPlayerOnDrawFrame() {
       return  NewPlayerOnDrawFrame(H264DecodeHandle);
    }
    public int NewPlayerOnDrawLastFrame() {
        return NewPlayerOnDrawLastFrame(H264DecodeHandle);
    }
    public int NewPlayerSurfaceMove(float scale, float tx, float ty){
        return NewPlayerSurfaceMove(H264DecodeHandle,scale, tx, ty);
    }
    public int NewPlayerSizeChanged(int width, int height){
        return  NewPlayerSizeChanged(H264DecodeHandle,width, height);
    }
    public int NewPlayerSetRenderMode(int winType){
        return NewPlayerSetRenderMode(H264DecodeHandle,winType);
    }
    public int NewPlayerFishEyeMove(int winType,float x, float y){
        return NewPlayerFishEyeMove(H264DecodeHandle,winType,x,y);
    }
    public int NewPlayerFishEyeRotate(int winType,float rotate){
        return NewPlayerFishEyeRotate(H264DecodeHandle,winType, rotate);
    }
    public int NewPlayerFishEyeScale(int winType,float scale){
        return NewPlayerFishEyeScale(H264DecodeHandle,winType, scale);
    }
    public void NewPlayerSetScaleAble(boolean Enable,int iWidTwist){
        NewPlayerSetScaleAble(H264DecodeHandle,Enable,iWidTwist);
    }
    public int NewPlayerDoubleClick(){
       return NewPlayerDoubleClick(H264DecodeHandle);
    }
    public int NewPlayerFishEyeVR(float[] Rotation){
        return NewPlayerFishEyeVR(H264DecodeHandle,Rotation);
    }
    public int NewPlayerPushAudioPacket(AVPack audioPack){
        return NewPlayerPushAudioPacket(H264DecodeHandle,audioPack);
    }
    public int NewPlayerPause(){
        return NewPlayerPause(H264DecodeHandle);
    }
    public int NewPlayerResume(){
        return NewPlayerResume(H264DecodeHandle);
    }
    public int NewPlayerPlaySingleFrame(){
        return NewPlayerPlaySingleFrame(H264DecodeHandle);
    }
    public int NewPlayerCaptureJpeg(String FilePath)
    {
        // TextUtils.isEmpty is true for both null and "", so either one returns -1 without
        // reaching native code.
        if(TextUtils.isEmpty(FilePath))
            return -1;
        return NewPlayerCaptureJpeg(H264DecodeHandle,FilePath);
    }
    public int NewPlayerSetRenderSpeed(int iSpeed)
    {
        return  NewPlayerSetRenderSpeed(H264DecodeHandle,iSpeed);
    }
    public int ClearAVPacketAndFrameList()
    {
        // Clears the native packet and frame queues of the current player.
        return  NewPlayerClearAVPacketAndFrameList(H264DecodeHandle);
    }
    public int NewPlayerSetWaitTime(long lWaitTime){
        return NewPlayerSetWaitTime(H264DecodeHandle,lWaitTime);
    }
    public int  NewPlayerGetVideoPacketSize(){
        return NewPlayerGetVideoPacketSize(H264DecodeHandle);
    }
    public boolean NewPlayerIsSoftDeCodec(){
      return   NewPlayerIsSoftDeCodec(H264DecodeHandle);
    }
    public int NewPlayerGetVideoFrameSize(){
        return NewPlayerGetVideoFrameSize(H264DecodeHandle);
    }
}
