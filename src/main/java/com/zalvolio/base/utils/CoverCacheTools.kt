/*
 * Caches cover images for each channel as PNG files in a per-user folder in private storage, and
 * treats a cover as stale by its modified time. Call init on the single Instance first: it sets
 * the user id and timeout in the companion and creates the user folder. Path methods call
 * checkInit and throw until then. coverImgSaveToLocal writes the bitmap on the IO dispatcher and
 * returns the saved path to the caller on the main dispatcher.
 */
package com.zalvolio.base.utils

import android.graphics.Bitmap

import com.zalvolio.base.ext.appScope
import com.zalvolio.base.ext.privateStoragePath

import java.io.File

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoverCacheTools private constructor() {
  class Holder {
    companion object {
      val holder = CoverCacheTools()
    }
  }

  fun init(userId: String, timeOut: Long = 60 * 60 * 1000) {
    coverUserId = userId
    when {
      // An empty user id becomes "defaultUser", so a path never has an empty folder name.
      userId.isEmpty() -> coverUserId = "defaultUser"
    }
    coverTimeOut = timeOut

    // rootPath ends with "/", so cutting at its last slash leaves the user folder itself, for
    // example "C/u/" becomes "C/u".
    val parent = File(rootPath().substring(0, rootPath().lastIndexOf("/")))
    if (!parent.exists()) {
      parent.mkdirs()
    }
  }

  fun checkInit() {
    when {
      coverUserId == null -> throw RuntimeException("Must call init first!")
    }
  }

  /**
   * 判断截图是否超时
   */
  fun coverImgTimeOut(deviceId: String, chlId: String): Boolean {
    checkInit()
    val now = System.currentTimeMillis()
    val path = coverImgLocalPath(deviceId, chlId)
    val file = File(path)
    // A missing file counts as stale. With a timeout of 3600000 ms, a file modified 3700000 ms ago
    // is stale and one modified 600000 ms ago is not.
    return !isLocalCoverExits(deviceId, chlId) || now - file.lastModified() > coverTimeOut
  }

  /**
   * 获取本地截图文件路径
   * @param deviceId id
   * @param chlId 通道id
   */
  fun coverImgLocalPath(deviceId: String, chlId: String): String {
    checkInit()
    // For example, device "d1" and channel "3" give rootPath + "d1/3/3.png".
    return rootPath() + deviceId + "/" + chlId + "/" + chlId + ".png"
  }

  fun makeFileOrDir(path: String) {
    val f = File(path)
    when {
      !f.exists() -> when {
        f.isDirectory -> f.mkdirs()
        f.isFile -> {
          f.parentFile?.mkdirs()
          f.createNewFile()
        }
      }
    }
  }

  /**
   * 判断截图是否存在
   */
  fun isLocalCoverExits(deviceId: String, chlId: String): Boolean {
    val path = coverImgLocalPath(deviceId, chlId)
    val file = File(path)
    return file.exists()
  }

  /**
   * 获取本地根目录路径
   */
  fun rootPath(): String {
    checkInit()
    return "$cacheDir$coverUserId/"
  }

  suspend fun coverImgSaveToLocal(
      buffer: Bitmap, deviceId: String,
      chlId: String,
      result: (path: String) -> Unit
  ): Boolean {
    return withContext(
        appScope.coroutineContext + Dispatchers.IO + CoroutineName("coverImgSaveToLocal")
    ) {
      val path = coverImgLocalPath(deviceId, chlId)
      makeFileOrDir(path)
      val filePath = FileUtils.saveBitmap(buffer, path)
      // An empty path from saveBitmap counts as failure. The result callback runs only on success,
      // on the main dispatcher.
      return@withContext when {
        filePath.isNotEmpty() ->
          withContext(
              appScope.coroutineContext + Dispatchers.Main + CoroutineName("coverImgSaveToLocal_Success")
          ) {
            result(filePath)
            true
          }

        else                  -> false
      }
    }
  }

  companion object {

    val Instance: CoverCacheTools = Holder.holder

    /**
     * These values live in the companion, so every caller shares them. The default timeout is one
     * hour in milliseconds.
     */
    var coverUserId: String? = null  // 用户id
    var coverTimeOut: Long = 60 * 60 * 1000  // 过期时间

    private val cacheDir: String = privateStoragePath("Caches")
  }
}
