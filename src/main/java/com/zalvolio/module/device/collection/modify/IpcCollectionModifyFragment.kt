/*
 * Shows the IPC devices in a two-column grid, lets the user select some or all of them, and
 * cancels their collection after a confirmation dialog. All state lives in the view model's
 * LiveData: taps in the title bar, the grid and the cancel button call into the view model, and
 * the observers in initObserver update the icon, the button text, and the empty or content view.
 * When cancelSuccess turns true the page goes back, and going back posts a main event.
 */
package com.zalvolio.module.device.collection.modify

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.fragment.CommonLceFragment
import com.zalvolio.common.ui.customview.ReconfirmDialog
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.module.device.R
import com.zalvolio.module.device.collection.IpcCollection
import com.zalvolio.module.device.collection.IpcCollectionAdapter
import com.zalvolio.module.device.databinding.DeviceFragmentIpcCollectionModifyBinding
import org.greenrobot.eventbus.EventBus

/**
 * @description 描述:IPC设备收藏修改页面
 */

class IpcCollectionModifyFragment : CommonLceFragment<IpcCollectionModifyViewModel, DeviceFragmentIpcCollectionModifyBinding>() {

    lateinit var adapter: IpcCollectionAdapter
    var collectCancelDialog: ReconfirmDialog? = null

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DeviceFragmentIpcCollectionModifyBinding {
        return DeviceFragmentIpcCollectionModifyBinding.inflate(inflater, container, false)
    }

    override fun viewModelClass(): Class<IpcCollectionModifyViewModel> {
        return IpcCollectionModifyViewModel::class.java
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        // Runs before the adapter is built, so a list passed in the arguments reaches the view
        // model before collectionList.value is read.
        parseBundle()

        commonTitleBarView?.setTitle(R.string.common_collect)
            ?.setLeftOnClickListener {
                activity?.onBackPressed()
            }
            ?.setRightButtonIcon(R.mipmap.common_ic_select_null)
            ?.setRightOnClickListener {
                // These two calls run in this order on each tap. The toggle observer then sets the
                // right icon from the result.
                viewModel.setToggleAll()
                viewModel.toggle()
            }// 反选
        // The adapter takes the list currently held in collectionList. Later changes reach the
        // grid through notifyDataSetChanged in the collectionList observer.
        adapter = IpcCollectionAdapter(viewModel.collectionList.value!!)
        binding.include.commonRefreshRecyclerview.layoutManager =
            GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        binding.include.commonRefreshRecyclerview.adapter = adapter
        binding.include.commonSmartRefresh.setEnableLoadMore(false)// 禁用上拉加载更多
        binding.include.commonSmartRefresh.setEnableRefresh(false)// 禁用下拉刷新
        adapter.setOnItemClickListener { position ->
            viewModel.toggle(position)// 反选
        }
        binding.tvCancel.clickNoRepeat {
            if (viewModel.selectCount.value!! > 0) {// 选中数量大于0
                // The dialog is created once and reused, but its title and onSure action are set
                // again on every tap.
                if (collectCancelDialog == null) {
                    collectCancelDialog = ReconfirmDialog(context!!)
                }
                collectCancelDialog?.setTitleText(R.string.common_collect_cancel_confirm)
                    ?.onSure {
                        // The page only leaves once cancelSuccess reports true through its
                        // observer.
                        viewModel.cancelCollection()
                    }?.show()
            } else {
                // Reached when nothing is selected, so the dialog is never shown for a count of
                // zero.
                ToastUtils.show(R.string.common_collect_cancel_check)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // 全选
        viewModel.toggle.observe(this, Observer {
            if (it != null) {
                // 根据结果显示图标
                val resId = if (it) R.mipmap.common_ic_collection_selected else R.mipmap.common_ic_select_null
                commonTitleBarView?.setRightButtonIcon(resId)
            }
        })

        // 收藏数据监听
        viewModel.collectionList.observe(this, Observer {
            if (it != null) {
                adapter.notifyDataSetChanged()
                // An empty list shows the empty view and passes false as the second button flag. A
                // non-empty list shows the content and passes true.
                if (it.size == 0) {
                    viewModel.showEmpty(LceEmptyProperty(getString(R.string.common_collect_empty)))
                    commonTitleBarView?.setButtonShow(true, false, false)
                } else {
                    viewModel.showContent()
                    commonTitleBarView?.setButtonShow(true, true, false)
                }
            }
        })

        // 选中操作监听
        viewModel.selectCount.observe(this, Observer {
            if (it != null) {
                if (it > 0) {
                    // For example, a count of 3 is formatted into the cancel string, and a count
                    // of 0 falls back to the plain label.
                    binding.tvCancel.text = getString(R.string.common_collect_cancel_format, it)
                } else {
                    binding.tvCancel.setText(R.string.common_collect_cancel)
                }
            }
        })

        viewModel.cancelSuccess.observe(this, Observer {
            // Comparing with true also skips a null value.
            if (it == true) {
                activity?.onBackPressed()
            }
        })
    }

    /**
     * 解析bundle
     */
    fun parseBundle() {
        // If the "collectionList" key is absent, the view model is not initialized here.
        val collectionList = arguments?.getParcelableArrayList<IpcCollection>("collectionList")
        if (null != collectionList) {
            viewModel.initCollectionList(collectionList)
        }
    }

    override fun onBackPressed(): Boolean {
        // Posted on every back press, including the one triggered after a successful cancel,
        // before the default handling runs.
        EventBus.getDefault().post(MessageMainEvent(589828))
        return super.onBackPressed()
    }
}
