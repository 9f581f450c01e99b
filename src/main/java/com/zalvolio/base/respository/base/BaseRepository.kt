/*
 * Wraps blocking, suspending and callback-style work as cancellable Flows, and provides extension
 * functions that drain such flows. The make builders create the flows. request and
 * requestWithTimeOut then collect a flow and keep its last non-null value.
 * requestStreamWithTimeOut forwards each value as it arrives and stops once a predicate reports
 * that the stream is finished.
 */
package com.zalvolio.base.respository.base

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * 数据仓库基类
 */
open class BaseRepository {
    /**
     * requestBlock runs immediately when this method is called, not when the flow is collected, so
     * cancelling the flow only stops delivery of a value that is already computed.
     */
    open fun <T> makeCancellableRequest(
        requestBlock: () -> T
    ): Flow<T> =
        flowOf(
            requestBlock()
        ).cancellable()

    open suspend fun<T> Flow<T?>.request(): T? {
        // Each non-null emission overwrites t, so the result is the last non-null value, or null
        // if none arrives.
        var t: T? = null
        withContext(coroutineContext + CoroutineName("request")) {
            this@request.filterNotNull().collect {
                t = it
            }
        }
        return t
    }

    open suspend fun<T> Flow<T?>.requestWithTimeOut(time: Long): T? {
        var t: T? = null
        // If time milliseconds pass before the flow completes, withTimeout throws
        // TimeoutCancellationException instead of returning the values collected so far.
        withTimeout(time) {
            withContext(coroutineContext + CoroutineName("requestWithTimeOut")) {
                this@requestWithTimeOut.filterNotNull().collect {
                    t = it
                }
            }
        }
        return t
    }

    open fun <T> makeJniCancellableRequest(
        jniBlock: suspend () -> T
    ): Flow<T> =
        flow {
            // Unlike makeCancellableRequest, jniBlock runs lazily, once for each collection.
            emit(jniBlock())
        }.cancellable()

    open fun <T> makeStreamCancellableRequest(
        capacity: Int = Channel.BUFFERED,
        streamBlock: suspend ProducerScope<T>.() -> Any?,
        closeBlock: (Any?) -> Unit
    ): Flow<T> =
        callbackFlow<T> {
            // The value returned by streamBlock is kept and handed to closeBlock, which awaitClose
            // runs when the channel closes or the collector is cancelled.
            val result = streamBlock.invoke(this)
            awaitClose { closeBlock.invoke(result) }
        }.buffer(capacity).cancellable()

    /**
     * finishPredict 返回 true 时结束收集：cancelChildrenOnly 为 true 只取消子任务，否则取消整个作用域
     */
    open suspend fun<T> Flow<T?>.requestStreamWithTimeOut(
        result: suspend (T?) -> Unit,
        finishPredict: suspend (T?) -> Boolean,
        cancelChildrenOnly: Boolean,
        time: Long
    ) {
        withTimeout(time) {
            withContext(coroutineContext + CoroutineName("requestStreamWithTimeOut")) {
                // finishPredict sees every value, including nulls, because it runs before
                // filterNotNull.
                this@requestStreamWithTimeOut.onEach {
                    if (finishPredict.invoke(it)) {
                        if (cancelChildrenOnly) {
                            // Here coroutineContext is the withContext scope's own context, so
                            // only coroutines started inside that scope are cancelled, not the
                            // coroutine running this collect.
                            coroutineContext.cancelChildren(
                                cause = CancellationException(
                                    "requestStreamWithTimeOut cancelChildren Job by finish! " +
                                            "Job: ${coroutineContext.job.children} -- " +
                                            "${coroutineContext.job.children.count()}"
                                )
                            )
                        } else {
                            cancel(CancellationException("requestStreamWithTimeOut cancel by finish"))
                        }
                    }
                }.filterNotNull().collect {
                    // Only non-null values reach result, in the order they were emitted.
                    result.invoke(it)
                }
            }
        }
    }

    companion object
}
