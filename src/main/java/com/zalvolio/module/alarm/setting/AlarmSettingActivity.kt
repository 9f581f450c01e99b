/*
 * Settings screen with two switches, one for app notifications and one for email. When the root
 * view is bound, saved states are read from SharedPrefUtils into the shared appViewModel LiveData,
 * and the observers copy them onto the switches. Touching a switch sends editPushConfig with the
 * requested new state instead of toggling it locally. 400 ms after the view loads, the view model
 * fetches the push config. On destroy, the switches' current states are written back under the
 * same preference keys.
 */
package com.zalvolio.module.alarm.setting

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.base.ext.clearMessageQueue
import com.zalvolio.base.ext.postDelaySafe
import com.zalvolio.base.utils.SharedPrefUtils
import com.zalvolio.common.activity.CommonShareVMLceActivity
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ext.lastTouchTimeTag
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.databinding.AlarmSettingActivityBinding

@Route(path = "/Alarm/AlarmSettingActivity")
class AlarmSettingActivity :
    CommonShareVMLceActivity<AlarmSettingViewModel, AlarmSettingActivityBinding>() {
    override fun initObserver() {
        // Null values are skipped, so a switch keeps its previous state until a non-null value
        // arrives.
        appViewModel.appNotificationOpen.observe(this) {
            it?.let { binding.messageSwitch.isChecked = it }
        }
        appViewModel.appEmailOpen.observe(this) {
            it?.let { binding.emailSwitch.isChecked = it }
        }
    }

    /**
     * 创建 ViewModel
     */
    override fun viewModelClass(): Class<AlarmSettingViewModel> =
        AlarmSettingViewModel::class.java

    override fun onViewLoaded() {
        super.onViewLoaded()
        postDelaySafe(delay = 400L) {
            viewModel.getPushConfig()
        }
    }

    override fun onDestroy() {
        // Saved before super.onDestroy, while binding is still usable; these keys are the ones
        // read back in bindingRootView.
        SharedPrefUtils.setParam("appNotifyOpen", binding.messageSwitch.isChecked)
        SharedPrefUtils.setParam("appEmailOpen", binding.emailSwitch.isChecked)
        clearMessageQueue()
        super.onDestroy()
    }

    /**
     * 初始化 ViewBinding
     */
    override fun bindingView(inflater: LayoutInflater): AlarmSettingActivityBinding =
        AlarmSettingActivityBinding.inflate(layoutInflater)

    /**
     * 初始化 ViewBinding 根布局后回调
     */
    override fun bindingRootView(rootView: View) {
        setStatusBarColor(
            resources.getColor(R.color.common_page_bg_color)
        )
        commonTitleBarView?.run {
            setTitle(getString(R.string.common_info_setting)).setTitleSize(R.dimen.text_size_32px)
                .setLeftButtonIcon(R.mipmap.common_iv_left_arrow)
                .setButtonShow(true, false, false)
                .setLeftOnClickListener {
                    finishActivity()
                }

        }
        // Defaults to false when nothing is saved; LiveData hands its latest value to active
        // observers, so the switches pick these up through initObserver.
        appViewModel.appNotificationOpen.value = SharedPrefUtils.getParam("appNotifyOpen", false) as Boolean
        appViewModel.appEmailOpen.value = SharedPrefUtils.getParam("appEmailOpen", false) as Boolean

        binding.emailSwitch.let {
            // Seeding the tag with the current time means the first ACTION_DOWN reads a nonzero
            // timestamp.
            if (it.getTag(lastTouchTimeTag) == null) {
                it.setTag(lastTouchTimeTag, System.currentTimeMillis())
            }
            it.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    // Returning true for every event consumes it, so the switch never toggles
                    // itself on touch; its checked state changes only through the observers.
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        val currentTimeMillis = System.currentTimeMillis()
                        val lastClickTimeStamp = it.getTag(lastTouchTimeTag) as Long? ?: 0L
                        // A press is dropped only when the stored time is later than now: stored
                        // 1000 and now 900 gives -100, so the touch is ignored, while any
                        // non-negative gap passes.
                        if (lastClickTimeStamp != 0L && currentTimeMillis - lastClickTimeStamp < 0) {
                            return true
                        }
                        it.setTag(lastTouchTimeTag, currentTimeMillis)
                        // Sends the opposite of the current state: 1 when the switch is off, 0
                        // when it is on.
                        viewModel.editPushConfig(if (!binding.emailSwitch.isChecked) 1 else 0)
                    } else if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    }
                    return true
                }
            })
        }

        binding.messageSwitch.let {
            if (it.getTag(lastTouchTimeTag) == null) {
                it.setTag(lastTouchTimeTag, System.currentTimeMillis())
            }
            it.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        val currentTimeMillis = System.currentTimeMillis()
                        val lastClickTimeStamp = it.getTag(lastTouchTimeTag) as Long? ?: 0L
                        if (lastClickTimeStamp != 0L && currentTimeMillis - lastClickTimeStamp < 0) {
                            return true
                        }
                        it.setTag(lastTouchTimeTag, currentTimeMillis)
                        // Same flow as the email switch, but the value goes to the mainSwitch
                        // parameter.
                        viewModel.editPushConfig(mainSwitch = if (!binding.messageSwitch.isChecked) 1 else 0)
                    } else if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    }
                    return true
                }
            })
        }
    }
}
