/*
 * Push-to-talk bottom popup: holding the microphone image records 8 kHz mono 16-bit PCM on a
 * single background thread and streams it to the view model while drawing a volume level. The
 * touch listener runs on the UI thread and only sets two volatile flags, creating the AudioRecord
 * on first use. startRealAudioRecorder loops on the executor, reading up to 320 samples at a time,
 * turning them into little-endian bytes and passing them to sendTalkData. Releasing the press ends
 * the loop, which releases the recorder so the next press builds a fresh one. Dismissing tells the
 * view model to end the channel talk.
 */
package com.zalvolio.module.live.popup

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.SystemClock
import android.view.MotionEvent
import com.zalvolio.common.ui.customview.popup.CommonBottomPopupView
import com.zalvolio.module.live.R
import com.zalvolio.module.live.databinding.LiveTalkPopupLayoutBinding
import com.zalvolio.module.live.single.SingleLiveViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TalkBottomPopup(context: Context) : CommonBottomPopupView<LiveTalkPopupLayoutBinding>(context) {

    private var viewModel: SingleLiveViewModel? = null
    private val isTvtIpc: Boolean = true
    @Volatile
    private var mOpenAudioRecord: Boolean = false
    @Volatile
    private var bAudioRecording = false
    /**
     * A single thread, so loops from successive presses run one after another rather than at once;
     * it is recreated on start if null.
     */
    private var executor: ExecutorService? = Executors.newSingleThreadExecutor()
    private var iBufferSize = 0   //录制音频buffer的大小
    private var audioRecord: AudioRecord? = null //音频录制的实体
    private var binding: LiveTalkPopupLayoutBinding? = null  //所持有的UI布局的实体


    override fun contentView(): LiveTalkPopupLayoutBinding {
        return LiveTalkPopupLayoutBinding.inflate(layoutInflater)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(binding: LiveTalkPopupLayoutBinding) {
        this.binding = binding
        binding.talkMicImg.setOnTouchListener { it, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    it.isSelected = true
                    onTouchActionDown(binding)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    it.isSelected = false
                    onTouchActionUp(binding)
                }
                else -> {
                    it.isSelected = true
                    // Moves while pressed restart recording only when it is not already open, so a
                    // stream of move events does not queue more loops.
                    if (!mOpenAudioRecord) onTouchActionDown(binding)
                }
            }
            // Returning true consumes the gesture, so the view keeps receiving the moves and the
            // final up or cancel.
            true
        }


    }


    private fun onTouchActionUp(binding: LiveTalkPopupLayoutBinding) {
        binding.tvTips.text = resources.getString(R.string.common_talk_normal)
        stopRecordAudioAndSend()
        binding.vVoice.cleanVolumes()
    }

    private fun stopRecordAudioAndSend() {
        // Clearing bAudioRecording lets the background loop exit and release the recorder.
        mOpenAudioRecord = false
        bAudioRecording = false
    }

    private fun onTouchActionDown(binding: LiveTalkPopupLayoutBinding) {
        binding.tvTips.text = resources.getString(R.string.common_talking)
        startRecordAudioAndSend()
    }

    private fun startRecordAudioAndSend() {
        if (executor == null)
            executor = Executors.newSingleThreadExecutor()
        mOpenAudioRecord = true
        if (audioRecord == null) {
            val minBufferSize =
                AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            //把缓冲区大小向上取整为640的整数倍
            iBufferSize = minBufferSize
            // Rounds up to a multiple of 640; for example a minimum of 1000 gives 1000 % 640 =
            // 360, so 280 is added for 1280.
            if (iBufferSize % 640 != 0) {
                iBufferSize += 640 - iBufferSize % 640
            }
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                8000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                iBufferSize
            )
        }
        bAudioRecording = true
        executor?.execute { this.startRealAudioRecorder() }
    }

    @SuppressLint("MissingPermission")
    private fun startRealAudioRecorder() {
        try {
            // Ends the task when no recorder exists; an IllegalStateException from startRecording
            // also ends it before any read.
            audioRecord?.startRecording() ?: return
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return
        }

        if (audioRecord != null) {
            audioRecord!!.startRecording()
            val data = ShortArray(iBufferSize)
            var readSize: Int
            while (bAudioRecording) {
                if (!mOpenAudioRecord) {
                    SystemClock.sleep(1)
                    continue
                }
                // Reads at most 320 samples into the start of data; a null recorder counts as 0
                // samples read.
                readSize = audioRecord?.read(data, 0, 320) ?: 0

                // AudioRecord.read reports errors as negative codes, and any of them ends the
                // task.
                if (readSize < 0) {
                    return
                }


                var volume = 0.0
                if (readSize > 0) {
                    volume = calculateVolume(data, readSize)
                }
                onTalkVolume(volume, false)

                val dataUnt = changeShortToUntoByte(data, readSize)
                viewModel?.sendTalkData(dataUnt, dataUnt.size, isTvtIpc)

            }
            if (audioRecord != null) {
                // Released and cleared so the next startRecordAudioAndSend builds a new
                // AudioRecord.
                audioRecord!!.release()
                audioRecord = null
            }

        }
    }

    //显示音频的音量
    private fun onTalkVolume(volume: Double, b: Boolean) {
        // Skipped once talking has stopped, so a late reading does not redraw the meter after
        // cleanVolumes.
        if (mOpenAudioRecord) binding?.vVoice?.setVolume(volume)
    }

    // 计算音频中的分贝值
    // 具体计算方法：把每个采样点（short类型）的绝对值累加，sum除以readSize得到一个数，取log10后乘以20就是我们想要的值
    private fun calculateVolume(dataBuffer: ShortArray, readSize: Int): Double {
        // Sums absolute values over the whole buffer; for example a sum of 32000 with readSize 320
        // gives 20 * log10(100) = 40.
        var sumVolume = 0.0
        for (b in dataBuffer) {
            sumVolume += kotlin.math.abs(b.toInt())
        }
        val volumeDB = 20 * kotlin.math.log10(sumVolume / readSize)

        return volumeDB
    }

    //将short数组转成Unit8数组
    private fun changeShortToUntoByte(data: ShortArray, iLen: Int): ByteArray {
        val outData = ByteArray(iLen * 2)
        var i = 0
        while (i < iLen) {
            // Low byte first: a sample of 0x1234 becomes 0x34 then 0x12, so 320 samples give 640
            // bytes.
            outData[i * 2] = (data[i].toInt() and 0xff).toByte()
            outData[i * 2 + 1] = ((data[i].toInt() shr 8) and 0xff).toByte()
            i++
        }
        return outData
    }

    override fun dismiss() {
        super.dismiss()
        // The view model is told to end the channel talk only after the popup has been closed.
        stopTalk()
    }


    fun inject(viewModel: SingleLiveViewModel) {
        this.viewModel = viewModel
    }

    private fun stopTalk() {
        viewModel?.channelTalk(false)
    }

}
