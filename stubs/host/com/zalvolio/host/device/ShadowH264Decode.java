/*
 * Stand-in for the native library behind com.sdk.mediacodec.H264Decode (libH264Decode): a Robolectric
 * shadow of the natives the app calls, as a plain decoder/renderer. The video packets it is given go
 * into its own list, which it plays on a thread of its own: it takes them one at a time at the
 * frames' pace (the gap between their times, which the app scales by the playback speed: event 6),
 * "decodes" each (a frame counter, then the picture's colour as RGB) into a picture of the frame's
 * size in that colour, reports it (events 12, 4 with its frame index, 13), asks for a render (event
 * 1) and reports each drawn frame (event 5). The first packet after a start, a clear or a resume is
 * taken at once; a playback (no drop flag) goes on from it once the phone's clock has moved on, that
 * is once the app's main thread has run and set the pane playing on that frame (only a playing pane
 * asks the device for more). Paused, it keeps its list and takes nothing; on resume it goes on from
 * it. It also reports captures (event 3) and the PCM of audio packets (event 2, G.711/ADPCM by the
 * packet's encode type). Pictures are written with ImageIO by the file's extension (bmp, jpg, png).
 * The MP4 recorder writes the frames it is given to the file one after another, as they come.
 */
package com.zalvolio.host.device;

import com.sdk.common.datadefine.mediautils.bean.AVPack;
import com.sdk.mediacodec.H264Decode;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

