/*
 * Writes a bitmap to disk, either as full-quality PNG or, when compression is requested,
 * downscaled if larger and re-encoded by compressImage toward roughly 70 KB, and can then ask the
 * media scanner to index the file. saveBitmap encodes the bytes first, then replaces an existing
 * file or creates missing parent directories before writing. compressImage recycles the bitmap it
 * receives, so saveBitmap hands it either a copy or a freshly scaled bitmap.
 */
package com.zalvolio.base.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.util.Log
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.getApp
import com.zalvolio.base.ext.privateStoragePath
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

 object FileUtils {

     @JvmField
     var sBufferSize = 8192

    /**
     * Returns path after a successful write, and an empty string for a null bitmap or an
     * IOException.
     */
    fun saveBitmap(bitm: Bitmap?, path: String, needCompress: Boolean = false, needNotify: Boolean = false):String {
        TLog.i("FACE","path:"+path)
        if (bitm == null){
            return ""
        }
        val w = bitm!!.width
        val h = bitm!!.height
        val ww = 360
        val hh = 480

        // thum stays the same object as bitm unless scaling runs; the identity check below depends
        // on that.
        var thum = bitm!!
        // Only the compressed variant is scaled down to 360x480
        if (needCompress && (w > ww || h > hh)) {
            val nw = ww - 0
            val nh = hh - 0
            thum = Bitmap.createScaledBitmap(bitm!!, nw, nh, true)
        }
        var b:ByteArray = byteArrayOf()
        if (needCompress){
            // compressImage recycles what it is given; when no scaling happened, a copy of bitm
            // is passed so the caller's bitmap stays usable.
            b = compressImage(if (thum === bitm) bitm.copy(bitm.config ?: Bitmap.Config.ARGB_8888, false) else thum)
            BitmapFactory.decodeByteArray(b!!, 0, b.size)
        }else{
            val out = ByteArrayOutputStream()
            bitm.compress(Bitmap.CompressFormat.PNG,100,out)
            b = out.toByteArray()
        }

        var oos: FileOutputStream? = null

        try {
            val file = File(path)
            if (file.exists()){
                file.delete()
            }else{
                // For /sdcard/a/b.png this yields /sdcard/a; directories are created only when the
                // file is absent.
                val dirPath = path.subSequence(0, path.lastIndexOf("/"))
                val dir = File(dirPath.toString())
                TLog.i("FACE","dirPath:"+dirPath)
                dir.mkdirs()
            }

            oos = FileOutputStream(file)
            val bos = BufferedOutputStream(oos)
            bos.write(b)
            bos.flush()
            bos.close()

        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        } finally {
            if (oos != null) {
                try {
                    oos.close()
                } catch (ioe: IOException) {
                    ioe.printStackTrace()
                }

            }
        }
        if (needNotify){
            notifyPicture(path)
        }
        return path
    }

    fun notifyPicture(fileNamePath: String) {
        MediaScannerConnection.scanFile(getApp(), arrayOf(fileNamePath), null) { path, uri ->
            Log.e("资源刷新成功路径为",path);
        }
    }


    @Throws(FileNotFoundException::class, IOException::class)
    fun compressImage(image: Bitmap?): ByteArray {

        val baos = ByteArrayOutputStream()
        image!!.compress(Bitmap.CompressFormat.PNG, 100, baos)//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        var options = 100
        // Because of integer division, the loop ends once the output is under 72704 bytes (71 KB);
        // a 300 KB PNG is re-encoded as JPEG at quality 100, then 90, 80 and so on until it fits.
        while (baos.toByteArray().size / 1024 > 70) {  //循环判断如果压缩后图片是否大于70kb,大于继续压缩
            baos.reset()//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10//每次都减少10
        }
        // The input bitmap cannot be used after this call, so callers must pass one they no longer
        // need.
        image.recycle()
        return baos.toByteArray()
    }
    /**
     * No separator is inserted between the storage path and endPath.
     */
    fun getAppTempClipFile(endPath: String):String{
        return privateStoragePath("ClipFile") + endPath
    }

}
