// Stand-in for ijkplayer's IjkMediaPlayer: a plain player that keeps the play position on a clock
// and reports prepared / rendering start / completion through the listeners. It decodes nothing.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnInfoListener onInfo;
    private Context context;
    private Uri uri;
    private long duration;
    private long position;
    private long startedAt = -1;
    private final Runnable complete = () -> {
        position = duration;
        startedAt = -1;
        if (onCompletion != null) onCompletion.onCompletion(this);
    };

    @Override public void setDataSource(Context context, Uri uri) { this.context = context; this.uri = uri; }
    /**
     * The holder is ignored, while ijkplayer renders video frames onto its surface.
     */
    @Override public void setDisplay(SurfaceHolder holder) { }

    @Override public void prepareAsync() {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(context, uri);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = d == null ? 0 : Long.parseLong(d);
        } catch (Exception e) {
            // An unreadable source still reports prepared here, with zero duration, where
            // ijkplayer reports an error instead.
            duration = 0;
        }
        handler.post(() -> { if (onPrepared != null) onPrepared.onPrepared(this); });
    }

    @Override public void start() {
        if (startedAt >= 0) return;
        startedAt = SystemClock.uptimeMillis();
        // This fires synchronously inside every start call, whereas ijkplayer delivers info events
        // later through its event handler.
        if (onInfo != null) onInfo.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        if (duration > 0) handler.postDelayed(complete, duration - position);
    }

    @Override public void pause() {
        position = getCurrentPosition();
        startedAt = -1;
        handler.removeCallbacks(complete);
    }

    @Override public void stop() { pause(); position = 0; }
    @Override public void release() { stop(); onPrepared = null; onCompletion = null; onInfo = null; }
    @Override public boolean isPlaying() { return startedAt >= 0; }
    @Override public long getDuration() { return duration; }

    @Override public long getCurrentPosition() {
        if (startedAt < 0) return position;
        long p = position + SystemClock.uptimeMillis() - startedAt;
        return duration > 0 ? Math.min(p, duration) : p;
    }

    @Override public void seekTo(long msec) {
        boolean playing = isPlaying();
        pause();
        position = msec;
        if (playing) start();
    }

    @Override public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
    @Override public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }
    @Override public void setOnInfoListener(OnInfoListener l) { onInfo = l; }
}
