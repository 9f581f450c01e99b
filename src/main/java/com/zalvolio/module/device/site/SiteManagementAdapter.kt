/*
 * Binds each site's contact, location and name into a row and reports taps, by adapter position,
 * to a single optional listener that the activity sets.
 */
package com.zalvolio.module.device.site

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvolio.common.utils.ShowTextUtils
import com.zalvolio.module.device.databinding.DeviceItemSiteManagementBinding

class SiteManagementAdapter(private val siteList: List<SiteInfo>) :
    RecyclerView.Adapter<SiteManagementVH>() {

    /**
     * While this is unset, tapping a row does nothing.
     */
    private var onItemClick: ((position: Int) -> Unit)? = null

    fun setOnItemClick(listener: (position: Int) -> Unit) {
        this.onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteManagementVH {
        val viewBinding = DeviceItemSiteManagementBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SiteManagementVH(viewBinding)
    }

    override fun onBindViewHolder(holder: SiteManagementVH, position: Int) {
        // Reads straight from the list given at construction, so the row count and contents follow
        // that one list object.
        val siteItem = siteList[position]

        holder.viewBinding.apply {
            tvSiteManager.text = ShowTextUtils.getTextIfNull(siteItem.contacts)
            tvSiteLocation.text = ShowTextUtils.getTextIfNull(siteItem.location)
            tvSiteName.text = ShowTextUtils.getTextIfNull(siteItem.siteName)
        }

        holder.itemView.setOnClickListener {
            // Passes the position captured at bind time, which the caller uses to index its own
            // list.
            onItemClick?.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return siteList.size
    }
}
