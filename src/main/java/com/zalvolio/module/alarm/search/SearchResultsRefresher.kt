/*
 * Turns a list of event details into adapter items, ends any pull-to-refresh or load-more state,
 * submits the items, then checks for more data.
 */
package com.zalvolio.module.alarm.search

import com.sdk.cloudnetsdk.rpyBean.EventDetail

class SearchResultsRefresher(
    private val fragment: SearchRefreshFragment,
    private val list: List<EventDetail>
) {
    suspend fun refresh() {
        val resultList = fragment.viewModel.reComposeSearchResults(list)
        if (fragment.isRefreshing()) {
            fragment.refreshFinish()
        }
        if (fragment.isLoading()) {
            fragment.loadMoreFinish()
        }
        fragment.multiRefreshAdapter.refresh(
            resultList,
            false,
            ScrollToTopAction(fragment)
        )
        fragment.viewModel.checkNoMoreData(fragment.enterType)
    }
}
