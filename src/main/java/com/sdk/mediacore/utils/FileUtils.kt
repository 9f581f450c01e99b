/*
 * Builds dated names and app-private screenshot folders, and measures file, folder and free-space
 * sizes for recording limits. The screenshot folder getters go through getSDCardPath and
 * createDirectory, so each call creates the whole folder chain under filesDir/CGPlayer before it
 * returns the path. Size queries go through getFileOrFilesSize or getAutoFileOrFilesSize, which
 * use getFileSizes for folders (recursing) or getFileSize for single files, then pass the byte
 * total to one of the two formatFileSize overloads. Sizing errors are logged and reported as zero.
 * The object holds no mutable state.
 */
package com.sdk.mediacore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.StatFs
import com.sdk.logsdk.TLog
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("DefaultLocale")
object FileUtils {
    const val FILE_MP4 = ".mp4"
    const val FILE_BMP = ".bmp"
    private const val FILE_AUTO_SCREENSHOT = "auto_screen_shot"
    //拍照存储路径
    private const val FILE_SCREENSHOT = "screen_shot"
    /**
     * Middle folder name placed inside both screenshot folders.
     */
    private const val FILE_PLAYER_CACHE = "PlayerCache"
    /**
     * Default limit for both isRecordFileSizeAboveLimit overloads, in MB; each one multiplies it
     * by 1024 * 1024.
     */
    private const val MAX_RECORDER_FILE_SIZE = 240;    // unit: MB
    /**
     * isSDCardFree returns true only when free space is strictly above this many MB.
     */
    private const val MIN_FREE_SIZE = 100              // unit: MB
    /**
     * Unit codes for getFileOrFilesSize; any other value makes formatFileSize return 0.0.
     */
    const val SIZETYPE_B = 1//获取文件大小单位为B的double值
    const val SIZETYPE_KB = 2//获取文件大小单位为KB的double值
    const val SIZETYPE_MB = 3//获取文件大小单位为MB的double值
    const val SIZETYPE_GB = 4//获取文件大小单位为GB的double值

