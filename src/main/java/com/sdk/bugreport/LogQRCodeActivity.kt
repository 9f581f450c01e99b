/*
 * Shows one uploaded log record as a QR code that encodes its guid, with its formatted upload time
 * above it. startAction passes the LogInfo in as a Parcelable extra. onCreate reads it before
 * initView binds the views and initData encodes the bitmap and wires the buttons, so initData
 * depends on both having run first. Save and share each ask AlbumSaveUtil for a picture Uri named
 * after the upload time, then write a copy of the QR bitmap with that time drawn across its top;
 * share also hands the same Uri to the system share sheet.
 */
package com.sdk.bugreport

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.sdk.bugreport.db.LogInfo
import com.sdk.bugreport.share.AlbumSaveUtil
import com.sdk.bugreport.share.Share
import com.sdk.bugreport.upload.LogDateFormat
import com.sdk.bugreport.view.setBugreportStatusBarColor
import com.sdk.bugreport.view.setBugreportTranslucent
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.Hashtable

/**
 * 日志上传成功后生成二维码的页面
 */
class LogQRCodeActivity : AppCompatActivity(){

    companion object {
        const val INTENT_LOG_INFO = "logInfo"
        /**
         * Parent folder name passed to AlbumSaveUtil.getPictureUri for every saved image.
         */
        const val QRCODE_PARENT_FOLDER = "logQrcodeImage"
        @JvmStatic
        fun startAction(context: Context,logInfo: LogInfo){
            val intent = Intent(context,LogQRCodeActivity::class.java)
            intent.putExtra(INTENT_LOG_INFO,logInfo)
            context.startActivity(intent)
        }
    }

    // 二维码生成的日志父文件夹
    private val mQRCodeFolder = QRCODE_PARENT_FOLDER

    // ImageView -- 二维码，本地存在日志QRCode的上传时间， 二维码左上角返回按钮
    private lateinit var mQRCodeIv : ImageView
    private lateinit var mLogTimeTv:TextView
    private lateinit var mLeftIv : ImageView

    // 二维码保存到本地，分享
    private lateinit var mSaveQRCodeTv : TextView
    private lateinit var mShareQRCodeTv : TextView
    /**
     * Assigned once in initData and never drawn on, because drawTextToBitmap works on a copy, so
     * repeated saves start from the plain code.
     */
    private lateinit var mQRCodeBitmap:Bitmap
    private var mLogInfo : LogInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bugreport_activity_log_qrcode)
        setBugreportTranslucent(darkMode = BugreportManager.getDarkMode())
        setBugreportStatusBarColor(ContextCompat.getColor(this, R.color.bugreport_status_bar_color))
        // Read before initView and initData, since initData uses it both for the label and for the
        // encoded guid.
        mLogInfo = intent.getParcelableExtra(INTENT_LOG_INFO)
        initView()
        initData()
    }

    private fun initView() {
        mQRCodeIv = findViewById(R.id.iv_log_qrcode)
        mLogTimeTv = findViewById(R.id.tv_log_time)
        mLeftIv = findViewById(R.id.iv_left_log)
        mSaveQRCodeTv = findViewById(R.id.tv_save_qrcode)
        mShareQRCodeTv = findViewById(R.id.tv_share_qrcode)
    }

    private fun initData() {
        // The same formatted string is drawn again onto the saved image by saveBitmap.
        mLogTimeTv.text = LogDateFormat.formatDate(mLogInfo?.uploadTime)
        val guid = mLogInfo?.guid

        // Level H is the highest QR error correction, recovering roughly 30% damaged modules;
        // UTF-8 fixes how the guid's characters become bytes.
        val writer = Hashtable<EncodeHintType, Any?>().apply {
            this[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            this[EncodeHintType.CHARACTER_SET] = "utf-8"
        }

        val barcodeEncoder = BarcodeEncoder()
        // Produces a 225 by 225 pixel bitmap, which is also the width used to centre the time text
        // later.
        mQRCodeBitmap = barcodeEncoder.encodeBitmap(guid, BarcodeFormat.QR_CODE, 225, 225,writer)
        mQRCodeIv.setImageBitmap(mQRCodeBitmap)
        mLeftIv.setOnClickListener { finish() }
        // Both buttons use this same file name, so saving and sharing one record ask for the same
        // picture name each time.
        val fileName = mLogInfo!!.uploadTime.toString()

        // 点击分享按钮，把二维码保存到相册，弹出系统分享
        mShareQRCodeTv.setOnClickListener {
            // A null Uri skips the save and the share with no message.
            val uri = AlbumSaveUtil.getPictureUri(this,mQRCodeFolder,fileName)
            uri?.let {
                // Saved before sharing so the file already holds the image when the share target
                // reads the Uri.
                saveBitmap(uri)
                shareQRCode(uri)
            }

        }

        // 点击保存按钮，把二维码保存到相册
        mSaveQRCodeTv.setOnClickListener {
            val uri = AlbumSaveUtil.getPictureUri(this,mQRCodeFolder,fileName)
            uri?.let {
                saveBitmap(uri)
                Toast.makeText(this, resources.getString(R.string.bugreport_saved_success), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun shareQRCode(uri: Uri) {
        Share.Builder(this)
            .setContentType("image/*")
            .setShareFileUri(uri)
            .setTitle(resources.getString(R.string.bugreport_share_pic))
            .build().shareBySystem()
    }

    /**
     * Builds a fresh annotated copy on every click and writes it through the Uri.
     */
    private fun saveBitmap(uri: Uri) {
        // 二维码顶部居中绘制上传这份日志的时间
        val resultBitmap = drawTextToBitmap(mQRCodeBitmap, LogDateFormat.formatDate(mLogInfo?.uploadTime))
        // 日志生成的二维码保存到相册
       AlbumSaveUtil.insertBitmap(this,uri, resultBitmap!!)
    }

    /**
     * 二维码顶部居中绘制文字
     */
    private fun drawTextToBitmap(mQRCodeBitmap: Bitmap,text:String): Bitmap? {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(this,R.color.bugreport_common_text_black)
        // Paint text size is in pixels, not scaled by screen density.
        paint.textSize = 12f
        val bounds = Rect()
        // The measured bounds give both the horizontal centring offset and the baseline height
        // below.
        paint.getTextBounds(text, 0, text.length, bounds)

        var bitmap : Bitmap? = null
        try {
            val config = mQRCodeBitmap.config
            paint.isDither = true
            paint.isFilterBitmap = true

            // A null config falls back to ARGB_8888; copy is asked for a mutable bitmap because
            // Canvas needs one to draw into.
            if (config == null) {
                bitmap = mQRCodeBitmap.copy(Bitmap.Config.ARGB_8888, true)
            } else {
                bitmap = mQRCodeBitmap.copy(config, true)
            }

            val canvas = Canvas(bitmap!!)
            // Centres the text horizontally, e.g. width 225 and text width 100 give x = 112.5 - 50
            // = 62.5.
            val x = mQRCodeBitmap.width / 2f - bounds.width() / 2f
            // The baseline sits at the text's measured height, so the glyphs rest just inside the
            // top edge.
            val y = bounds.height().toFloat()
            canvas.drawText(text, x, y, paint)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }
}
