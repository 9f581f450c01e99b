/*
 * File-system helpers for the album directories under the app's private files directory. Both path
 * getters call mkdirs on every call, so a returned path names an existing directory unless mkdirs
 * fails.
 */
package com.zalvolio.module.db.album

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Where the album keeps its files: snapshots, recordings and covers in filesDir/Album; recordings
 * and downloads being written in filesDir/AlbumTemp until they are copied into the album.
 */
object AlbumManager {

    fun getAlbumDirPath(context: Context): String = dirPath(context, "Album")

    fun getAlbumTempDirPath(context: Context): String = dirPath(context, "AlbumTemp")

    /**
     * Deletes what is left in the temp directory.
     */
    fun cleanTemp(context: Context) {
        // listFiles returns null when the directory cannot be listed, and then nothing is deleted.
        // The temp directory itself is kept.
        File(getAlbumTempDirPath(context)).listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Writes the bitmap as a JPEG to filePath.
     */
    fun saveToLocal(bitmap: Bitmap, filePath: String) {
        // Creates any missing parent directories first, so that opening the stream does not fail
        // on a new path.
        File(filePath).parentFile?.mkdirs()
        // Quality 100 is the highest setting. use closes the stream even when compress throws.
        FileOutputStream(filePath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    private fun dirPath(context: Context, name: String): String {
        val dir = File(context.filesDir, name)
        dir.mkdirs()
        return dir.absolutePath
    }
}