    @SuppressLint("DefaultLocale")
    fun getCurrentDate(strLink: String): String {
        val c = Calendar.getInstance(TimeZone.getDefault())
        c.time = Date()
        val year = c[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so adding one gives 1 to 12.
        val month = c[Calendar.MONTH] + 1
        val date = c[Calendar.DATE]
        return StringBuffer().append(year).append(strLink).append(if (month < 10) "0" else "").append(month)
            .append(strLink).append(if (date < 10) "0" else "").append(date).toString()
    }

    /**
     * 获取路径最后一段的文件名
     */
    fun getFileNameByPath(path: String): String {
        val sepIndex = path.length
        val sep: String = File.separator
        // The last piece after the platform separator is returned, so a path ending in a separator
        // yields an empty string and a path without one comes back whole.
        val list = path.split(sep).toTypedArray()
        return list[list.size - 1]
    }

    fun getDirPathByPath(path: String): String {
        val sepIndex = path.length
        val sep: String = File.separator
        // Keeps everything up to and including the last separator, so "a/b/c.mp4" gives "a/b/"; a
        // path without a separator is returned unchanged, not as an empty string.
        return if (path.contains(sep)) {
            path.substring(0, path.lastIndexOf(sep) + 1)
        } else path
    }

    /**
     * Returns the time of day in 24-hour form, each part zero-padded to two digits and joined with
     * strLink.
     */
    fun getCurrentTime(strLink: String): String {
        val c = Calendar.getInstance(TimeZone.getDefault())
        c.time = Date()
        var hour = c[Calendar.HOUR]
        val minute = c[Calendar.MINUTE]
        val second = c[Calendar.SECOND]
        val am = c[Calendar.AM_PM]
        // HOUR runs 0 to 11 and AM_PM is 1 after noon, so adding 12 gives 0 to 23; at 3 PM, HOUR 3
        // plus 12 gives 15.
        if (am == 1) hour += 12
        return StringBuffer().append(if (hour < 10) "0" else "").append(hour).append(strLink).append(if (minute < 10) "0" else "")
            .append(minute).append(strLink).append(if (second < 10) "0" else "").append(second).toString()
    }

    /**
     * @return 自动截图的文件夹路径
     */
    fun getAutoScreenshotFileName(context: Context): String {
        // The result is filesDir/CGPlayer/auto_screen_shot/PlayerCache/AutoScreenShot, created if
        // missing on every call.
        var fileName = getSDCardPath(context, FILE_AUTO_SCREENSHOT)
        fileName += "/"
        fileName += FILE_PLAYER_CACHE
        fileName += "/"
        fileName += "AutoScreenShot"
        createDirectory(fileName)
        return fileName
    }

    /**
     * @return 截图的文件夹路径
     */
    fun getScreenshotFileName(context: Context): String {
        // Same chain as the auto folder, but under screen_shot and ending in ScreenShot.
        var fileName = getSDCardPath(context, FILE_SCREENSHOT)
        fileName += "/"
        fileName += FILE_PLAYER_CACHE
        fileName += "/"
        fileName += "ScreenShot"
        createDirectory(fileName)
        return fileName
    }

    private fun getSDCardPath(context: Context, fileName: String): String {
        // Every path is rooted in the app's private files directory under CGPlayer, with fileName
        // as a subfolder created here.
        val dir = File(context.filesDir.absolutePath + File.separator + "CGPlayer", fileName)
        val strPath = dir.path
        createDirectory(strPath)
        return dir.path
    }

    private fun createDirectory(strPath: String) {
        val dir = File(strPath)
        // mkdirs also creates missing parents; its result is not checked, so a failure shows only
        // when the folder is later used.
        if (!dir.exists()) dir.mkdirs()
    }

    fun isSDCardFree(path: String): Boolean {
        try {
            val file = File(path)
            if (!file.exists())
                file.createNewFile()
            val statFs = StatFs(path)
            val availableBlocks = statFs.availableBlocksLong
            val blockSize = statFs.blockSizeLong
            // Free bytes are the app-available blocks times the block size, then integer-divided
            // down to whole MB; 25,600 blocks of 4096 bytes is exactly 100 MB, which is not above
            // MIN_FREE_SIZE, so the result is false.
            val freeSize = availableBlocks * blockSize
            val freeSizeMB = freeSize / 1024 / 1024
            return (freeSizeMB > MIN_FREE_SIZE)
        } catch (e: Exception) {
            TLog.d("isSDCardFree", "isSDCardFree e = $e")
            // Any failure to create or query the path is reported as not enough space.
            return false
        }
    }

    /**
     * Measures the file or whole folder in bytes; the finally block logs the elapsed time on every
     * exit.
     */
    fun isRecordFileSizeAboveLimit(filePath: String, max: Int = MAX_RECORDER_FILE_SIZE): Boolean {
        val startTime = System.currentTimeMillis()
        try {
            val filesSize = getFileOrFilesSize(filePath)
            TLog.d(simpleClassName(), "isRecordFileSizeAboveLimit filePath = $filePath, filesSize = $filesSize")
            // Compares the size in bytes against max, which is given in MB.
            return filesSize > max.toDouble() * 1024 * 1024
        } finally {
            val costtime = System.currentTimeMillis() - startTime
            TLog.d(simpleClassName(), "isRecordFileSizeAboveLimit filePath = $filePath, costtime = $costtime")
        }
    }

    /**
     * Chooses folder or single-file sizing, then converts to the unit picked by sizeType; any
     * error is logged and returns 0.0.
     */
    fun getFileOrFilesSize(filePath: String, sizeType: Int = SIZETYPE_B): Double {
        var blockSize: Long = 0
        try {
            val file = File(filePath)
            blockSize = if (file.isDirectory) {
                getFileSizes(file)
            } else {
                getFileSize(file)
            }
            return formatFileSize(blockSize, sizeType)
        } catch (e: Exception) {
            e.printStackTrace()
            TLog.d(simpleClassName(), "getAutoFileOrFilesSize error!")
            return 0.0
        }
    }

    /**
     * 获取文件或文件夹大小, 自动选择单位
     */
    fun getAutoFileOrFilesSize(filePath: String?): String {
        val file = File(filePath)
        var blockSize: Long
        try {
            blockSize = if (file.isDirectory) {
                getFileSizes(file)
            } else {
                getFileSize(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TLog.d(simpleClassName(), "getAutoFileOrFilesSize error!")
            blockSize = 0
        }
        return formatFileSize(blockSize)
    }

    /**
     * 获取文件指定文件的大小
     *
     * @throws Exception
     */
    @Throws(Exception::class)
    private fun getFileSize(file: File): Long {
        var size: Long = 0
        if (file.exists()) {
            // The size comes from FileInputStream.available and use closes the stream; a missing
            // file counts as 0 instead of raising an error.
            size = FileInputStream(file).use { fis -> fis.available().toLong() }
        } else {
            TLog.d(simpleClassName(), "file not exists!")
        }
        return size
    }

    /**
     * 获取文件夹文件的大小
     *
     */
    @Throws(Exception::class)
    private fun getFileSizes(f: File): Long {
        var size: Long = 0
        val fileList = f.listFiles()
        // Adds up every entry and descends into subfolders, so the total covers all files in the
        // tree.
        for (value in fileList) {
            size += if (value.isDirectory) {
                getFileSizes(value)
            } else {
                getFileSize(value)
            }
        }
        return size
    }

    /**
     * 转换文件大小
     *
     */
    private fun formatFileSize(fileS: Long): String {

        // Units step by 1024 and use the default locale's decimal sign; 1536 bytes is below
        // 1048576, so it becomes 1536 / 1024 = "1.50KB".
        val df = DecimalFormat("#.00")
        val fileSizeString: String
        fileSizeString = if (fileS == 0L) {
            "0B"
        } else if (fileS < 1024L) {
            df.format(fileS.toDouble()) + "B"
        } else if (fileS < 1048576) {
            df.format(fileS.toDouble() / 1024) + "KB"
        } else if (fileS < 1073741824) {
            df.format(fileS.toDouble() / 1048576) + "MB"
        } else {
            df.format(fileS.toDouble() / 1073741824) + "GB"
        }
        return fileSizeString
    }

    private fun formatFileSize(fileS: Long, sizeType: Int): Double {
        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
        var fileSizeLong = 0.0
        // An unknown sizeType leaves the result at 0.0.
        when (sizeType) {
            SIZETYPE_B -> {
                fileSizeLong = df.format(fileS.toDouble()).toDouble()
            }
            SIZETYPE_KB -> {
                fileSizeLong = df.format(fileS.toDouble() / 1024).toDouble()
            }
            SIZETYPE_MB -> {
                fileSizeLong = df.format(fileS.toDouble() / 1048576).toDouble()
            }
            SIZETYPE_GB -> {
                fileSizeLong = df.format(fileS.toDouble() / 1073741824).toDouble()
            }
        }
        return fileSizeLong
    }

    /**
     * Overload for callers that already have a byte count; max is in MB, so the default 240 sets
     * the limit at 251,658,240 bytes.
     */
    fun isRecordFileSizeAboveLimit(curSize: Long, max: Int = MAX_RECORDER_FILE_SIZE): Boolean {
        return (curSize > max * 1024 * 1024)
    }
}
