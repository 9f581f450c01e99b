/*
 * Shows a three-column grid of media items from the fragment arguments and lets the user select
 * them, delete the selection after confirming, or save it to the device album once storage or
 * media permissions are granted. The list lives in the view model's albumList, which the adapter
 * also reads. Clicks forward to view model toggle, delete and save calls, and the observers in
 * initObserver refresh the grid and the title icon and leave the screen on success. Because those
 * observers use adapter, bindingRootView must assign it before any list or delete result arrives.
 */
package com.zalvolio.module.album.modify

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.fragment.CommonLceFragment
import com.zalvolio.common.ui.customview.ReconfirmDialog
import com.zalvolio.common.utils.PermissionPageManagement
import com.zalvolio.module.album.R
import com.zalvolio.module.album.adapter.AlbumListAdapter
import com.zalvolio.module.album.databinding.AlbumFragmentAlbumModifyBinding
import org.greenrobot.eventbus.EventBus

@SuppressLint("CheckResult")
class AlbumModifyFragment(
) : CommonLceFragment<AlbumModifyViewModel, AlbumFragmentAlbumModifyBinding>() {

    lateinit var rxPermissions: RxPermissions
    lateinit var adapter: AlbumListAdapter

    var deleteDialog: ReconfirmDialog? = null
    var permissionHintDialog: ReconfirmDialog? = null

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AlbumFragmentAlbumModifyBinding.inflate(inflater, container, false)

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)

        rxPermissions = RxPermissions(this)

        // Arguments are parsed only when the view model has no list yet, so a list it already
        // holds is not replaced when the view is rebuilt.
        if (viewModel.albumList.value.isNullOrEmpty()) {
            parseBundle()
        }

        commonTitleBarView?.apply {
            setTitle(R.string.common_album)
            setButtonShow(true, true, false)
            setRightButtonIcon(R.mipmap.common_ic_select_null)
            setLeftOnClickListener { activity?.onBackPressed() }
            // 全选 / 取消全选
            setRightOnClickListener {
                // The icon is not set here; it follows viewModel.toggle through the observer in
                // initObserver.
                viewModel.setToggleAll()
                viewModel.toggleAll()
            }
        }

        // The !! throws if neither the view model nor the arguments supplied a list.
        adapter = AlbumListAdapter(viewModel.albumList.value!!)
        binding.include.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.include.recyclerView.adapter = adapter
        (binding.include.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        adapter.setOnDateClickListener {
            viewModel.toggleGroup(it)
        }
        adapter.setOnMediaClickListener {
            viewModel.toggleMediaItem(it)
        }

        binding.ivDelete.clickNoRepeat {
            // The selection is captured at click time, and that captured list is what onSure later
            // deletes.
            val selectedMediaList = viewModel.getSelectedMediaList()
            if (selectedMediaList.size <= 0) {
                ToastUtils.show(R.string.common_select_one_file_please)
                return@clickNoRepeat
            }
            // The dialog is created once and reused; its title and onSure are set again on each
            // click, so confirming always deletes the latest captured selection.
            if (deleteDialog == null) {
                deleteDialog = ReconfirmDialog(context!!)
            }
            deleteDialog?.setTitleText(R.string.common_sure_delete)
                ?.onSure {
                    viewModel.delete(selectedMediaList)
                }
                ?.show()

        }

        binding.ivSave.clickNoRepeat {
            val permissions = ArrayList<String>()
            // From API 33 (TIRAMISU) storage access uses the separate audio, image and video
            // permissions; older versions ask for read and write external storage instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // requestEachCombined emits one combined result: granted only when every permission is
            // granted, and rationale when any denied one can still be asked again.
            rxPermissions.requestEachCombined(*permissions.toTypedArray()).subscribe { permission ->
                if (permission.granted) {
                    viewModel.saveToAlbum(requireContext())
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                } else {
                    // Denied permission with ask never again
                    // Need to go to the settings
                    //用户拒绝了该权限，并且选中『不再询问』（Never ask again）,提示跳转设置
                    if (permissionHintDialog == null) {
                        // This dialog is also reused, and its confirm action sends the user to the
                        // app's settings page to grant the permission by hand.
                        permissionHintDialog = ReconfirmDialog(requireContext())
                    }
                    permissionHintDialog?.setTitleText(R.string.common_hint_file_permission)
                        ?.onSure {
                            activity?.let { activity ->
                                PermissionPageManagement.goToSetting(activity)
                            }
                        }
                        ?.show()

                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.toggle.observe(this) {
            it?.let { flag ->
                val resId = if (flag)
                    R.mipmap.common_ic_collection_selected
                else
                    R.mipmap.common_ic_select_null
                commonTitleBarView?.setRightButtonIcon(resId)
            }
        }

        viewModel.albumList.observe(this) {
            it?.let { list ->
                adapter.notifyItemRangeChanged(0, list.size)
                viewModel.showContent()
            }
        }
        viewModel.deleteSuccess.observe(this) {
            if (it != null && it) {
                // A full refresh is used because deletion changes the item count; when nothing is
                // left, the screen closes.
                adapter.notifyDataSetChanged()
                if (viewModel.albumList.value!!.size <= 0) {
                    activity?.onBackPressed()
                }
            }
        }
        viewModel.saveSuccess.observe(this) {
            if (it != null && it) {
                activity?.onBackPressed()
            }
        }
    }

    fun parseBundle() {
        arguments?.getParcelableArrayList<MediaItem>("albumList")?.let {
            viewModel.initAlbumList(it)
        }
    }

    override fun onBackPressed(): Boolean {
        // Subscribers are told through EventBus before the view model state is reset; the base
        // class result decides whether the back press is consumed.
        EventBus.getDefault().post(MessageMainEvent(69905))
        viewModel.reset()
        return super.onBackPressed()
    }

    override fun viewModelClass() = AlbumModifyViewModel::class.java
}
