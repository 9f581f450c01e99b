/*
 * Shows a dialog that tells the user about a crash. Cancel deletes the saved crash file. Commit
 * queues a one-time LogUploadWorker with the crash-type parameters and watches that job's state,
 * tied to the activity's lifecycle. When the job succeeds, it deletes the crash file and opens
 * LogQRCodeActivity for the newest crash record in the database.
 */
package com.sdk.bugreport

import androidx.appcompat.app.AppCompatActivity
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.sdk.bugreport.db.LogInfoDatabase
import com.sdk.bugreport.upload.LogUploadParameter
import com.sdk.bugreport.upload.LogUploadWorker
import com.sdk.bugreport.view.NormalTipDialog
import com.sdk.crashsdk.JavaCrashHandler

fun AppCompatActivity.showCrashDialog(): NormalTipDialog {
    return NormalTipDialog(this)
        .setTip(
            getString(R.string.bugreport_log_crash_remind_title)
                    + "\n" + getString(R.string.bugreport_log_crash_remind_detail)
        ).setClickCallback(object : NormalTipDialog.ClickCallback {
            override fun onCancel() {
                JavaCrashHandler.clearCrashFile()
            }

            override fun onCommit() {
                // LOG_TYPE_CRASH (2) selects the crash parameters rather than the plain-log ones.
                val inputData = LogUploadParameter.getParameter(LOG_TYPE_CRASH).inputData
                val workRequest =
                    OneTimeWorkRequest.Builder(LogUploadWorker::class.java).setInputData(inputData).build()
                val workManager = WorkManager.getInstance(this@showCrashDialog)
                workManager.enqueue(workRequest)

                val workInfoLiveData = workManager.getWorkInfoByIdLiveData(workRequest.id)
                // The observer is bound to the activity's lifecycle and runs on each state change.
                // Only SUCCEEDED acts, so a failed or cancelled job leaves the crash file in
                // place.
                workInfoLiveData.observe(this@showCrashDialog) {
                    if (it != null
                        && it.state == WorkInfo.State.SUCCEEDED
                    ) {
                        JavaCrashHandler.clearCrashFile()
                        val lastCrashInfo =
                            LogInfoDatabase.getInstance(this@showCrashDialog).getLogInfoDao()
                                .queryLastCrashInfo()
                        // queryLastCrashInfo can return null, and then no screen is opened.
                        lastCrashInfo?.let { LogQRCodeActivity.startAction(this@showCrashDialog, it) }
                    }
                }
            }

        }).apply {
            // apply shows the dialog and still returns it, so the caller can dismiss it later.
            show()
        }
}
