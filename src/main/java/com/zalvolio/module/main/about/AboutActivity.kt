/*
 * Shows the About screen, with the app version, a list of info and link rows, and a hidden debug
 * entry. The list starts with a device row and three link rows. Tapping the logo five or more
 * times, with less than a second between taps, and then long-pressing it stores the appDebugModel
 * flag and appends a Debug row. Tapping a row routes through ARouter either to another activity or
 * to a web page loaded from a language-specific asset file.
 */
package com.zalvolio.module.main.about

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.base.utils.AppUtils
import com.zalvolio.base.utils.SharedPrefUtils
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.ui.customview.LinearDivideDecoration
import com.zalvolio.module.main.R
import com.zalvolio.module.main.databinding.MainActivityAboutBinding

@Route(path = "/Main/AboutActivity")
class AboutActivity : CommonLceActivity<AboutViewModel, MainActivityAboutBinding>() {

    val singleItems = ArrayList<SingleItem>()

    init {
        // Inserted at index 0 so the device row stays first; it shows literal text instead of a
        // string resource and is marked not clickable.
        singleItems.add(0, SingleItem(ItemEnum.Info, text = "Android ${Build.VERSION.RELEASE}-${Build.MODEL}", clickAble = false))
        singleItems.add(SingleItem(ItemEnum.UserExp, textId = R.string.common_user_experience))
        singleItems.add(SingleItem(ItemEnum.Privacy, textId = R.string.common_privacy_statement))
        singleItems.add(SingleItem(ItemEnum.Service, textId = R.string.common_service_agreement))
    }

    /**
     * Counts consecutive logo taps that each land within CLICK_INTERNAL of the previous one;
     * reaching MAX_CLICK_NUM arms the long-press switch.
     */
    var clickNum = 0
    val MAX_CLICK_NUM = 5;
    /**
     * Starts at 0, so the first tap always falls outside the interval and sets clickNum to 1.
     */
    var lastClickTimeStamp = 0L;
    var CLICK_INTERNAL = 1000L;
    lateinit var mAdapter: SingleItemAdapter;

    override fun enableLoginIntercept(): Boolean {
        return false;
    }

    override fun bindingView(inflater: LayoutInflater): MainActivityAboutBinding {
        return MainActivityAboutBinding.inflate(inflater);
    }

    override fun viewModelClass(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        var rlTitle = commonTitleBarView?.setTitle(R.string.common_about);
        rlTitle?.setLeftOnClickListener {
            finish();
        }

        binding.tvAppVersion.text = "V${AppUtils.getVersionNameWithCode(this)}"
        initRV();

        refreshDebugView();

        // Returning the result of changeToDebug marks the long press as consumed only when debug
        // mode was actually switched on.
        binding.ivLogo.setOnLongClickListener {
            changeToDebug();
        }

        binding.ivLogo.setOnClickListener {
            // Once the debug flag is stored, taps are no longer counted.
            if (SharedPrefUtils.getParam("appDebugModel", false) as Boolean) {
                return@setOnClickListener
            }
            // For example, taps at 0, 600, 1200, 1800 and 2400 ms are each under 1000 ms apart and
            // give counts 1 to 5; a gap of 1000 ms or more restarts the count at 1.
            if (System.currentTimeMillis() - lastClickTimeStamp < CLICK_INTERNAL) {
                clickNum += 1;
            } else {
                clickNum = 1;
            }
            lastClickTimeStamp = System.currentTimeMillis();
        }
    }

    /**
     * 刷新Debug
     */
    fun refreshDebugView() {
        // The stored flag is read on every opening, so once debug mode is enabled the Debug row
        // appears each time and the list is rebuilt to include it.
        if (SharedPrefUtils.getParam("appDebugModel", false) as Boolean) {
            singleItems.add(SingleItem(ItemEnum.Debug, textId = R.string.common_debug))
            initRV();
        }
    }

    /**
     * 开始debug模式
     */
    fun changeToDebug(): Boolean {
        if (clickNum >= MAX_CLICK_NUM) {
            SharedPrefUtils.setParam("appDebugModel", true);
            refreshDebugView();
            // Resetting the count, together with taps being ignored while the flag is set, keeps
            // clickNum at 0 so a later long press returns false.
            clickNum = 0;
            return true;
        }
        return false;
    }

    fun initRV() {
        // A new adapter is built over the current singleItems, so rows added to the list show up
        // only after this method runs again.
        mAdapter = SingleItemAdapter(singleItems);
        var decoration = LinearDivideDecoration(
            this,
            orientation = RecyclerView.VERTICAL,
            resId = R.drawable.common_rv_divider_gray,
            padEnd = 16f
        )


        binding.rvList.layoutManager = LinearLayoutManager(this);
        binding.rvList.addItemDecoration(decoration);
        binding.rvList.adapter = mAdapter;

        mAdapter.setOnItemClick {
            // Info rows fall into the empty else branch, so a tap on them does nothing.
            when (it.enum) {
                ItemEnum.UserExp -> {
                    gotoUserExp();
                }
                ItemEnum.Privacy -> {
                    gotoPrivacy()
                }
                ItemEnum.Service -> {
                    gotoService();
                }
                ItemEnum.Debug -> {
                    gotoDebug();
                }
                else -> {
                }
            }
        }
    }


    fun gotoDebug() {
        ARouter.getInstance().build("/Main/DebugActivity").navigation()
    }

    fun gotoUserExp() {
        ARouter.getInstance().build("/Main/UserExpActivity").navigation()
    }

    fun gotoPrivacy() {
        // The asset folder comes from the language string resource, so each locale loads its own
        // copy of the page in the shared web activity.
        ARouter.getInstance().build("/Common/CommonWebActivity")
            .withString(
                "webUrl",
                "file:///android_asset/h5/${getString(R.string.language)}/PrivacyStatement.html"
            )
            .withString(
                "webTitle",
                getString(R.string.common_privacy_statement)
            )
            .navigation()
    }

    fun gotoService() {
        // Works like gotoPrivacy but passes the service agreement file and its title.
        ARouter.getInstance().build("/Common/CommonWebActivity")
            .withString(
                "webUrl",
                "file:///android_asset/h5/${getString(R.string.language)}/ServiceAgreements.html"
            )
            .withString(
                "webTitle",
                getString(R.string.common_service_agreement)
            )
            .navigation()
    }

}
