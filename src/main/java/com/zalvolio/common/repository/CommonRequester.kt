/*
 * Gives a shared CommonRequester and helpers that deliver results to coroutines or channels
 * without letting delivery errors escape. resumeSafe wraps Continuation.resume and prints any
 * exception. sendSafe uses trySend and closes the producer with the cause when the channel is
 * closed. sendSafeWithTask runs the task first and closes the channel with the task's exception if
 * it throws.
 */
package com.zalvolio.common.repository

import com.zalvolio.base.respository.requester.BaseRequester
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onClosed

class CommonRequester : BaseRequester() {

    companion object {
        val Instance: CommonRequester = Holder.holder

        val instance: CommonRequester
            @JvmName("instance") get() = Instance

        @JvmName("instanceFun")
        fun getInstance(): CommonRequester = Instance
    }

    class Holder {
        companion object {
            val holder = CommonRequester()
        }
    }

    /**
     * 忽略resume时可能出现的异常
     */
    inline fun <T> Continuation<T>.resumeSafe(value: T) {
        try {
            resume(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The unchecked cast lets a null value reach a continuation declared with a non-null T.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("resumeSafeOf")
    fun <T> resumeSafe(continuation: Continuation<T>, value: T?) = continuation.resumeSafe(value as T)

    inline fun <T> ProducerScope<T>.sendSafe(value: T) {
        try {
            // On a normal close onClosed gives a null cause, so a ClosedSendChannelException is
            // thrown and the catch closes the scope with it.
            trySend(value).onClosed {
                throw it ?: ClosedSendChannelException("Channel was closed normally")
            }
        } catch (e: Exception) {
            close(e)
            e.printStackTrace()
        }
    }

    inline fun <T> ProducerScope<T>.sendSafeWithTask(task: () -> T) {
        kotlin.runCatching { task() }
                .onSuccess {
                    sendSafe(it)
                }
                .onFailure {
                    close(it)
                    it.printStackTrace()
                }
    }

}
