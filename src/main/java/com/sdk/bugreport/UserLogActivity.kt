/*
 * Lists the stored log upload records and lets the user start a new log upload. onCreate loads
 * every record from LogInfoDatabase into logInfoList, and initView then builds the adapter around
 * that same list object. Each refresh therefore clears and refills the list in place, then calls
 * notifyDataSetChanged. Tapping a record opens LogQRCodeActivity for it, the right icon opens
 * LogAnalysisActivity, and the send button enqueues a one-time LogUploadWorker. The worker's
 * WorkInfo is observed to show the result and reload the list after success.
 */
package com.sdk.bugreport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.sdk.bugreport.adapter.UserLogAdapter
import com.sdk.bugreport.db.LogInfo
import com.sdk.bugreport.db.LogInfoDatabase
import com.sdk.bugreport.upload.LogUploadParameter
import com.sdk.bugreport.upload.LogUploadWorker
import com.sdk.bugreport.view.CardStyleDecoration
import com.sdk.bugreport.view.LinearDivideDecoration
import com.sdk.bugreport.view.setBugreportStatusBarColor
import com.sdk.bugreport.view.setBugreportTranslucent

// 日志记录页面
class UserLogActivity : AppCompatActivity() {



    // 左上角返回按钮，右上角分析按钮，日志记录 RecyclerView， 发送日志按钮
    private lateinit var mLogLeftIv : ImageView
    private lateinit var mLogRightIv : ImageView
    private lateinit var mLogRV : RecyclerView
    private lateinit var mLogSendTv : TextView
    private lateinit var mUserLogAdapter : UserLogAdapter
    // 每次日志上传后查询的数据库中的记录
    private val logInfoList = mutableListOf<LogInfo>()

    /**
     * Refills the existing list instead of replacing it, because the adapter keeps a reference to
     * this instance; assigning a new list would leave the adapter on the old one.
     */
    private fun queryLogInfoFromDB(){
        val logInfoes = LogInfoDatabase.getInstance(this).getLogInfoDao().queryAllLogInfo()
        logInfoList.clear()
        logInfoList.addAll(logInfoes)
    }

    companion object {
        @JvmStatic
        fun startAction(context: Context){
            val intent = Intent(context, UserLogActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bugreport_activity_user_log)
        setBugreportTranslucent(darkMode = BugreportManager.getDarkMode())
        val statusBarColor = ContextCompat.getColor(this, R.color.bugreport_status_bar_color)
        setBugreportStatusBarColor(statusBarColor)
        // Filling the list before initView means the adapter starts with the records already
        // present.
        queryLogInfoFromDB()
        initView()
        // Must follow initView, since mUserLogAdapter is lateinit and is only created there.
        mUserLogAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        mLogLeftIv = findViewById(R.id.iv_left_log)
        mLogRightIv = findViewById(R.id.iv_right_log)
        mLogRV = findViewById(R.id.rv_log)
        mLogSendTv = findViewById(R.id.tv_send_log)
        val dividerItemDecoration =
            LinearDivideDecoration(this, RecyclerView.VERTICAL, R.drawable.bugreport_item_divider_gray, 16f)
        val cardStyleDecoration = CardStyleDecoration(
            this,
            R.drawable.bugreport_item_top_drawable,
            R.drawable.bugreport_item_mid_drawable,
            R.drawable.bugreport_item_bottom_drawable,
            R.drawable.bugreport_item_drawable
        )

        // The adapter shares logInfoList, so later queryLogInfoFromDB calls change what it shows.
        mUserLogAdapter = UserLogAdapter(logInfoList)
        mLogRV.layoutManager = LinearLayoutManager(this)
        mLogRV.adapter = mUserLogAdapter
        mLogRV.addItemDecoration(dividerItemDecoration)
        // Both decorations apply to every item, in the order they were added.
        mLogRV.addItemDecoration(cardStyleDecoration)

        // RecyclerView 中的Item的点击回调
        mUserLogAdapter.setOnUserLogItemClickListener { logInfo -> LogQRCodeActivity.startAction(this, logInfo) }

        mLogLeftIv.setOnClickListener {
            finish()
        }

        mLogRightIv.setOnClickListener {
            LogAnalysisActivity.startAction(this)
        }


        mLogSendTv.setOnClickListener {
            // Builds the worker's input Data; the request below carries it to LogUploadWorker.
            val inputData = LogUploadParameter.getParameter(1)
            // 立即上传日志
            val uploadWorkRequest = OneTimeWorkRequest.Builder(LogUploadWorker::class.java)
                .setInputData(inputData.inputData)
                .build()
            // workManager 的入队列
            val workManager = WorkManager.getInstance(this)
            // Each click enqueues a separate request and adds its own observer, so several taps
            // start several uploads.
            workManager.enqueue(uploadWorkRequest)
            // 日志上传成功后的回调，刷新RecyclerView
            workManager.getWorkInfoByIdLiveData(uploadWorkRequest.id).observe(this) { workInfo ->
                if (workInfo == null) return@observe
                // The observer follows this activity's lifecycle and fires on every state change;
                // only SUCCEEDED and FAILED are acted on, while ENQUEUED, RUNNING, BLOCKED and
                // CANCELLED pass silently.
                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                    Toast.makeText(this, resources.getString(R.string.bugreport_upload_success), Toast.LENGTH_SHORT).show()
                    // Reloads from the database after success so the list shows the stored records
                    // as they stand once the upload has finished.
                    queryLogInfoFromDB()
                    mUserLogAdapter.notifyDataSetChanged()
                } else if (workInfo.state == WorkInfo.State.FAILED) {
                    // A failed upload leaves the list untouched and only shows the failure
                    // message.
                    Toast.makeText(this, resources.getString(R.string.bugreport_upload_fail), Toast.LENGTH_SHORT).show()
                }
            }

        }
    }



}
