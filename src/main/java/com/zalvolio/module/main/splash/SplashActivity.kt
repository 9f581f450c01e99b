/*
 * Shows the launch screen, then after a 1.5 second delay either moves on to the main or login
 * screen or, on a first run or after a version change, reveals a three-page guide. needShowGuid
 * reads the stored first-open flag and version, which bindingRootView then overwrites. The guide's
 * pager and radio-group indicator are kept in step through curPos. jump also runs when a main
 * event of the matching type arrives.
 */
package com.zalvolio.module.main.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.base.fragment.BaseFragment
import com.zalvolio.base.ext.navigationBarExist
import com.zalvolio.base.ext.navigationHeight
import com.zalvolio.base.ext.noNull
import com.zalvolio.base.ext.postDelay
import com.zalvolio.base.utils.SharedPrefUtils
import com.zalvolio.common.activity.CommonActivity
import com.zalvolio.common.ext.fitInToStatusBar
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.utils.StatusBarUtils
import com.zalvolio.module.main.MainFragmentPagerAdapter
import com.zalvolio.module.main.databinding.MainActivitySplashBinding
import com.zalvolio.module.main.databinding.MainFragmentGuidBinding
import com.zalvolio.module.main.splash.fragment.GuidFragment
import com.zalvolio.module.main.splash.fragment.GuidViewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : CommonActivity<SplashViewModel, MainActivitySplashBinding>() {
    override fun bindingView(inflater: LayoutInflater): MainActivitySplashBinding {
        return MainActivitySplashBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)

        fitInToStatusBar(fit = false)

        // This must be read before the two setParam calls below, which mark the app as opened and
        // store the current version; read afterwards, it would report that no guide is needed.
        val needShow = needShowGuid()

        postDelay(delay = 1500) {
            if (!needShow) {
                jump()
            } else {
                showGuide()
            }
        }

        SharedPrefUtils.setParam("appFirstOpen", false)
        SharedPrefUtils.setParam("appVersion", getPackageVersionName(this, packageName))
    }


    companion object{
        /**
         * Returns the versionName for pkgName, or null when the lookup throws, including when a
         * null pkgName fails the !! check.
         */
        fun getPackageVersionName(context: Context, pkgName: String?) = try {
            val packageManager = context.packageManager
            packageManager.getPackageInfo(pkgName!!, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    fun needShowGuid(): Boolean {
        var res = SharedPrefUtils.getParam("appFirstOpen", true) as Boolean
        // A first open always shows the guide. Otherwise the guide shows when the installed and
        // stored versions differ after every v or V is removed, so "v1.2" matches "1.2", but "1.3"
        // against a stored "1.2" shows it.
        res = if (res) {
            true
        } else {
            getPackageVersionName(this, packageName).noNull().replace("v", "", true) !=
                    (SharedPrefUtils.getParam("appVersion", "") as String?).noNull().replace("v", "", true)
        }

        return res
    }

    fun showGuide() {
        fitInToStatusBar()
        binding.guidCons.alpha = 0f
        binding.guidCons.visibility = View.VISIBLE
        binding.guidCons.animate().setDuration(500).alpha(1f).start()

        // Only when a navigation bar is present is the bottom margin reset to navigation height
        // minus status bar height minus the old bottom margin, e.g. 48 - 24 - 0 gives 24.
        if (this.navigationBarExist()) {
            val params = binding.guidCons.layoutParams as ViewGroup.MarginLayoutParams
            val marginLayoutParams: ViewGroup.MarginLayoutParams =
                params.apply {
                    setMargins(
                        leftMargin,
                        topMargin,
                        rightMargin,
                        navigationHeight() - StatusBarUtils.getStatusBarHeight(this@SplashActivity) - bottomMargin
                    )
                }
            binding.guidCons.layoutParams = marginLayoutParams
        }

        // Three guide pages, each told its index 0, 1 or 2 through the guidPos argument.
        val list = ArrayList<BaseFragment<GuidViewModel, MainFragmentGuidBinding, LceLoadingProperty, LceErrorProperty, LceEmptyProperty>>()
        list.add(GuidFragment().apply {
            arguments = Bundle().apply {
                putInt("guidPos", 0)
            }
        })
        list.add(GuidFragment().apply {
            arguments = Bundle().apply {
                putInt("guidPos", 1)
            }
        })
        list.add(GuidFragment().apply {
            arguments = Bundle().apply {
                putInt("guidPos", 2)
            }
        })

        // A limit of 3 keeps the other guide pages loaded whichever page is current.
        binding.viewPager2.offscreenPageLimit = 3
        binding.viewPager2.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Records the page and checks the indicator button at the same index, so
                // indicateRg needs a RadioButton child for each page.
                curPos = position
                val childView = binding.indicateRg.getChildAt(position) as RadioButton
                childView.isChecked = true
            }

        })
        binding.viewPager2.adapter = MainFragmentPagerAdapter(this, list)
        binding.indicateRg.setOnCheckedChangeListener { group, i ->
            var tmpPos = 0
            for (pos in 0 until group.childCount) {
                val childView = group.getChildAt(pos) as RadioButton
                if (childView.isChecked) {
                    tmpPos = pos
                }
            }
            // Skipping when the checked index already equals curPos stops a page change, which
            // checks a button, from setting currentItem again through this listener.
            if (tmpPos != curPos) {
                binding.viewPager2.currentItem = tmpPos
            }
        }
    }

    /**
     * Index of the page last selected in viewPager2, shared by the pager callback and the radio
     * group listener.
     */
    var curPos = 0

    fun jump() {
        // isLogin must hold a value here. A logged-in user goes to the destination resolved for
        // the MainActivity route, with this activity's launch extras copied onto the new intent.
        // Otherwise the login screen opens in a cleared new task. Both paths finish the splash.
        if (appViewModel.isLogin.value!!) {
            val postcard = ARouter.getInstance().build("/Main/MainActivity")
            LogisticsCenter.completion(postcard)
            val intent = Intent(this, postcard.destination).apply {
                putExtras(intent)
            }
            startActivity(intent)
        } else {
            ARouter.getInstance().build("/Account/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
        }

        finish()
    }



    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        super.handleMainEvent(mainEvent)
        // Event type 196609 moves on at once instead of waiting for the timer.
        if (mainEvent.type == 196609) {
            jump()
        }
    }


    override fun viewModelClass() = SplashViewModel::class.java
    override fun enableLoginIntercept() = false
}
