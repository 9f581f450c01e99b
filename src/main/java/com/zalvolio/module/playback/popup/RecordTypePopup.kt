/*
 * Bottom popup that lets the user tick record types in two lists, AI types and normal types, and
 * reports the choice as one integer mask. The keys are tested and combined as bits:
 * mSelectedRecordType holds the OR of the ticked keys, or -1 when every row is ticked. Toggling a
 * row or the select-all header image changes the row flags, recomputes the mask and then updates
 * the header icon, in that order. initData builds the rows from the mask. It runs when the view is
 * set up, and again on setSelectedRecordType only while the popup is shown. Confirm is refused
 * with a toast when nothing is ticked and shares the imported lastClickTime debounce.
 */
package com.zalvolio.module.playback.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.common.ui.customview.popup.CommonBottomPopupView
import com.zalvolio.module.playback.PlaybackCons
import com.zalvolio.module.playback.R
import com.zalvolio.module.playback.bean.RecordTypeBean
import com.zalvolio.module.playback.databinding.PlaybackRvRecordTypeLayoutBinding

class RecordTypePopup(context: Context,) :
    CommonBottomPopupView<PlaybackRvRecordTypeLayoutBinding>(context) {
    override fun contentView(): PlaybackRvRecordTypeLayoutBinding =PlaybackRvRecordTypeLayoutBinding.inflate(layoutInflater)

    private var mBinding: PlaybackRvRecordTypeLayoutBinding?=null
    /**
     * Bit mask of the chosen types; 0 means none and -1 means all.
     */
    private var mSelectedRecordType = 0


    private val normalDataList: MutableList<RecordTypeBean> = ArrayList()
    private val aiDataList: MutableList<RecordTypeBean> = ArrayList()

    /**
     * The adapters are built on these same list objects, and initData clears and refills them in
     * place, so the adapters keep seeing the current rows.
     */
    private val normalAdapter = RecordTypeAdapter(normalDataList, ::changeNormalOne)
    private val aiAdapter = RecordTypeAdapter(aiDataList, ::changeAiOne)
    private var confirmListener: ((Int) -> Unit)? = null

    fun setSelectedRecordType(recordType: Int) {
        this.mSelectedRecordType = recordType
        refreshData()
    }

    fun setConfirmListener(listener: (Int) -> Unit) {
        this.confirmListener = listener
    }


    override fun initView(binding: PlaybackRvRecordTypeLayoutBinding) {
        // Rows are built from whatever mask was set before the view existed.
        initData()
        mBinding = binding

        binding.rvAiList.layoutManager = LinearLayoutManager(context)
        aiAdapter.setOpenAnimationEnable(false)
        binding.rvAiList.adapter = aiAdapter
        aiAdapter.refresh(aiDataList)
        binding.rvNormalList.layoutManager = LinearLayoutManager(context)
        normalAdapter.setOpenAnimationEnable(false)
        binding.rvNormalList.adapter = normalAdapter
        normalAdapter.refresh(normalDataList)
        setRightImageViewVisable(true)
        // Ticks everything unless every row is already ticked, in which case it unticks
        // everything.
        setRightImageViewClickListener {
            if (isAllSelected()){
                changeAll(false)
            }else{
                changeAll(true)
            }
        }
        binding.tvSure.setOnClickListener(object : OnClickListener {
            private val interval = 200L
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // 当前点击距上一次点击间隔时间小于阈值视为快速点击,不响应点击事件
                if (0L != lastClickTime && currentTime - lastClickTime < interval && currentTime - lastClickTime >= 0) {
                    return
                }
                lastClickTime = currentTime
                // Nothing ticked shows a toast and keeps the popup open; with no listener set, the
                // popup also stays open.
                if (isAllUnSelected()) {
                    ToastUtils.show(R.string.common_playback_recordtype_atleastone)
                }else{
                    if (null!=confirmListener){
                        confirmListener?.invoke(mSelectedRecordType)
                        dismiss()
                    }
                }
            }

        })

    }


    /**
     * Only the map keys are used; a row starts ticked when its key shares a bit with the mask,
     * e.g. mask 5 ticks key 4 but not key 2, and mask -1 ticks every nonzero key.
     */
    fun initData() {
        aiDataList.clear()
        val aiIterator: Iterator<Map.Entry<Int, Int>?> =
            PlaybackCons.recordTypeAIData.entries.iterator()
        while (aiIterator.hasNext()) {
            // The non-null assertion throws if the iterator yields a null entry.
            val (key, _) = aiIterator.next()!!
            val recordTypeBean = RecordTypeBean()
            // 1 marks rows from the AI map and 0 those from the normal map.
            recordTypeBean.recordSubType = 1
            recordTypeBean.recordType = key
            recordTypeBean.selected = (key and mSelectedRecordType) != 0
            aiDataList.add(recordTypeBean)
        }
        normalDataList.clear()
        val normalIterator: Iterator<Map.Entry<Int, Int>?> =
            PlaybackCons.recordTypeNormalData.entries.iterator()
        while (normalIterator.hasNext()) {
            val (key, _) = normalIterator.next()!!
            val recordTypeBean = RecordTypeBean()
            recordTypeBean.recordSubType = 0
            recordTypeBean.recordType = key
            recordTypeBean.selected = (key and mSelectedRecordType) != 0
            normalDataList.add(recordTypeBean)
        }
        checkAllSelected()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        // While hidden, only the mask is stored, and the rows are rebuilt from it the next time
        // this runs while shown.
        if (isShow){
            initData()
            normalAdapter.refresh(normalDataList)
            aiAdapter.refresh(aiDataList)
        }
    }

    fun changeAll(selected: Boolean) {
        aiDataList.forEach {
            it.selected = selected
        }
        aiAdapter.notifyDataSetChanged()
        normalDataList.forEach {
            it.selected = selected
        }
        normalAdapter.notifyDataSetChanged()
        changeSelectedRecordType()
        checkAllSelected()
    }

    /**
     * E.g. AI key 1 and normal key 4 ticked with others left unticked gives 0 | 1 | 4 = 5, while
     * ticking every row yields -1 instead of the OR of the keys.
     */
    fun changeSelectedRecordType() {
        if (isAllSelected()){
            mSelectedRecordType = -1
        }else{
            mSelectedRecordType = 0
            aiDataList.forEach {
                if (it.selected)mSelectedRecordType =mSelectedRecordType or it.recordType
            }
            normalDataList.forEach {
                if (it.selected)mSelectedRecordType =mSelectedRecordType or it.recordType
            }
        }
    }

    /**
     * The position indexes the list directly, so an out-of-range value throws.
     */
    fun changeNormalOne(position: Int) {
        normalDataList[position].selected = !normalDataList[position].selected
       normalAdapter.notifyDataSetChanged()
        changeSelectedRecordType()
        checkAllSelected()
    }
    fun changeAiOne(position: Int) {
       aiDataList[position].selected = !aiDataList[position].selected
        aiAdapter.notifyDataSetChanged()
        changeSelectedRecordType()
        checkAllSelected()
    }
    /**
     * With both lists empty this returns true, as does isAllUnSelected.
     */
    fun isAllSelected():Boolean{
        aiDataList.forEach {
            if (!it.selected)return false
        }
        normalDataList.forEach {
            if (!it.selected)return false
        }
        return true
    }
    fun isAllUnSelected():Boolean{
        aiDataList.forEach {
            if (it.selected)return false
        }
        normalDataList.forEach {
            if (it.selected)return false
        }
        return true
    }

    /**
     * The header icon shows the selected image only when isAllSelected holds.
     */
    fun checkAllSelected(){
    setRightImageView(if (isAllSelected()) R.mipmap.common_ic_selected else R.mipmap.common_ic_unselected)

    }


}
