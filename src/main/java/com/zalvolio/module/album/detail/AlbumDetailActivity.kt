/*
 * Shows a swipeable pager of photos and videos passed in through the launching intent, with
 * delete, save and share actions that act on the page currently shown. bindingRootView first
 * copies the intent data into the view model, then builds the adapter from the view model's album
 * list, so that list must be set before the adapter is created. Each action passes the pager's
 * current index to the view model. initObserver reacts to a successful delete by removing that
 * page and updating the title, and the action buttons are hidden once the list is empty. Leaving
 * the screen posts an event bus message before finishing.
 */
package com.zalvolio.module.album.detail

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.sdk.player.local.LocalPlayerActivity
import com.sdk.player.local.utils.Constant
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ui.customview.ReconfirmDialog
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.utils.PermissionPageManagement
import com.zalvolio.module.album.R
import com.zalvolio.module.album.adapter.AlbumDetailAdapter
import com.zalvolio.module.album.databinding.AlbumActivityAlbumDetailBinding
import java.io.File
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus

@Route(path = "/Album/AlbumDetailActivity")
class AlbumDetailActivity : CommonLceActivity<AlbumDetailViewModel, AlbumActivityAlbumDetailBinding>() {
    /**
     * Starting page index, read from the intent in parseBundle; reading it before then throws
     * because of the notNull delegate.
     */
    var initPage by Delegates.notNull<Int>()

    lateinit var adapter: AlbumDetailAdapter

    lateinit var rxPermissions: RxPermissions

    /**
     * Both dialogs are created on first use and reused on later clicks.
     */
    var deleteDialog: ReconfirmDialog? = null
    var permissionHintDialog:ReconfirmDialog? = null

    override fun bindingView(inflater: LayoutInflater): AlbumActivityAlbumDetailBinding {
        return AlbumActivityAlbumDetailBinding.inflate(inflater)
    }

    override fun viewModelClass(): Class<AlbumDetailViewModel> = AlbumDetailViewModel::class.java

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        rxPermissions = RxPermissions(this)
        // Must run before the adapter is built below, which force-unwraps the view model's album
        // list that parseBundle fills.
        parseBundle()
        getCommonTitleBarView()?.apply {
            setTitleMarquee()
            setLeftOnClickListener {
                finish()
            }
        }
        adapter = AlbumDetailAdapter(viewModel.albumList.value!!)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setPageTitle(position)
            }
        })
        binding.viewPager.setCurrentItem(initPage,false)

        binding.ivDelete.clickNoRepeat{
            deleteDialog = deleteDialog ?: ReconfirmDialog(this@AlbumDetailActivity)
            deleteDialog?.setTitleText(R.string.common_sure_delete)?.onSure{
                viewModel.delete(binding.viewPager.currentItem)
            }?.show()
        }

        binding.ivSave.clickNoRepeat {
            val needPermissions = mutableListOf<String>()
            // From API 33 storage access is requested per media type instead of through the broad
            // storage permissions, so the requested set depends on the SDK level.
            if (Build.VERSION.SDK_INT >= 33) {
                needPermissions.add(Manifest.permission.READ_MEDIA_AUDIO)
                needPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                needPermissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                needPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // requestEachCombined emits one combined result, granted only when every permission in
            // the set is granted. The settings dialog appears only when a denial comes with no
            // rationale to show; an ordinary denial does nothing.
            rxPermissions.requestEachCombined(*needPermissions.toTypedArray()).subscribe {
                if (it.granted) {
                    viewModel.saveToAlbum(this@AlbumDetailActivity, binding.viewPager.currentItem)
                } else if (!it.shouldShowRequestPermissionRationale) {
                    permissionHintDialog = permissionHintDialog ?:
                            ReconfirmDialog(this@AlbumDetailActivity)
                    permissionHintDialog?.setTitleText(R.string.common_hint_file_permission)
                        ?.onSure{
                            PermissionPageManagement.goToSetting(this@AlbumDetailActivity)
                        }?.show()
                }
            }
        }
        binding.ivShare.clickNoRepeat {
            viewModel.share(this@AlbumDetailActivity,binding.viewPager.currentItem)
        }
        adapter.setOnVideoClickListener {
            // Items without a file path are ignored. Otherwise the local player is opened with a
            // URI found by the view model and the file name as its title.
            viewModel.albumList.value!![it].filePath?.let { filePath ->
                val intent = Intent(this@AlbumDetailActivity, LocalPlayerActivity::class.java).apply {
                    putExtra(Constant.KEY_SOURCE_TYPE, Constant.PlayerSourceType.LOCAL.ordinal)
                    putExtra(Constant.KEY_URI, viewModel.findUri(this@AlbumDetailActivity,filePath))
                    putExtra(Constant.KEY_TITLE, File(filePath).name)
                }
                startActivity(intent)
            }
        }
        refreshPage()
    }

    override fun initObserver() {
        super.initObserver()
        // A value already held when observing starts belongs to an earlier screen instance and
        // is not a new deletion.
        var skipReplay = viewModel.deleteSuccess.value == true
        viewModel.deleteSuccess.observe(this){
            if(skipReplay) {
                skipReplay = false
                return@observe
            }
            if(it == true) {
                // The pager still points at the deleted item here. After notifyItemRemoved the
                // current item may change, so the title update is delayed and reads the current
                // item again.
                val index = binding.viewPager.currentItem
                adapter.notifyItemRemoved(index)
                binding.viewPager.postDelayed({
                    setPageTitle(binding.viewPager.currentItem)
                }, 200L)
                refreshPage()
                // When the last item has been deleted, the view model is asked to show the empty
                // state.
                if(viewModel.albumList.value!!.size <= 0){
                    viewModel.showEmpty(LceEmptyProperty(getString(R.string.common_no_image_or_video)))
                }
            }
        }
    }

    fun refreshPage(){
        // With no items the buttons are hidden and the title is replaced; with items the title is
        // left to setPageTitle.
        val show = viewModel.albumList.value!!.size > 0
        binding.ivShare.visibility = if(show) View.VISIBLE else View.GONE
        binding.ivSave.visibility = if(show) View.VISIBLE else View.GONE
        binding.ivDelete.visibility = if(show) View.VISIBLE else View.GONE
        if(!show){
            getCommonTitleBarView()?.setTitle(R.string.common_no_image_or_video)
        }
    }

    fun parseBundle(){
        // A missing list leaves the view model's list unchanged, and a missing index defaults to
        // the first page.
        val albumList = intent.getParcelableArrayListExtra<MediaItem>("albumList")
        initPage = intent.getIntExtra("albumListIndex",0)
        if (albumList != null) {
            viewModel.initAlbumList(albumList)
        }
    }

    fun setPageTitle(position:Int){
        getCommonTitleBarView()?.let { titleBar ->
            val list = viewModel.albumList.value!!
            // These checks stop an index past the end from throwing, for example position 3 in a
            // two-item list after a delete.
            if(list.size > 0) {
                if(position < list.size) {
                    titleBar.setTitle(list[position].fileShowName)
                }
            }
        }
    }

    override fun finish() {
        // Posted before super.finish, so the event goes out whenever this screen closes, including
        // through the title bar's back button.
        EventBus.getDefault().post(MessageMainEvent(69905))
        super.finish()
    }
}
