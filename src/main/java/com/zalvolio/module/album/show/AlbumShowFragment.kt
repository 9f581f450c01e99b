/*
 * Shows the locally stored album media in a three-column grid, with a title bar that finishes the
 * activity on the left and opens the modify screen on the right. The adapter is built over the
 * view model's own list instance, so each load refills that list in place. The observer then only
 * has to refresh the adapter and choose between the content and empty states. A tapped cell's grid
 * position, which counts date separator rows, is turned into an index within a media-only copy
 * before the detail screen opens. A main event of type 69905 reloads the data.
 */
package com.zalvolio.module.album.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.nav
import com.zalvolio.common.ext.navigateAction
import com.zalvolio.common.fragment.CommonLceFragment
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.module.album.R
import com.zalvolio.module.album.adapter.AlbumListAdapter
import com.zalvolio.module.album.databinding.AlbumFragmentAlbumShowBinding

class AlbumShowFragment :
    CommonLceFragment<AlbumShowViewModel, AlbumFragmentAlbumShowBinding>() {

    /**
     * Assigned in bindingRootView; any use before then, including from the albumList observer,
     * throws.
     */
    lateinit var adapter: AlbumListAdapter

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AlbumFragmentAlbumShowBinding {
      // attachToParent is false because the fragment framework adds the returned root view itself.
      return AlbumFragmentAlbumShowBinding.inflate(inflater,container,false)

    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        commonTitleBarView?.apply {
            setTitle(R.string.common_album)
            setButtonShow(true, true, false)
            setRightButtonIcon(R.mipmap.common_ic_modify)
            setLeftOnClickListener {
                activity?.finish()
            }
            setRightOnClickListener {
                // This list mixes date separator rows (viewType 1) with media rows, and it is sent
                // to the modify screen in that form.
                val list = viewModel.albumList.value!!

                if (list.isEmpty()){
                    ToastUtils.show(R.string.common_no_image_or_video)
                }else{
                    //跳转到编辑页
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("albumList", list)
                    nav().navigateAction(
                        R.id.action_to_fragment_album_modify,
                        bundle
                    )
                }

            }
        }


        // The adapter holds the same ArrayList instance that loadMediaListFromLocal clears and
        // refills, so no new list has to be handed over later.
        adapter = AlbumListAdapter(viewModel.albumList.value!!)
        binding.include.recyclerView.apply {
            layoutManager = GridLayoutManager(this@AlbumShowFragment.context,3)
            this.adapter = this@AlbumShowFragment.adapter
        }

        // Started after the adapter exists, because the load clears the shared list right away.
        viewModel.loadMediaListFromLocal()

        // The argument is the grid position, separators included. For example, with [sep, A, B,
        // sep, C], tapping position 4 gives real list [A, B, C] and index 2.
        adapter.setOnMediaClickListener {

            val realAlbumList = viewModel.getRealAlbumList()
            ARouter.getInstance().build("/Album/AlbumDetailActivity")
                .withInt("albumListIndex",viewModel.getRealIndex(it,realAlbumList))
                .withParcelableArrayList("albumList",realAlbumList).navigation()
        }

    }

    override fun initObserver() {
        super.initObserver()

        viewModel.albumList.observe(this, Observer {
            it?.let {list ->
                adapter.notifyDataSetChanged()

                viewModel.showContent()
                // Content is shown first, then replaced by the empty view when the load produced
                // no rows at all.
                if (list.size <= 0){
                    viewModel.showEmpty(
                        LceEmptyProperty(getString(R.string.common_no_image_or_video))
                    )
                }
            }
        })
    }

    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        super.handleMainEvent(mainEvent)

        //收到该事件时重新加载本地数据
        if(mainEvent.type == 69905){
            viewModel.loadMediaListFromLocal()
        }
    }

    override fun viewModelClass(): Class<AlbumShowViewModel> {
        return AlbumShowViewModel::class.java
    }

}
