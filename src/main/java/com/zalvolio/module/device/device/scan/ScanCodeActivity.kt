/*
 * Shows a live camera QR scanner run by a ZXing CaptureManager, with a torch toggle, an album
 * picker and an add button that returns an empty result. The capture manager is built in
 * bindingRootViewWithBundle and then gets the activity's resume, pause, destroy and save-state
 * callbacks, so that setup must run before onResume. For an album pick, imageSizeCompress
 * downsamples the image to about screen size, scan decodes it, and non-empty text goes back to the
 * caller as the "SCAN_RESULT" extra with RESULT_OK. If camera permission is denied on request code
 * 250, a dialog offers the app settings page.
 */
package com.zalvolio.module.device.device.scan

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.DecodeHintType
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.CaptureManager
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.ui.customview.ReconfirmDialog
import com.zalvolio.common.utils.PermissionPageManagement
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceActivityScanCodeBinding
import java.io.IOException
import java.io.InputStream
import java.util.Hashtable
import kotlin.math.ceil
import kotlin.math.max

/**
 * @description: 扫码页
 */
@Route(path = "/Device/ScanCodeActivity")
class ScanCodeActivity : CommonLceActivity<ScanViewModel, DeviceActivityScanCodeBinding>() {

    /**
     * Assigned in bindingRootViewWithBundle; the lifecycle overrides call it without a check and
     * rely on that assignment.
     */
    private lateinit var capture: CaptureManager

    /**
     * 开关手电筒
     */
    private var torchOn = false

    /**
     * Built on the first camera-permission denial and reused, so later denials show the same
     * dialog again rather than new ones.
     */
    private var permissionHintDialog: ReconfirmDialog? = null

    /**
     * Assigned by registerAlbumLauncher; goAlbum throws UninitializedPropertyAccessException if it
     * runs first.
     */
    private lateinit var albumLauncher: ActivityResultLauncher<Intent>

    override fun viewModelClass(): Class<ScanViewModel> {
        return ScanViewModel::class.java
    }

    override fun bindingView(inflater: LayoutInflater): DeviceActivityScanCodeBinding {
        return DeviceActivityScanCodeBinding.inflate(inflater)
    }

