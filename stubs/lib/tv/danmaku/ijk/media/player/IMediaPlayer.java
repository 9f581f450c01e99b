// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media.player): only the members the app calls.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

public interface IMediaPlayer {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    /**
     * Declares no checked exceptions, unlike ijkplayer, whose setDataSource can throw IOException.
     */
    void setDataSource(Context context, Uri uri);
    void setDisplay(SurfaceHolder holder);
    void prepareAsync();
    void start();
    void pause();
    void stop();
    void release();
    boolean isPlaying();
    long getDuration();
    long getCurrentPosition();
    void seekTo(long msec);
    void setOnPreparedListener(OnPreparedListener listener);
    void setOnCompletionListener(OnCompletionListener listener);
    void setOnInfoListener(OnInfoListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
