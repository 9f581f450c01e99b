/*
 * Resolves a media Uri through AlbumSaveUtil: type 1 gives a picture Uri, type 2 a video Uri, and
 * any other type gives null.
 */
package com.zalvolio.module.album

import android.content.Context
import android.net.Uri

import com.sdk.bugreport.share.AlbumSaveUtil

object AlbumUtils {
    fun getMediaUri(context: Context, folder: String, fileName: String, mediaType: Int): Uri? {
        return when (mediaType) {
            1 -> AlbumSaveUtil.getPictureUri(context, folder, fileName)
            2 -> AlbumSaveUtil.getVideoUri(context, folder, fileName)
            else -> null
        }
    }
}
