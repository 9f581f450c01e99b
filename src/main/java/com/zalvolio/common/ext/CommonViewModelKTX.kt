package com.zalvolio.common.ext

import androidx.lifecycle.viewModelScope
import com.zalvolio.base.respository.requester.BaseRequester
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 用于viewmodel中请求接口
 */
fun <T> CommonViewModel.request(
    isShowLoading: Boolean = false,
    loadingMsg: String = "",
    requestOnIO: Boolean = false,
    start: suspend FlowCollector<T>.() -> Unit = {},
    block: () -> T
) = viewModelScope.launch(
    when (requestOnIO) {
        // With IO, showLoading and showContent also run on the IO thread.
        true -> Dispatchers.IO
        false -> Dispatchers.Main
    }
) {
    if (isShowLoading)
        this@request.showLoading(LceLoadingProperty(isCancelable = true, msg = loadingMsg))
    val requester = BaseRequester()
    val response = requester.doRequest(start, block = block)
    // Runs for every returned response, so loading is cleared whether the result is Success,
    // Failed or Error.
    this@request.showContent()
    when (response) {
        is Success<*> -> {

        }
        is Failed<*> -> {

        }
        is Error<*> -> {

        }
    }
}
