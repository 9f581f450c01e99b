package com.sdk.bugreport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.sdk.bugreport.view.setBugreportStatusBarColor
import com.sdk.bugreport.view.setBugreportTranslucent
import com.sdk.logsdk.LogAnalysisHelper
import com.sdk.logsdk.TLog
import com.sdk.logsdk.TLogLevel

class LogAnalysisActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun startAction(context: Context) {
            Intent(context, LogAnalysisActivity::class.java)
                .apply {
                    context.startActivity(this)
                }
        }
    }

    private lateinit var mLogLeftIv: ImageView
    private lateinit var mAnalysisModeSw: SwitchCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bugreport_activity_log_analysis)

        // The dark-mode value comes from BugreportManager storage, so BugreportManager.init must
        // already have run.
        setBugreportTranslucent(darkMode = BugreportManager.getDarkMode())
        setBugreportStatusBarColor(ContextCompat.getColor(this, R.color.bugreport_status_bar_color))

        initView()
    }

    private fun initView() {
        mLogLeftIv = findViewById(R.id.iv_left_log)
        mAnalysisModeSw = findViewById(R.id.sw_analysis_mode)

        mLogLeftIv.setOnClickListener {
            finish()
        }

        TLog.setLogAnalysisListener { enable -> mAnalysisModeSw.isChecked = enable }

        // This is a click listener rather than a checked-change listener. Setting isChecked from
        // the TLog listener at 185 therefore does not run this block again. Only user taps change
        // the level.
        mAnalysisModeSw.setOnClickListener {
            // When onClick fires, the switch has already toggled, so this is the new state the
            // user chose.
            val isChecked = mAnalysisModeSw.isChecked
            LogAnalysisHelper.enableLogAnalysis(this@LogAnalysisActivity, isChecked)
            if (isChecked) {
                TLog.setLevel(TLogLevel.D)
            } else {
                TLog.setLevel(TLogLevel.I)
            }
        }
    }

}
