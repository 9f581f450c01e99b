/*
 * Runs a keyword search of one site's channels and shows the results in an embedded
 * DeviceChannelRefreshFragment. Setup reads siteId and siteName from the intent, adds the fragment
 * once under a tag, and hands the shared model to this screen's view model. A search action with
 * text asks the view model for the site's channels matching the keyword, while empty text clears
 * the shared search list. Each change to the shared channelSearchList toggles the fragment's empty
 * view and passes it the shared model's channels for type 3. Cancel and back both clear the list
 * and finish.
 */
package com.zalvolio.module.device.channel.search

import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.common.activity.CommonShareVMLceActivity
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.R
import com.zalvolio.module.device.channel.ipc.DeviceChannelRefreshFragment
import com.zalvolio.module.device.databinding.DeviceActivitySearchBinding

@Route(path = "/Device/ChannelSearchActivity")
class ChannelSearchActivity : CommonShareVMLceActivity<ChannelSearchViewModel, DeviceActivitySearchBinding>() {

    @ShareVM()
    lateinit var shareViewModel: DeviceSiteChannelShareVM

    private var fragment: DeviceChannelRefreshFragment? = null

    private var siteId: String? = ""
    private var siteName: String? = ""

    override fun bindingView(inflater: LayoutInflater): DeviceActivitySearchBinding =
        DeviceActivitySearchBinding.inflate(inflater)

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        parseBundle()
        setTranslucent(0)
        // The fragment is added before the view model gets the shared model and before observers
        // run, so it exists when results arrive.
        addFragment()
        viewModel.initShareViewModel(shareViewModel)

        binding.include.commonSearchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text is kept in searchKeyword so the refresh event can repeat the
                // same search later.
                searchKeyword = String(v.text.trim().toString().toByteArray(Charsets.UTF_8), Charsets.UTF_8)
                if (searchKeyword.isNotEmpty()) {
                    fragment?.showEmptyView(false)
                    viewModel.requestSiteAllChannel(siteId?:"", siteName?:"", 0, searchKeyword, showLoading = true)
                } else {
                    (shareViewModel.channelSearchList.value as MutableList<*>?)?.clear()
                    shareViewModel.setChannelSearchList(shareViewModel.channelSearchList.value)
                }
            }
            // Returning true consumes every editor action, not only the search action.
            true
        }

        //点击取消，退出搜索
        binding.include.commonSearchCancel.clickNoRepeat {
            exitSearch()
        }
    }

    private var searchKeyword = ""

    override fun initObserver() {
        super.initObserver()
        shareViewModel.channelSearchList.observe(this) {
            if (it != null) {
                // When addFragment found an existing tagged fragment it left the field null, so
                // the fragment is looked up by tag here.
                findFragment()
                if (it.isEmpty()) {
                    fragment?.showEmptyView(true)
                } else {
                    fragment?.showEmptyView(false)
                }
                // A null result leaves the fragment's list unchanged; the 3 passed here matches
                // the type given to setSiteIpcList.
                val allChannel = shareViewModel.requestAllChannelFromShare(3, 1)
                if (allChannel != null) {
                    fragment?.setSiteIpcList(siteName?:"", siteId?:"", allChannel, 3)
                }

            }
        }

    }

    fun findFragment() {
        if (fragment == null) {
            fragment =
                supportFragmentManager.findFragmentByTag(ChannelSearchActivity::class.java.simpleName) as DeviceChannelRefreshFragment
        }
    }

    fun addFragment() {
        // The tag check stops a second fragment from being added when one is already attached, for
        // example after the activity is recreated.
        if (supportFragmentManager.findFragmentByTag(ChannelSearchActivity::class.java.simpleName) == null
        ) {
            val subTransaction = supportFragmentManager.beginTransaction()
            fragment = DeviceChannelRefreshFragment().apply {
                this.emptyTips = this@ChannelSearchActivity.resources.getString(R.string.common_no_search_result)
                this.setAutoRefresh(false)
            }
            subTransaction.add(
                R.id.fragment_device_list,
                fragment!!,
                ChannelSearchActivity::class.java.simpleName
            )
            // The transaction runs synchronously, so the fragment is attached before
            // bindingRootView continues.
            subTransaction.commitNowAllowingStateLoss()
        }
    }

    fun parseBundle() {
        siteId = intent.getStringExtra("siteId")
        siteName = intent.getStringExtra("siteName")
    }

    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        super.handleMainEvent(mainEvent)
        when (mainEvent.type) {
            // For this event type the last non-empty search is repeated without passing
            // showLoading; before any search nothing is requested.
            589828 -> {
                if (searchKeyword.isNotEmpty()) {
                    viewModel.requestSiteAllChannel(siteId?:"", siteName?:"", 0, searchKeyword)
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // exitSearch clears the shared list and calls finishActivity after the default back
        // handling.
        exitSearch()
    }

    fun exitSearch(){
        (shareViewModel.channelSearchList.value as MutableList<*>?)?.clear()
        finishActivity()
    }

    override fun hasCustomTitleBar(): Boolean {
        return true
    }

    override fun viewModelClass(): Class<ChannelSearchViewModel> =
        ChannelSearchViewModel::class.java

    companion object
}
