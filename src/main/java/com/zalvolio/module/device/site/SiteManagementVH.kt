/*
 * Holds one site row's view binding so the adapter can fill its text views.
 */
package com.zalvolio.module.device.site

import androidx.recyclerview.widget.RecyclerView
import com.zalvolio.module.device.databinding.DeviceItemSiteManagementBinding

class SiteManagementVH(val viewBinding: DeviceItemSiteManagementBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
