/*
 * Runs one paged event-list request through CommonRequester's JNI timeout wrapper, optionally
 * showing loading before it and content after it. On a Success whose basic code equals TD200, it
 * stores total and hasNext on searchRefreshVm and writes the records into shareVM's alarm list for
 * fromType. Page 1 replaces that list, and later pages append to it. Other codes go to
 * searchRefreshVm's handlers on Dispatchers.Main, as do Failed and Error results. A null code does
 * nothing.
 */
package com.zalvolio.module.alarm.search

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.reqBean.EventListReq
import com.sdk.cloudnetsdk.rpyBean.EventListRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.noNull
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun requestEventListJNINet(
    showLoad: Boolean,
    viewModel: CommonViewModel,
    showContent: Boolean,
    url: String?,
    reqBean: Any?,
    showContent1: Boolean,
    searchRefreshVm: SearchRefreshViewModel,
    pageEventReq: EventListReq,
    fromType: Int,
    normalType: Int,
    fromTypeOnly: Int,
) {
    // showContent decides whether content stays visible while the loading state is shown.
    if (showLoad) {
        viewModel.showLoading(
            LceLoadingProperty(showContentWhenNormalLoading = showContent)
        )
    }
    val requester = CommonRequester.instance
    //JNI请求,超时50秒
    val pageEventRes: BaseResponse<ResponseResultRpy<EventListRpy>> =
        requester.doJNITimeOutRequest(50000L) {
            fetchEventList(url.noNull(), reqBean, requester)
        }

    // This is checked before the result is inspected, so content is shown for every outcome,
    // including Failed and Error.
    if (showContent1) {
        //显示内容
        viewModel.showContent()
    }
    when (pageEventRes) {
        //成功
        is Success -> {
            val code = pageEventRes.data?.basic?.code
            when (code?.toInt()) {
                null -> Unit
                CloudNetErrorCode.TD200.code() -> {
                    // Missing records become an empty list, so a page-1 reply with no data clears
                    // the stored list.
                    var pageEventTemp = pageEventRes.data?.data?.records ?: mutableListOf()
                    searchRefreshVm.total = pageEventRes.data?.data?.total?.toInt().noNull()
                    // hasNext is false unless the reply holds exactly true, so null counts as no
                    // next page.
                    searchRefreshVm.hasNext = pageEventRes.data?.data?.hasNext == true
                    TLog.d(
                        "requestEventList",
                        "requestEventList total:${searchRefreshVm.total},hasNext:${searchRefreshVm.hasNext}"
                    )
                    // For example, page 1 with 20 records stores 20. Page 2 with 10 more over
                    // those 20 stores 30.
                    if (pageEventReq.pageNum == 1) {
                        searchRefreshVm.shareVM?.setAlarmEventList(
                            pageEventTemp.toMutableList(),
                            fromType
                        )
                    } else {
                        // If shareVM or its list is null, apply is skipped and only this page's
                        // records are set.
                        searchRefreshVm.shareVM?.getAlarmEventList(fromType)?.toMutableList()
                            ?.apply {
                                //将其他页数据添加到这里
                                addAll(pageEventTemp)
                                // Reassigning to the merged copy makes the set below write old
                                // plus new records.
                                pageEventTemp = this
                            }
                        searchRefreshVm.shareVM?.setAlarmEventList(
                            pageEventTemp.toMutableList(),
                            fromType
                        )
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        searchRefreshVm.handleRequestSuccess(
                            pageEventRes.data?.basic?.code?.toInt() ?: 0,
                            pageEventRes,
                            normalType
                        )
                    }
                }
            }
        }
        //失败
        is Failed -> {
            withContext(Dispatchers.Main) {
                // Failed and Error pass fromTypeOnly, while other codes pass normalType.
                searchRefreshVm.handleFailed(pageEventRes, fromTypeOnly)
            }
        }
        //错误
        is Error -> {
            withContext(Dispatchers.Main) {
                searchRefreshVm.handleError(pageEventRes, fromTypeOnly)
            }
        }
    }
}