    /**
     * AndroidX requires registerForActivityResult before the activity is started; this is called
     * once from bindingRootViewWithBundle.
     */
    fun registerAlbumLauncher() {
        albumLauncher =
          registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The non-null assertion throws if the picker reports OK without a data URI.
                val uri = result.data?.data!!
                // A bitmap that cannot be decoded gives null and nothing happens; only a decoded
                // image with no QR text shows the unrecognized toast.
                imageSizeCompress(uri)?.let {
                    val r = scan(it)
                    val scan = r?.text
                    if (!scan.isNullOrEmpty()) {
                        val intent = Intent()
                        // The decoded text is returned as read, with no <sn> extraction here.
                        intent.putExtra("SCAN_RESULT", scan)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        ToastUtils.show(R.string.common_scan_unrecognized)
                    }
                }
            }
        }
    }

    override fun bindingRootViewWithBundle(rootView: View, savedInstanceState: Bundle?) {
        super.bindingRootViewWithBundle(rootView, savedInstanceState)
        this.setStatusBarColor(ContextCompat.getColor(this, R.color.common_scan_bg))
        registerAlbumLauncher()
        // Every call is chained with ?., so a null commonTitleBarView skips all of it, including
        // the left and right click listeners.
        commonTitleBarView?.setButtonShow(true, true, false)
          ?.setBarBackgroundColorRes(R.color.common_scan_bg)?.setTitle(R.string.common_scan)
          ?.setTitleTextColorRes(R.color.white)
          ?.setRightButtonIcon(R.mipmap.common_ic_scan_from_album)?.setLeftButtonIcon(R.mipmap.common_ic_white_left_arrow)
          ?.setLeftOnClickListener {
            finish()
        }?.setRightOnClickListener {
            goAlbum()
        }
        // if the device does not have flashlight in its camera,
        // then remove the switch flashlight button...
        if (!hasFlash()) {
            binding.tvLight.visibility = View.GONE
        } else {
            binding.tvLight.visibility = View.VISIBLE
            // Forcing the torch off here keeps torchOn in step with the hardware before the first
            // toggle.
            binding.zxingBarcodeScanner.setTorchOff()
            torchOn = false
        }
        capture = CaptureManager(this, binding.zxingBarcodeScanner)
        // Reads scanner options from the launching intent and any saved state; decode() then
        // starts decoding camera frames.
        capture.initializeFromIntent(intent, savedInstanceState)
        // The library's own camera-permission dialog is off; onRequestPermissionsResult handles
        // denial instead.
        capture.setShowMissingCameraPermissionDialog(false)
        capture.decode()

        binding.tvLight.setOnClickListener {
            // ignore repeated clicks within 200 ms
            val currentTimeMillis = System.currentTimeMillis()
            // Both listeners share lastClickTime, so a torch tap and an add tap within 200 ms also
            // block each other. Example: last=1000, now=1150 is ignored, now=1250 runs; a negative
            // difference (clock set back) is let through.
            if (lastClickTime != 0L && currentTimeMillis - lastClickTime < 200L && currentTimeMillis - lastClickTime >= 0L) {
                return@setOnClickListener
            }
            lastClickTime = currentTimeMillis
            // The flag is flipped first and then applied, so it always holds the last requested
            // torch state.
            torchOn = !torchOn
            if (torchOn) {
                binding.zxingBarcodeScanner.setTorchOn()
            } else {
                binding.zxingBarcodeScanner.setTorchOff()
            }
        }
        binding.tvAdd.setOnClickListener {
            // ignore repeated clicks within 200 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (lastClickTime != 0L && currentTimeMillis - lastClickTime < 200L && currentTimeMillis - lastClickTime >= 0L) {
                return@setOnClickListener
            }
            lastClickTime = currentTimeMillis
            val intent = Intent()
            // RESULT_OK with an empty string tells the caller the screen was left through the add
            // button, distinct from a plain back press.
            intent.putExtra("SCAN_RESULT", "")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 解析二维码图片
     * @param mBitmap
     */
    fun scan(mBitmap: Bitmap): Result? {
        // The UTF-8 hint tells ZXing how to read the QR byte content.
        val hints: MutableMap<DecodeHintType, Any> = Hashtable()
        hints[DecodeHintType.CHARACTER_SET] = "utf-8" // 编码
        val bitmap = Bitmap.createBitmap(mBitmap)
        // One ARGB int per pixel: a 1080x1920 image needs 2,073,600 ints, about 8 MB.
        val pixels = IntArray(bitmap.width * bitmap.height) // 通过位图的大小创建像素点数组
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // HybridBinarizer picks black and white thresholds over local areas, which handles uneven
        // lighting in photos.
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
        // QRCodeReader reads only QR codes, so a photo of another barcode type yields null.
        val reader = QRCodeReader()
        try {
            return reader.decode(binaryBitmap, hints)
        } catch (e: NotFoundException) {
            e.printStackTrace()
        } catch (e: ChecksumException) {
            e.printStackTrace()
        } catch (e: FormatException) {
            e.printStackTrace()
        }
        return null
    }

    fun goAlbum() {
        //跳转相册选图
        val innerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        innerIntent.type = "image/*"
        // The picked image comes back to the callback set up in registerAlbumLauncher.
        albumLauncher.launch(innerIntent)
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets the key first; only keys it does not consume reach the default
        // handling.
        return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    fun hasFlash(): Boolean {
        // A device-level feature check, made once during setup, that decides whether the torch
        // button is shown.
        return applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // A grant resumes the scanner view; a denial or an empty grantResults (cancelled
            // request) shows the settings dialog.
            250 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.zxingBarcodeScanner.resume()
                } else {
                    if (permissionHintDialog == null) {
                        permissionHintDialog = ReconfirmDialog(this)
                    }
                    permissionHintDialog?.setTitleText(R.string.common_hint_camera_permission)
                      ?.onSure {
                        PermissionPageManagement.goToSetting(this)
                    }?.show()
                }
            }
        }
    }

    /*
    按照指定的图片大小来进行 图片压缩 返回bitmap
    */
    fun imageSizeCompress(imgUri: Uri): Bitmap? {
        var inputStream: InputStream? = null
        var decodeInputStream: InputStream? = null
        return try {
            inputStream = contentResolver.openInputStream(imgUri)
            val options = BitmapFactory.Options()
            // 设置为true,decodeStream 方法不会为bitmap申请内存
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, options)
            val height = resources.displayMetrics.heightPixels
            val width = resources.displayMetrics.widthPixels

            // If the bounds pass fails these are -1, both ratios come out as 0, and the full-size
            // decode still runs.
            val outheight = options.outHeight
            val outwidth = options.outWidth
            //如果其高度超过阈值
            val heightSampleSize = ceil((outheight.toFloat() / height).toDouble()).toInt()
            val widthSampleSize = ceil((outwidth.toFloat() / width).toDouble()).toInt()
            val max = max(heightSampleSize, widthSampleSize)

            // BitmapFactory rounds a sample size that is not a power of two down to one, so a
            // ratio of 3 decodes at half size.
            if (max > 1) options.inSampleSize = max
            options.inJustDecodeBounds = false

            // A fresh stream is opened because the bounds pass has already read the first.
            decodeInputStream = contentResolver.openInputStream(imgUri)
            BitmapFactory.decodeStream(decodeInputStream, null, options)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                inputStream?.close()
                decodeInputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

}
