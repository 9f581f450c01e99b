/*
 * Saves images and videos into a folder under the shared Pictures directory through MediaStore. A
 * caller first gets a target Uri from getPictureUri or getVideoUri, which look the name up by its
 * DATA path. If the name is taken, they add a numbered suffix until a free name is found, then
 * insert a new row. The caller then fills that Uri with save, which copies a file, or with
 * insertBitmap, which writes a JPEG encoding. Both end by marking the entry finished so galleries
 * can show it. Errors are printed and yield null or skip the rest of the write.
 */
package com.sdk.bugreport.share

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * 将照片、视频保存到相册的工具类
 */
object AlbumSaveUtil {

    /**
     * 根据相册名称获取物理路径
     * Android Q 使用 context 中提供的应用外部文件目录获取路径然后拼接
     */
    private fun getDirPath(context: Context, folder: String): String {
        // The public Pictures directory: folder "Logs" gives ".../Pictures/Logs". (From Q MediaStore
        // takes no app-private path.)
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() +
                File.separator + folder
    }

    /** From Q the media provider refuses a DATA path: the place is given as folder and name. */
    private fun putPath(values: ContentValues, dirPath: String, name: String) {
        // Only the last folder name is kept for RELATIVE_PATH, e.g. dirPath ".../Pictures/Logs"
        // gives "Pictures/Logs". Older versions store the full file path in DATA instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + File(dirPath).name)
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        } else {
            values.put(MediaStore.MediaColumns.DATA, "$dirPath${File.separator}$name")
        }
    }

    /**
     * 根据文件名获取照片 Uri
     */
    fun getPictureUri(context: Context, folder: String, fileName: String): Uri? {
        val dirPath = getDirPath(context, folder)
        try {
            var uri = queryPictureUri(context, dirPath, fileName)
            var name = fileName
            // Worked case: if "a.jpg" exists, "a(0)" is tried, then "a(1)", and so on until no row
            // matches. The suffix goes before the extension, which query and insert add
            // themselves.
            if (uri != null) {
                var index = 0
                while (true) {
                    name = "$fileName($index)"
                    uri = queryPictureUri(context, dirPath, name)
                    if (uri == null) break
                    index++
                }
            }
            // With no match, the plain fileName is inserted. Any exception from querying or
            // inserting is printed, and null is returned.
            return insertPictureUri(context, dirPath, name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 根据文件名查询 Uri
     */
    private fun queryPictureUri(context: Context, dirPath: String, fileName: String): Uri? {
        val resolver = context.contentResolver
        // Matches the stored DATA path exactly, with ".jpg" appended to fileName. A null cursor
        // counts as no match.
        val cursor = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                MediaStore.Images.Media.DATA + "=?",
                arrayOf("$dirPath${File.separator}$fileName.jpg"),
                null
        ) ?: return null
        var uri: Uri? = null
        var str: String?
        try {
            // Only the first matching row is used, and its Uri is the image collection Uri with
            // that row's id appended.
            while (cursor.moveToNext()) {
                str = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, str)
                break
            }
        } catch (e: Exception) {
            // 查询出错时返回 null
        } finally {
            cursor.close()
        }
        return uri
    }

    /**
     * 根据文件名插入一条记录 并获取相应数据的 Uri
     */
    private fun insertPictureUri(context: Context, dirPath: String, fileName: String): Uri? {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentResolver = context.contentResolver
        val values = ContentValues()
        val file = File(dirPath)
        // The folder is created on disk before the row is inserted, and ".jpg" is added here, so
        // callers pass names without an extension.
        if (!file.exists()) file.mkdirs()
        putPath(values, dirPath, "$fileName.jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // Returns the new row's Uri, or null if the provider does not insert it.
        return contentResolver.insert(uri, values)
    }

    /**
     * 根据文件名获取视频 Uri
     */
    fun getVideoUri(context: Context, folder: String, fileName: String): Uri? {
        val dirPath = getDirPath(context, folder)
        try {
            // Uses the same suffix probing as getPictureUri, but matches video rows and adds a
            // ".mp4" extension.
            var uri = queryVideoUri(context, dirPath, fileName)
            var name = fileName
            if (uri != null) {
                var index = 0
                while (true) {
                    name = "$fileName($index)"
                    uri = queryVideoUri(context, dirPath, name)
                    if (uri == null) break
                    index++
                }
            }
            return insertVideoUri(context, dirPath, name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 根据视频文件名查询 Uri
     */
    private fun queryVideoUri(context: Context, dirPath: String, fileName: String): Uri? {
        val resolver = context.contentResolver
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // A null cursor counts as no match, and only the first matching row's id is turned into a
        // Uri.
        val cursor = resolver.query(
                uri,
                arrayOf(MediaStore.Video.Media._ID),
                MediaStore.Video.Media.DATA + "=?",
                arrayOf("$dirPath${File.separator}$fileName.mp4"),
                null
        ) ?: return null
        var resultUri: Uri? = null
        var str: String?
        try {
            while (cursor.moveToNext()) {
                str = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                resultUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, str)
                break
            }
        } catch (e: Exception) {
            // 查询出错时返回 null
        } finally {
            cursor.close()
        }
        return resultUri
    }

    /**
     * 根据文件名插入一条记录 并获取相应数据的 Uri
     */
    private fun insertVideoUri(context: Context, dirPath: String, fileName: String): Uri? {
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val contentResolver = context.contentResolver
        val values = ContentValues()
        val file = File(dirPath)
        if (!file.exists()) file.mkdirs()
        // Videos go into the same Pictures-based folder as images, with ".mp4" added here.
        putPath(values, dirPath, "$fileName.mp4")
        values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
        return contentResolver.insert(uri, values)
    }

    /**
     * A null fileLength leaves SIZE unset, so the update runs without it.
     */
    private fun finishPending(uri: Uri, context: Context, fileLength: Long?) {
        // 图片保存之后需要设置 IS_PENDING 状态为 0 或者在发送成媒体扫描广播才能看到图片
        val values = ContentValues()
        val contentResolver = context.contentResolver
        // Before Q, the size is written and the media scanner is asked to scan the Uri. From Q on,
        // only the pending flag is cleared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            fileLength?.apply {
                values.put(MediaStore.Images.Media.SIZE, this)
            }
            contentResolver.update(uri, values, null, null)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        } else {
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            contentResolver.update(uri, values, null, null)
        }
    }

    /**
     * Copies the file at path into the entry at uri, then finishes the entry with the file's
     * length. A missing file or a null output stream, where the !! throws, is printed and skips
     * finishPending. Both streams are closed in finally.
     */
    fun save(context: Context, uri: Uri, path: String) {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            val file = File(path)
            outputStream = context.contentResolver.openOutputStream(uri)!!
            inputStream = FileInputStream(file)
            inputStream.copyTo(outputStream)
            finishPending(uri, context, file.length())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }

    /**
     * Encodes the bitmap in memory as a JPEG at quality 100 first, so the byte count is known for
     * finishPending, then writes it in one call.
     */
    fun insertBitmap(context: Context, uri: Uri, bitmap: Bitmap) {
        var outputStream: OutputStream? = null
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            outputStream = context.contentResolver.openOutputStream(uri)!!
            outputStream.write(byteArray)
            outputStream.flush()
            outputStream.close()
            finishPending(uri, context, byteArray.size.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            outputStream?.close()
        }
    }
}
