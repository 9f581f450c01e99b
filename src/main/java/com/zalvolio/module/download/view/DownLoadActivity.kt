/*
 * Shows the download list screen by observing two LiveData streams from DownLoadViewModel. On the
 * first non-null list it builds the RecyclerView and its DownloadAdapter. Later full lists go
 * through updateList, and single-item changes go through updateItem. initObserver registers both
 * observers and only then asks the view model for the list. finish() detaches the view model from
 * DownloadManager before the activity closes.
 */
package com.zalvolio.module.download.view

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.facade.annotation.Route
import com.sdk.logsdk.TLog
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.module.db.download.DownloadInfo
import com.zalvolio.module.download.R
import com.zalvolio.module.download.adapter.DownloadAdapter
import com.zalvolio.module.download.databinding.DownLoadBinding

/**
 * 文件下载列表
 */
@Route(path = "/Download/DownLoadActivity")
class DownLoadActivity : CommonLceActivity<DownLoadViewModel, DownLoadBinding>() {

    /**
     * Stays null until the first non-null list arrives, so it also marks whether the RecyclerView
     * has been set up yet.
     */
    var adapter: DownloadAdapter? = null

    override fun bindingView(inflater: LayoutInflater): DownLoadBinding {
        return DownLoadBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        commonTitleBarView?.setTitle(R.string.download_title)
            ?.setLeftOnClickListener { finish() }
    }

    override fun initObserver() {
        viewModel.downloadList.observe(this) {
            if (it != null) {
                val downloadList = it as MutableList<DownloadInfo>
                TLog.d("downloadList","downloadList.size = ${downloadList?.size}")
                // One-time setup of the layout manager, divider and adapter; later lists reuse the
                // adapter, so the divider decoration is never added a second time.
                if (adapter == null) {
                    adapter = DownloadAdapter(this,downloadList)
                    val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    binding.rvDownload.addItemDecoration(
                        DividerItemDecoration(
                            this,
                            DividerItemDecoration.VERTICAL
                        )
                    )
                    binding.rvDownload.layoutManager = linearLayoutManager
                    //关闭条目刷新动画
                    (binding.rvDownload.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false;
                    binding.rvDownload.adapter = adapter
                } else {
                    adapter?.updateList(downloadList)
                }

            }
        }
        viewModel.downloadInfo.observe(this) {
            if (it != null) {
                val downloadInfo = it as DownloadInfo
                // Item changes that arrive before the first list are dropped, because there is no
                // adapter to apply them to yet.
                if (adapter != null) {
                    adapter?.updateItem(downloadInfo)
                }
            }
        }
        viewModel.requestDownloadList()
    }

    /**
     * Unregisters the view model from DownloadManager before closing, whether finish comes from
     * back navigation or the title bar's left button.
     */
    override fun finish() {
        viewModel.onDestroy();
        super.finish()
    }

    override fun viewModelClass(): Class<DownLoadViewModel> {
        return DownLoadViewModel::class.java
    }


}
