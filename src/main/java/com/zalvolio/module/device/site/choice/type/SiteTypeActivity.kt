/*
 * Lets the user pick a site type from a list and returns the chosen code to the caller.
 * bindingRootView reads the current code from the launching intent, asks the view model to load
 * the list with it, and builds the adapter over the view model's simpleChoiceList value. The
 * observer redraws the list whenever that LiveData changes. Tapping a row sends its id back under
 * "siteTypeCode" with result code 1 and closes the screen.
 */
package com.zalvolio.module.device.site.choice.type

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.common.ui.customview.CommonTitleBarView
import com.zalvolio.common.ui.customview.LinearDivideDecoration
import com.zalvolio.common.ui.simplechoice.SimpleChoice
import com.zalvolio.common.ui.simplechoice.SimpleChoiceAdapter
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceActivitySiteTypeBinding

/**
 * 场所类型选择
 */
@Route(path = "/Device/SiteTypeActivity")
class SiteTypeActivity :
    CommonLceActivity<SiteTypeViewModel,DeviceActivitySiteTypeBinding>() {


    /**
     * Code passed in by the caller; becomes null if the intent has no "siteTypeCode" extra.
     */
    var selectSiteType: String? = ""

    lateinit var adapter: SimpleChoiceAdapter

    override fun viewModelClass(): Class<SiteTypeViewModel> {
        return SiteTypeViewModel::class.java
    }

    override fun bindingView(inflater: LayoutInflater): DeviceActivitySiteTypeBinding {
        return DeviceActivitySiteTypeBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        setTranslucent(0)
        // Must run before the request below so the view model receives the incoming code.
        parseBundle()
        viewModel.requestSiteTypeList(selectSiteType)



        commonTitleBarView
            ?.setLeftOnClickListener { finish() }
            ?.setTitle(R.string.common_site_type_choice)
            ?.setBarBackgroundColorRes(R.color.white)


        // simpleChoiceList must already hold a non-null value here, or the !! throws.
        adapter = SimpleChoiceAdapter(this, viewModel.simpleChoiceList.value!!)
        adapter.setOnItemClick {
            val intent = Intent()
            // The callback argument is the clicked position, used as an index into the same list.
            intent.putExtra("siteTypeCode", viewModel.simpleChoiceList.value!![it].id)
            setResult(1, intent)
            finish()
        }
        binding.recyclerView.addItemDecoration(
            LinearDivideDecoration(this, LinearLayoutManager.VERTICAL,
            com.zalvolio.common.R.drawable.common_rv_divider_gray,16f)
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }
    override fun initObserver() {
        super.initObserver()
        viewModel.simpleChoiceList.observe(this, Observer {
            it?.let {
                // Null emissions are skipped; any non-null update redraws every row.
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        })
    }
    fun parseBundle() {
        selectSiteType = intent.getStringExtra("siteTypeCode")
    }
}
