/*
 * Wraps repository flows for plain, timed and streaming requests. Each method gets a cold flow
 * from the base class and adds logging plus the caller's start and completion hooks. It prints and
 * rethrows any upstream error, then runs the base class's terminal call. The two one-shot methods
 * run this inside runCatching and fold the outcome into a BaseResponse, while the streaming method
 * returns Unit and forwards each value to a callback. Hooks run with the flow's FlowCollector as
 * receiver, so they may emit values of type T.
 */
package com.zalvolio.base.respository.requester

import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.base.BaseRepository
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.StateResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.coroutineContext

open class BaseRequester constructor() : BaseRepository() {

    /** 处理普通的api
     * 注意不要在这个方法内做太耗时的操作 */
    suspend fun <T> doRequest(
        requestStart: suspend FlowCollector<T>.() -> Unit = {},
        requestCompleted: suspend FlowCollector<T>.() -> Unit = {},
        requestBlock: () -> T
    ): BaseResponse<T> =
        runCatching {
            // Any exception thrown while building or collecting the flow is captured by
            // runCatching. A non-null result becomes success, a null result becomes failed, and a
            // thrown error becomes error.
            makeCancellableRequest(requestBlock)
                .onStart {
                    // The log tag carries the collecting coroutine's context, which tells
                    // concurrent requests apart in the log.
                    TLog.d("doRequest+${coroutineContext}", "onStart")
                    requestStart(this)
                }
                .onCompletion {
                    // An empty suffix means the flow ended normally; otherwise the cause,
                    // including a cancellation, is quoted in the message.
                    TLog.d(
                        "doRequest+${coroutineContext}",
                        "onCompletion ${if (it == null) "" else "\"存在异常：$it\""}"
                    )
                    requestCompleted(this)
                }.catch {
                    // Printing then rethrowing keeps the failure visible while still letting it
                    // reach runCatching, which turns it into an error response.
                    it.printStackTrace()
                    throw it
                }.let { it.request() }
        }.fold(onSuccess = {
            it?.let { StateResponse.success(it) } ?: StateResponse.failed("Request failed...value is null")
        }, onFailure = {
            it?.let { StateResponse.error(it) } ?: StateResponse.failed("Request failed...")
        })

    /**
     * 注意不要在这个方法内做太耗时的操作
     */
    suspend fun <T> doJNITimeOutRequest(
        timeOut: Long = 50000L,
        requestStart: suspend FlowCollector<T>.() -> Unit = {},
        requestCompleted: suspend FlowCollector<T>.() -> Unit = {},
        requestBlock:suspend () -> T?
    ): BaseResponse<T> =
        runCatching {
            // Same pipeline as doRequest, but requestBlock is a suspend function that may return
            // null, and the terminal call receives timeOut, 50000 by default.
            makeJniCancellableRequest(requestBlock)
                .onStart {
                    TLog.d("doJNITimeOutRequest+${coroutineContext}", "onStart")
                    requestStart(this)
                }.onCompletion {
                    TLog.d(
                        "doJNITimeOutRequest+${coroutineContext}",
                        "onCompletion ${if (it == null) "" else "\"存在异常：$it\""}"
                    )
                    requestCompleted(this)
                }.catch {
                    it.printStackTrace()
                    throw it
                }.let { it.requestWithTimeOut(timeOut) }
        }.fold({

            it?.let { StateResponse.success(it) } ?: StateResponse.failed("Request failed...value is null")
        }, {
            it?.let { StateResponse.error(it) } ?: StateResponse.failed("Request failed...")
        })

    /** 处理流式api
     * 注意不要在这个方法内做太耗时的操作
     * streamBlock 处理流数据
     * result 返回每次结果回调
     * closeBlock 强制关闭cancel后调用此方法
     * finishPredict 断流结束条件
     * requestStart 流开始 这个不好处理断流，建议不用
     * requestCompleted 流结束
     * */
    suspend fun <T> streamTimeOutRequest(
        result: suspend (T) -> Unit,
        closeBlock: (Any?) -> Unit,
        finishPredict: suspend (value: T) -> Boolean,
        requestStart: suspend FlowCollector<T>.() -> Unit = {},
        requestCompleted: suspend FlowCollector<T>.() -> Unit = {},
        time: Long = 50000L,
        finishChildJobOnly: Boolean = true,
        streamBlock: suspend ProducerScope<T>.() -> Any?,
    ): Unit =
        run {
            // Unlike the other two methods there is no runCatching here, so an error rethrown by
            // catch propagates to the caller instead of becoming a response.
            makeStreamCancellableRequest(streamBlock = streamBlock, closeBlock = closeBlock)
                .onStart {
                    TLog.d("streamTimeOutRequest+${coroutineContext}", "onStart")
                    requestStart(this)
                }.onCompletion {
                    TLog.d(
                        "streamTimeOutRequest+${coroutineContext}",
                        "onCompletion ${if (it == null) "" else "\"存在异常：$it\""}"
                    )
                    /*当流结束时调用结束回调，不论是取消断流还是流至结束都会Complete*/
                    requestCompleted(this)
                }.catch {
                    it.printStackTrace()
                    throw it
                }.let {
                    // Values are cast back to T unchecked before reaching result and
                    // finishPredict; finishChildJobOnly and time are passed through unchanged.
                    it.requestStreamWithTimeOut({ v -> result(v as T) }, { v -> finishPredict(v as T) }, finishChildJobOnly, time)
                }
        }

}
