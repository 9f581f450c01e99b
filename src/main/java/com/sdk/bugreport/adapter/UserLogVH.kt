/*
 * Wraps one log row's view and looks up its name TextView once, so each bind can reuse it.
 */
package com.sdk.bugreport.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.bugreport.R

class UserLogVH(itemView: View): RecyclerView.ViewHolder(itemView) {
    var mLogNameTv: TextView = itemView.findViewById(R.id.tv_log_name)
}
