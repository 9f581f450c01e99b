/*
 * Builds the account page: a header showing the user's avatar and account name, a management
 * panel, and a list of page entries, each opening another screen by ARouter path. Profile data
 * reaches the header in two ways. lazeLoadData asks MineViewModel to request the profile, and the
 * userProfile observer fills in the header. onResume also fills it straight from
 * UserProfileSingle. The list rows come from pageEnterList through MinePageEnterAdapter, and a tap
 * reports the row position, which is looked up in that same list. The status bar is made
 * transparent while the page is resumed and set back to the page background colour on pause.
 */
package com.zalvolio.module.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.common.bean.UserProfileSingle
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.maxHeight
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.fragment.CommonLceFragment
import com.zalvolio.common.ui.customview.LinearDivideDecoration
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.module.account.databinding.AccountFragmentMineBinding

/**
 * ARouter registers this fragment under this path, so other modules can get it by path without a
 * compile-time reference to the class.
 */
@Route(path = "/Account/MineFragment")
class MineFragment : CommonLceFragment<MineViewModel, AccountFragmentMineBinding>() {
    /**
     * Display order of the entry rows. The click handler in initRV indexes this list by adapter
     * position, so reordering entries here changes both the display and the routing together.
     */
    private val pageEnterList = mutableListOf<PageEnterInfo>().apply {
        add(
            PageEnterInfo(
                PageEnterEnum.Setting,
                R.mipmap.account_ic_setting,
                R.string.common_setting
            )
        )
        add(
            PageEnterInfo(
                PageEnterEnum.Album,
                R.mipmap.account_ic_album,
                R.string.common_album
            )
        )
        add(
            PageEnterInfo(
                PageEnterEnum.Download,
                R.mipmap.account_ic_download,
                R.string.common_download
            )
        )
        add(
            PageEnterInfo(
                PageEnterEnum.About,
                R.mipmap.account_ic_about,
                R.string.common_about
            )
        )
    }
    /**
     * Assigned in initRV. Using it before bindingRootView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var minePageEnterAdapter: MinePageEnterAdapter

    override fun viewModelClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?) =
        AccountFragmentMineBinding.inflate(inflater, container, false)

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        initRV()
        initListener()
    }

    override fun lazeLoadData() {
        super.lazeLoadData()
        // Only starts the request. The result arrives through userProfile, which is observed in
        // initObserver.
        viewModel.requestUserProfile()
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.userProfile.observe(this) {
            // A null profile is ignored, so the header keeps the values that onResume set from
            // UserProfileSingle.
            if (it != null) {
                setAvatar(it.avatarImageUrl)
                binding.tvAccount.text = it.accountName
            }
        }
    }

    override fun hasCustomTitleBar() = true

    fun initRV() {
        //分隔线
        val divideDecoration =
            LinearDivideDecoration(
                requireContext(),
                LinearLayout.VERTICAL,
                R.drawable.common_rv_divider_gray,
                56f
            )
        minePageEnterAdapter = MinePageEnterAdapter(pageEnterList)
        binding.rvPageEnter.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(divideDecoration)
            adapter = minePageEnterAdapter
            // Deferred with post so maxHeight runs after the RecyclerView has been attached and
            // laid out.
            post {
                binding.rvPageEnter.maxHeight(4f)
            }
        }
        minePageEnterAdapter.setOnItemClick {
            // The position from the adapter maps back into pageEnterList. For example, position 1
            // is Album and opens /Album/AlbumActivity.
            when (pageEnterList[it].enum) {
                PageEnterEnum.Setting -> ARouter.getInstance()
                    .build("/Main/SettingActivity").navigation()

                PageEnterEnum.Feedback -> {
                }

                PageEnterEnum.Album -> ARouter.getInstance()
                    .build("/Album/AlbumActivity").navigation()

                PageEnterEnum.Download -> ARouter.getInstance()
                    .build("/Download/DownLoadActivity").navigation()

                PageEnterEnum.About -> ARouter.getInstance()
                    .build("/Main/AboutActivity").navigation()

                else -> {}
            }
        }
    }

    fun initListener() {
        // Tapping the avatar header opens account management.
        binding.clAvatar.clickNoRepeat {
            ARouter.getInstance()
                .build("/Account/AccountManagementActivity").navigation()
        }
        binding.includeMineManage.tvCloudStorage.clickNoRepeat {
        }
        binding.includeMineManage.tvSiteManage.clickNoRepeat {
            ARouter.getInstance()
                .build("/Device/SiteManagementActivity").navigation()
        }
        binding.includeMineManage.tvDeviceManage.clickNoRepeat {
            ARouter.getInstance()
                .build("/Device/DeviceManagementActivity").navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Transparent only while this page is resumed. onPause restores the normal page background
        // colour.
        setStatusBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.zxing_transparent
            )
        )
        // Refilled from the shared UserProfileSingle on every resume, so the header shows current
        // values without waiting for a new request.
        binding.tvAccount.text = UserProfileSingle.accountName
        setAvatar(UserProfileSingle.avatarImageUrl)
    }

    override fun onPause() {
        super.onPause()
        setStatusBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.common_page_bg_color
            )
        )
    }

    /**
     * A null or empty URL skips the image loader and shows the placeholder directly. Otherwise the
     * URL is loaded as a circular image, with the same placeholder passed to the loader.
     */
    fun setAvatar(url: String?) {
        if (url.isNullOrEmpty()) {
            binding.ivAccount.setImageResource(R.mipmap.common_ic_big_circle_avatar_placeholder)
        } else {
            GlideUtils.loadCircleImage(
                requireContext(),
                binding.ivAccount,
                url,
                R.mipmap.common_ic_big_circle_avatar_placeholder
            )
        }
    }

    companion object
}
