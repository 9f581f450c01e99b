/*
 * Plays mono PCM audio through a streaming AudioTrack, fed by a queue that a background thread
 * drains. initAudioPlay builds the track and queue and starts the thread. startAudioPlay enqueues
 * chunks, and stopAudioPlay stops the thread, clears the queue and releases the track. The queue
 * reference is guarded by iFrameListLock, while the playing, closing and pause flags are plain
 * fields read across threads without that lock.
 */
package com.sdk.mediacore.audio

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.sdk.logsdk.TLog
import com.sdk.mediacore.audio.bean.AudioChunk
import com.sdk.mediacore.audio.bean.AudioFormatSample
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.locks.ReentrantLock

class AudioPlay {
    private val TAG = javaClass.simpleName
    
    private var mAudioTrack: AudioTrack? = null
    private var bPlaying = false
    /**
     * Set by stopAudioPlay and cleared by the worker thread when its loop ends, so stop can wait
     * for the thread to finish.
     */
    private var bThreadCloseing = false
    private var mPCM16 = false
    private var mPauseState = false
    var audioList: Queue<AudioChunk>? = null
    /**
     * When true, startAudioPlay discards an incoming chunk once more than 20 are queued; defaults
     * to true.
     */
    private var dropPack = true
    private val iFrameListLock = ReentrantLock()

    /**
     * The buffer size is the platform minimum for the given rate, mono and 8- or 16-bit encoding;
     * for example, AUDIO_FORMAT_SAMPLE_8000 with bPCM16 true requests 8000 Hz 16-bit. If
     * construction throws, or the track is not initialized, it returns before creating the queue,
     * so later startAudioPlay calls do nothing.
     */
    fun initAudioPlay(bPCM16: Boolean, sampleType: AudioFormatSample) {
        mPCM16 = bPCM16
        val iPlayBufferSize: Int
        try {
            iPlayBufferSize = AudioTrack.getMinBufferSize(
                sampleType.sample,
                AudioFormat.CHANNEL_OUT_MONO,
                if (mPCM16) AudioFormat.ENCODING_PCM_16BIT else AudioFormat.ENCODING_PCM_8BIT
            )
            mAudioTrack = AudioTrack(
                AudioManager.STREAM_MUSIC, sampleType.sample,  //输出采样率
                AudioFormat.CHANNEL_OUT_MONO,  //单声道
                if (mPCM16) AudioFormat.ENCODING_PCM_16BIT else AudioFormat.ENCODING_PCM_8BIT,  //采样数据格式
                iPlayBufferSize,  //播放Buffer
                AudioTrack.MODE_STREAM
            ) //播放模式
        } catch (ex: IllegalArgumentException) {
            TLog.e(TAG,"Initialize AudioTrack exception $ex")
            return
        }
        if (mAudioTrack!!.state != AudioTrack.STATE_INITIALIZED) {
            return
        }
        audioList = LinkedList<AudioChunk>()
        mAudioTrack?.play()
        // A second call while the thread runs replaces the queue with an empty one and does not
        // start another thread.
        if (!bPlaying) {
            startAudioThread()
        }
    }

    fun stopAudioPlay() {
        if (bPlaying) {
            bPlaying = false
            bThreadCloseing = true
            var iWaitCount = 0
            // Waits through at most about 50 one-millisecond sleeps for the worker to clear
            // bThreadCloseing, then continues whether or not it has.
            while (bThreadCloseing) {
                if (iWaitCount++ < 50) {
                    try {
                        Thread.sleep(1)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                } else {
                    break
                }
            }
        }
        // Setting the queue to null under the lock makes startAudioPlay return early from now on.
        iFrameListLock.lock()
        if (audioList != null) {
            audioList!!.clear()
            audioList = null
        }
        iFrameListLock.unlock()
        if (mAudioTrack != null) {
            mAudioTrack!!.release()
            mAudioTrack = null
        }
    }

    private fun startAudioThread() {
        // Start audio renderer thread
        bPlaying = true
        mPauseState = false
        Thread {
            var videoChunk: AudioChunk? = null
            var bPlayOK = false
            // The loop never sleeps, so with an empty or null queue it keeps polling.
            while (bPlaying) {
                try {
                    iFrameListLock.lock()
                    if (audioList == null) {
                        iFrameListLock.unlock()
                        continue
                    }
                    bPlayOK = audioList!!.size > 0
                    iFrameListLock.unlock()
                    if (bPlayOK) {
                        bPlayOK = false
                        iFrameListLock.lock()
                        videoChunk = audioList?.poll()
                        iFrameListLock.unlock()
                        val track = mAudioTrack
                        if (track != null) {
                            // While paused, polled chunks are dropped instead of written, so audio
                            // received during a pause is lost, not delayed.
                            if (videoChunk != null && !mPauseState) {
                                track.write(
                                    videoChunk.audiobufferbyte, 0,
                                    videoChunk.ibufferlen
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            bThreadCloseing = false
        }.start()
    }

    fun setDropPackFlag(bDropPack: Boolean) {
        dropPack = bDropPack
    }

    fun startAudioPlay(arrayData: ByteArray, arrayDataLen: Int) {
        iFrameListLock.lock()
        if (audioList == null) {
            iFrameListLock.unlock()
            return
        }
        val iSize = audioList!!.size
        // 队列积压超过20帧且允许丢包时丢弃当前帧
        if (iSize > 20 && dropPack) {
            iFrameListLock.unlock()
            return
        }
        iFrameListLock.unlock()
        // Chunks are queued only while the worker runs; the short array is empty and the timestamp
        // is zero because the worker writes only the byte buffer.
        if (bPlaying) {
            val mAudioChunk = AudioChunk(ShortArray(0), arrayData, arrayDataLen, 0)
            iFrameListLock.lock()
            audioList?.offer(mAudioChunk)
            iFrameListLock.unlock()
        }
    }

    /*
     * Pause the rendering
     */
    fun pause(pauseState: Boolean) {
        // Read by the worker on its next chunk; the AudioTrack itself keeps playing.
        mPauseState = pauseState
    }
}
