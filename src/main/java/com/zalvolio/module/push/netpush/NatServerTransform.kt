/*
 * Routes raw JSON push payloads to handlers registered by url. transform reads only the url field,
 * finds the handler in a concurrent map, and posts that handler's execute call to the main thread
 * with the original bytes. register adds routes, while release and unRegisterByPath drop them.
 */
package com.zalvolio.module.push.netpush

import android.text.TextUtils
import com.sdk.common.utils.GsonUtils
import com.zalvolio.base.ext.getMainHandler
import java.util.concurrent.ConcurrentHashMap

object NatServerTransform {
    private val mNatServerTransformHashMap = ConcurrentHashMap<String, INatServerDispatch>()

    fun transform(pData: ByteArray?, dwDataLen: Int): Boolean {
        return if (pData == null || dwDataLen == 0) {
            false
        } else {
            // Malformed JSON becomes null here, so transform returns false instead of throwing.
            val natServerUrl = runCatching {
                GsonUtils.fromJson<NatServerUrl>(String(pData), NatServerUrl::class.java)
            }.getOrNull() ?: return false
            if (natServerUrl.url.isNullOrEmpty()) {
                return false
            } else if (mNatServerTransformHashMap.containsKey(natServerUrl.url)) {
                try {
                    // 在主线程中分发给对应url注册的处理者
                    getMainHandler().post {
                        // The handler is looked up again when the post runs, so a handler removed
                        // in between is skipped even though true was already returned.
                        mNatServerTransformHashMap[natServerUrl.url]?.execute(pData)
                    }
                } catch (ignored: Throwable) {
                }
                return true
            } else {
                false
            }
        }
    }

    fun register(dispatch: INatServerDispatch): Boolean {
        if (TextUtils.isEmpty(dispatch.url)) {
            return false
        }
        // The first registration for a url wins, and a duplicate returns false and leaves the
        // existing handler in place.
        if (mNatServerTransformHashMap.containsKey(dispatch.url)) {
            return false
        }
        mNatServerTransformHashMap[dispatch.url] = dispatch
        return true
    }

    fun release() {
        mNatServerTransformHashMap.clear()
    }

    fun unRegisterByPath(path: String) {
        mNatServerTransformHashMap.remove(path)
    }
}