@Implements(value = H264Decode.class, isInAndroidSdk = false)
public class ShadowH264Decode {
    private static final AtomicLong handles = new AtomicLong(1);
    private static final Map<Long, OutputStream> recorders = new ConcurrentHashMap<>();
    private static final int TICK_MS = 5;
    private static final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "H264Decode-stand-in");
        t.setDaemon(true);
        return t;
    });

    @RealObject private H264Decode real;
    private final ArrayDeque<AVPack> packets = new ArrayDeque<>();
    private ScheduledFuture<?> playing;
    private volatile AVPack decoded, drawn;
    private volatile boolean paused;
    private int width, height, dropFlag;
    // the last taken packet's time (us), when it was due (ms), the phone's time a playback's first frame was taken at
    private long lastTime = -1, lastAt, firstAt = -1;

    @Implementation protected boolean setFFMpegLog(boolean on) { return true; }

    @Implementation
    protected long NewPlayerInitGraphics(long handle, int w, int h) {
        return handle != 0 ? handle : handles.incrementAndGet();
    }

    @Implementation
    protected long NewPlayerInitialize(long handle, int w, int h, boolean soft, int dropFlag, int viewId) {
        width = w;
        height = h;
        this.dropFlag = dropFlag;
        NewPlayerClearAVPacketAndFrameList(handle);
        synchronized (this) {
            if (playing == null) playing = clock.scheduleWithFixedDelay(this::playNext, TICK_MS, TICK_MS, TimeUnit.MILLISECONDS);
        }
        return handle != 0 ? handle : handles.incrementAndGet();
    }

    @Implementation
    protected int NewPlayerDestroy(long handle) {
        synchronized (this) {
            if (playing != null) playing.cancel(false);
            playing = null;
        }
        NewPlayerClearAVPacketAndFrameList(handle);
        drawn = null;
        return 0;
    }

    @Implementation
    protected int NewPlayerDecodeOneFrame(long handle, AVPack pack) {
        synchronized (this) {
            packets.add(pack);
        }
        return 0;
    }

    /** Decodes each packet that is due by now. */
    private void playNext() {
        for (AVPack pack; (pack = takeDue()) != null; ) {
            String pts = String.valueOf(pack.getM_lTime());
            callBack(12, 0, pts, null);
            decoded = pack;
            callBack(4, 0, (pack.getM_bkeyFrame() ? 1 : 0) + "#" + pack.getM_iChannel() + "#" + pack.getM_iFrameIndex()
                    + "#" + pack.getM_iStreamID(), null);
            callBack(13, 0, pts, null);
            callBack(1, 0, "1", null);
        }
    }

    /** Takes the next packet from the list once it is due, a frame gap (as the app scales it) after the last one. */
    private AVPack takeDue() {
        AVPack pack;
        long gap;
        synchronized (this) {
            pack = packets.peek();
            if (paused || pack == null) return null;
            if (firstAt >= 0) {
                if (SystemClock.uptimeMillis() <= firstAt) return null;
                firstAt = -1;
                lastAt = System.currentTimeMillis();
            }
            gap = lastTime < 0 ? 0 : (pack.getM_lTime() - lastTime) / 1000;
        }
        long due = lastAt + (gap <= 0 || gap > 1000 ? 0 : callBack(6, (int) gap, null, null));
        synchronized (this) {
            if (paused || packets.peek() != pack || System.currentTimeMillis() < due) return null;
            packets.poll();
            if (lastTime < 0 && dropFlag == 0) firstAt = SystemClock.uptimeMillis();
            lastTime = pack.getM_lTime();
            lastAt = due;
            return pack;
        }
    }

    @Implementation
    protected int NewPlayerOnDrawFrame(long handle) {
        AVPack frame = decoded;
        if (frame == null || frame == drawn) return 0;
        drawn = frame;
        callBack(5, 0, String.valueOf(frame.getM_lTime()), null);
        return 0;
    }

    @Implementation protected int NewPlayerOnDrawLastFrame(long handle) { return drawn == null ? -1 : 0; }

    @Implementation
    protected int NewPlayerCaptureJpeg(long handle, String path) {
        AVPack frame = drawn;
        if (frame == null || !writePicture(frame.getM_iSourceBuffer(), frame.getM_iSourceLength(), width, height, path)) {
            callBack(7, 2, null, null);
            return -1;
        }
        callBack(3, 0, path, null);
        return 0;
    }

    @Implementation
    protected int NewPlayerPushAudioPacket(long handle, AVPack pack) {
        byte[] in = pack.getM_iSourceBuffer();
        int len = pack.getM_iSourceLength();
        byte[] pcm;
        switch (pack.getM_iEncodeType()) {
            case 0: case 2: pcm = ShadowAudioCodec.ADPCM_DecodeOneAudio(in, len); break;
            case 1: pcm = ShadowAudioCodec.G711_DVR4DecodeOneAudio(in, len, ShadowAudioCodec.ALAW); break;
            case 6: pcm = ShadowAudioCodec.G711_DVR4DecodeOneAudio(in, len, ShadowAudioCodec.ULAW); break;
            case 7: pcm = ShadowAudioCodec.G711_DecodeOneAudio(in, len, ShadowAudioCodec.ULAW); break;
            default: pcm = ShadowAudioCodec.G711_DecodeOneAudio(in, len, ShadowAudioCodec.ALAW); break;
        }
        ReflectionHelpers.callInstanceMethod(real, "NewPlayerCallBack", ClassParameter.from(int.class, 2),
                ClassParameter.from(int.class, 0), ClassParameter.from(byte[].class, null), ClassParameter.from(int.class, 0),
                ClassParameter.from(byte[].class, pcm), ClassParameter.from(int.class, pcm.length));
        return 0;
    }

    @Implementation protected int NewPlayerPause(long handle) { paused = true; return 0; }

    @Implementation
    protected int NewPlayerResume(long handle) {
        synchronized (this) {
            lastTime = firstAt = -1; // the next frame shows at once
            lastAt = System.currentTimeMillis();
            paused = false;
        }
        if (decoded != null && decoded != drawn) callBack(1, 0, "1", null);
        return 0;
    }

    @Implementation
    protected synchronized int NewPlayerClearAVPacketAndFrameList(long handle) {
        packets.clear();
        decoded = null;
        lastTime = firstAt = -1;
        lastAt = System.currentTimeMillis();
        return 0;
    }

    @Implementation protected int NewPlayerSizeChanged(long handle, int w, int h) { return 0; }
    @Implementation protected int NewPlayerSetRenderMode(long handle, int mode) { return 0; }
    @Implementation protected int NewPlayerSurfaceMove(long handle, float scale, float x, float y) { return 0; }
    @Implementation protected int NewPlayerFishEyeMove(long handle, int index, float x, float y) { return 0; }
    @Implementation protected int NewPlayerFishEyeRotate(long handle, int index, float rotation) { return 0; }
    @Implementation protected int NewPlayerFishEyeVR(long handle, float[] rotation) { return 0; }
    @Implementation protected void NewPlayerSetScaleAble(long handle, boolean able, int type) { }
    @Implementation protected synchronized int NewPlayerGetVideoPacketSize(long handle) { return packets.size(); }
    @Implementation protected int NewPlayerGetVideoFrameSize(long handle) { return decoded == null || decoded == drawn ? 0 : 1; }

    // ---- single pictures ----

    @Implementation
    protected static long Initialize(long handle, int type, int w, int h, boolean soft) {
        return handle != 0 ? handle : handles.incrementAndGet();
    }

    @Implementation protected static void Destroy(long handle) { }

    @Implementation
    protected static int SaveImage(long handle, byte[] frame, int len, int w, int h, String file) {
        return writePicture(frame, len, w, h, file) ? 0 : -1;
    }

    @Implementation
    protected static int DecodeOneFrame(long handle, byte[] frame, int len, int w, int h, String file, boolean preview,
                                        long ts, long searchTs) {
        return writePicture(frame, len, w, h, file) ? 0 : -1;
    }

    // ---- MP4 recorder ----

    @Implementation
    protected long Mp4RecorderStartReord(String path, int codec, int sampleRate, int channels, long bitRate, int interval) {
        try {
            long h = handles.incrementAndGet();
            recorders.put(h, new FileOutputStream(path));
            return h;
        } catch (IOException e) {
            return 0;
        }
    }

    @Implementation
    protected boolean Mp4RecorderWriteVideoFrame(long handle, byte[] data, int len, boolean key, long ts) {
        return write(handle, data, len);
    }

    @Implementation
    protected boolean Mp4RecorderWriteAudioFrame(long handle, byte[] data, int len) {
        return write(handle, data, len);
    }

    @Implementation
    protected boolean Mp4RecorderStopReord(long handle) {
        OutputStream out = recorders.remove(handle);
        if (out == null) return false;
        try {
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean write(long handle, byte[] data, int len) {
        OutputStream out = recorders.get(handle);
        if (out == null || data == null) return false;
        try {
            out.write(data, 0, Math.min(len, data.length));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A w x h picture in the frame's colour. */
    static boolean writePicture(byte[] frame, int len, int w, int h, String file) {
        if (frame == null || len < 7 || w <= 0 || h <= 0 || file == null) return false;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(frame[4] & 0xff, frame[5] & 0xff, frame[6] & 0xff));
        g.fillRect(0, 0, w, h);
        g.dispose();
        String name = file.toLowerCase();
        String format = name.endsWith(".jpg") || name.endsWith(".jpeg") ? "jpg" : name.endsWith(".png") ? "png" : "bmp";
        try {
            File f = new File(file);
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            return ImageIO.write(img, format, f);
        } catch (IOException e) {
            return false;
        }
    }

    private int callBack(int event, int param, String p1, byte[] p2) {
        byte[] b1 = p1 == null ? null : p1.getBytes(StandardCharsets.US_ASCII);
        Object r = ReflectionHelpers.callInstanceMethod(real, "NewPlayerCallBack", ClassParameter.from(int.class, event),
                ClassParameter.from(int.class, param), ClassParameter.from(byte[].class, b1),
                ClassParameter.from(int.class, b1 == null ? 0 : b1.length), ClassParameter.from(byte[].class, p2),
                ClassParameter.from(int.class, p2 == null ? 0 : p2.length));
        return (Integer) r;
    }
}
