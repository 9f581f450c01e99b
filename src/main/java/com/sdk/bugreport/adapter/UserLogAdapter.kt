/*
 * Lists saved log records in a RecyclerView. Each row inflates the user-log item layout and shows
 * the record's upload time as formatted by LogDateFormat. A tap hands that row's LogInfo to the
 * single listener registered beforehand.
 */
package com.sdk.bugreport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.bugreport.R
import com.sdk.bugreport.db.LogInfo
import com.sdk.bugreport.upload.LogDateFormat

class UserLogAdapter(private val userLogList: List<LogInfo>): RecyclerView.Adapter<UserLogVH>() {

    /**
     * Only one listener is held, so a later set replaces the earlier one. Taps made before any
     * listener is set do nothing.
     */
    private var onUserLogItemClickListener: ((LogInfo) -> Unit)? = null

    fun setOnUserLogItemClickListener(listener: ((LogInfo) -> Unit)) {
        onUserLogItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserLogVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bugreport_item_user_log, parent, false)
        return UserLogVH(view)
    }

    override fun getItemCount() = userLogList.size

    override fun onBindViewHolder(holder: UserLogVH, position: Int) {
        val logInfo = userLogList[position]
        holder.mLogNameTv.text = LogDateFormat.formatDate(logInfo.uploadTime)
        // Each bind replaces the holder's click listener with one that captures this position's
        // record, so a recycled row reports its current record.
        holder.itemView.setOnClickListener {
            onUserLogItemClickListener?.invoke(logInfo)
        }
    }
}
