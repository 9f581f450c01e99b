/*
 * Shows the user's current avatar and lets them replace it with a camera photo or a gallery pick,
 * cropped by the system crop activity to a square 300x300 JPEG and passed as a file path to the
 * view model's uploadAvatar. Control moves from the title-bar button through showPop, a permission
 * request, then the camera or album launcher, then beforeCrop, an optional MediaStore write
 * request, toCrop and finally the crop result callback. originUri and cropUri are the shared state
 * along this chain: each step writes them and the next callback reads them. Every launcher is
 * lateinit and assigned in bindingRootView, so none may be launched before that runs.
 */
package com.zalvolio.module.account.manage.avatar

import android.Manifest
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.sdk.logsdk.TLog
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zalvolio.base.ext.dp2px
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.common.ui.customview.ReconfirmDialog
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.common.utils.PermissionPageManagement
import com.zalvolio.module.account.R
import com.zalvolio.module.account.databinding.AccountActivityUserAvaterBinding
import java.io.File

/**
 * Callers pass the current avatar URL as the "avatar" string extra, which bindingRootView reads.
 */
@Route(path = "/Account/UserAvatarActivity")
class UserAvatarActivity : CommonLceActivity<UserAvatarViewModel, AccountActivityUserAvaterBinding>() {

    /**
     * Overwritten in bindingRootView by the intent extra, which may be null, and again by every
     * non-null profile emission.
     */
    @JvmField
    var avatarImageUrl: String? = ""

    private lateinit var rxPermissions: RxPermissions
    /**
     * Created once on first denial and shared by the camera and album flows; each use resets its
     * title before showing.
     */
    private var permissionHintDialog: ReconfirmDialog? = null

    private lateinit var cropLauncher: ActivityResultLauncher<Intent>
    /**
     * MediaStore entry the crop activity writes into; createCropUri replaces it on each beforeCrop
     * call and the crop callback reads it.
     */
    private var cropUri: Uri? = null
    /**
     * Image to crop: set by toPhoto to the camera output and by beforeCrop to the chosen image.
     */
    private var originUri: Uri? = null
    /**
     * Used only to turn an IntentSenderRequest into an Intent that grantLauncher can launch.
     */
    private lateinit var sender: ActivityResultContracts.StartIntentSenderForResult
    private lateinit var grantLauncher: ActivityResultLauncher<Intent>

    private lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    private lateinit var albumLauncher: ActivityResultLauncher<Intent>

    override fun bindingView(inflater: LayoutInflater): AccountActivityUserAvaterBinding {
        return AccountActivityUserAvaterBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        rxPermissions = RxPermissions(this)
        // A missing extra gives null, which setAvatar draws as the placeholder.
        avatarImageUrl = intent.getStringExtra("avatar")
        setTranslucent(0, false, false, true)
        setStatusBarColor(Color.BLACK)
        commonTitleBarView?.apply {
            setTitle(R.string.common_account_avatar)?.setTitleTextColorRes(R.color.white)
                ?.setBarBackgroundColorRes(R.color.black)
                ?.setRight2OnClickListener {
                    showPop()
                }
                ?.setButtonShow(true, false, true)
                ?.setLeftButtonIcon(R.mipmap.common_ic_white_left_arrow)?.setLeftOnClickListener {
                    finish()
                }
        }
        setAvatar(avatarImageUrl)
        registerCropLauncher()
        registerAlbumLauncher()
        registerCameraLauncher()

        registerSender()
        registerGrantLauncher()
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.userProfile.observe(this) {
            it?.apply {
                this@UserAvatarActivity.avatarImageUrl = this.avatarImageUrl
                setAvatar(this@UserAvatarActivity.avatarImageUrl)
            }
        }
    }


    /**
     * Null or empty URLs show the placeholder directly; any other value goes through Glide as a
     * circle, with the same placeholder while loading or on failure.
     */
    fun setAvatar(avatarImageUrl: String?) {
        if (avatarImageUrl.isNullOrEmpty()) {
            binding.ivAvatar.setImageResource(R.mipmap.common_ic_large_avatar_placeholder)
            return
        }
        GlideUtils.loadCircleImage(
            this,
            binding.ivAvatar,
            avatarImageUrl,
            R.mipmap.common_ic_large_avatar_placeholder
        )
    }


    /**
     * Bottom list with an empty title and no icons; position 0 starts the camera flow and position
     * 1 the album flow.
     */
    fun showPop() {
        XPopup.Builder(this)
            .borderRadius(dp2px(12f))
            .asBottomList(
                "", arrayOf(
                    resources.getString(R.string.common_photo),
                    resources.getString(R.string.common_select_from_album)
                ), intArrayOf()
            ) { position, text ->
                when (position) {
                    0 -> {
                        clickPhoto()
                    }

                    1 -> {
                        clickAlbum()
                    }
                }
            }
            .show()
    }

    fun clickPhoto() {
        val permissions: ArrayList<String> = ArrayList()
        permissions.add(Manifest.permission.CAMERA)
        // From API 33 the three media read permissions replace the storage pair, and all three
        // must be granted, audio and video included, to proceed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(READ_MEDIA_AUDIO)
            permissions.add(READ_MEDIA_IMAGES)
            permissions.add(READ_MEDIA_VIDEO)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        }
        // requestEachCombined emits one combined result: granted only when all are granted, and
        // the rationale flag is set when any denied one would still show a rationale. So the
        // settings dialog appears only when nothing can be re-asked, for example after "Don't ask
        // again"; a denial that can still show a rationale does nothing.
        rxPermissions.requestEachCombined(*permissions.toTypedArray())
            .subscribe { permission ->
                if (permission.granted) {
                    toPhoto()
                } else if (!permission.shouldShowRequestPermissionRationale) {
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


    /**
     * The photo goes to a millisecond-named .jpg in the app-private files directory.
     * FileProvider.getUriForFile throws unless a provider with this authority maps that directory.
     */
    fun toPhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        //创建拍照存储的图片文件
        val out_path = filesDir.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
        val outFile = File(out_path)
        val uri: Uri?
        uri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            FileProvider.getUriForFile(this, application.packageName + ".fileprovider", outFile)
        } else {
            Uri.fromFile(outFile)
        }
        // Stored because the camera result carries no URI when EXTRA_OUTPUT is set; the camera
        // callback reads it back.
        originUri = uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        cameraLauncher.launch(intent)
    }


    fun registerCameraLauncher() {
        cameraLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Type 1 tells beforeCrop the image came from the camera.
                    beforeCrop(1, originUri!!)
                }
            }
    }


    fun clickAlbum() {

        // Same flow as clickPhoto without CAMERA, ending in toAlbum and using the album hint text.
        val permissions: ArrayList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(READ_MEDIA_AUDIO)
            permissions.add(READ_MEDIA_IMAGES)
            permissions.add(READ_MEDIA_VIDEO)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        }

        rxPermissions.requestEachCombined(*permissions.toTypedArray())
            .subscribe { permission ->
                if (permission.granted) {
                    toAlbum()
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    if (permissionHintDialog == null) {
                        permissionHintDialog = ReconfirmDialog(this)
                    }
                    permissionHintDialog?.setTitleText(R.string.common_hint_album_permission)
                        ?.onSure {
                            PermissionPageManagement.goToSetting(this)
                        }?.show()
                }
            }

    }

    fun toAlbum() {
        //跳转相册
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        albumLauncher.launch(intent)
    }


    /**
     * Asks for a 1:1 crop scaled to 300x300 and saved as JPEG into cropUri. The grant flags apply
     * to the intent's data, originUri. Both branches launch the same intent; the API 30+ branch
     * only logs the SDK version first.
     */
    fun toCrop() {
        val intent = Intent("com.android.camera.action.CROP")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.setDataAndType(originUri, "image/*")
        //表示这是可裁剪的
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 300)
        intent.putExtra("outputY", 300)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri)
        intent.putExtra(
            "outputFormat",
            Bitmap.CompressFormat.JPEG.toString()
        )
        val needsRequestPermission = needMediaStoreRequest()
        if (needsRequestPermission) {
            TLog.e("UserAvatarActivity", "android version: ${Build.VERSION.SDK_INT}")
            cropLauncher.launch(intent)
        } else {
            cropLauncher.launch(intent)
        }


    }

    /**
     * Type 1 is camera, type 2 album. On API 30+ it checks whether the app holds read and write on
     * the image. Camera URIs without them get write granted to the app's own package, and cropping
     * starts at once. Album URIs without them are collected for a MediaStore write request.
     * Example: on API 31 an album URI lacking access makes a one-item list, so grantPermission
     * runs and cropping waits for RESULT_OK in grantLauncher. Below API 30 it always crops at
     * once.
     */
    fun beforeCrop(type: Int, uri: Uri) {
        originUri = uri
        createCropUri()
        val needsRequestPermission = needMediaStoreRequest()
        if (needsRequestPermission) {
            val uriToCheck: MutableList<Uri> = ArrayList()
            val permissionToOrigin = checkPermission(uri)
            if (!permissionToOrigin) {
                when (type) {
                    1 -> {
                        val baseContext = applicationContext
                        grantUriPermission(
                            baseContext.packageName,
                            uri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }

                    2 -> {
                        //相册选择的目前
                        uriToCheck.add(uri)
                    }

                }
            }
            if (uriToCheck.isEmpty()) {
                toCrop()
            } else {
                // Reached only when needMediaStoreRequest is true, which meets the API 30
                // requirement of grantPermission.
                grantPermission(uriToCheck)
            }
        } else {
            toCrop()
        }
    }


    fun registerAlbumLauncher() {
        albumLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // findUri turns the picked URI into a MediaStore content URI when one matches
                    // its file path, otherwise it keeps the URI.
                    findUri(result.data!!.data!!).apply {
                        beforeCrop(2, this)
                    }
                }
            }
    }


    /**
     * Read and write are checked together for this process's pid and the uid from getUid, so
     * having only one of them returns false.
     */
    fun checkPermission(uri: Uri): Boolean {
        return applicationContext.checkUriPermission(
            uri, Process.myPid(), getUid(applicationContext),
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * createWriteRequest gives a PendingIntent for the user's write-access prompt. It is wrapped
     * as an IntentSenderRequest and converted by sender so that grantLauncher can launch it. A
     * denial leaves RESULT_OK unmet and the crop never starts.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun grantPermission(uris: List<Uri>) {
        val pendingIntent =
            MediaStore.createWriteRequest(contentResolver, uris)
        val intentSenderRequest =
            IntentSenderRequest.Builder(pendingIntent).build()
        val intentSender =
            sender.createIntent(this, intentSenderRequest)
        grantLauncher.launch(intentSender)
    }

    fun registerSender() {
        sender = ActivityResultContracts.StartIntentSenderForResult()
    }

    fun registerGrantLauncher() {
        grantLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    toCrop()
                }
            }
    }


    /**
     * Each call inserts a new entry in the "crop" folder named by the current millisecond time.
     */
    fun createCropUri() {
        cropUri = getPictureUri(
            this, "crop",
            System.currentTimeMillis().toString()
        )
    }

    /**
     * Any non-OK result is ignored. Because of the catch, a null cropUri, a missing _data column
     * or a null path is only logged, and no upload happens.
     */
    fun registerCropLauncher() {
        cropLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        val path = getPath(cropUri!!)!!
                        viewModel.uploadAvatar(path)
                    } catch (e: Exception) {
                        TLog.e(TAG, e)
                    }
                }
            }
    }


    fun getPath(uri: Uri): String? {
        return getPath(this, uri)
    }

    /**
     * The image collection is queried for a row whose _data equals the picked image's path. The
     * first match's _ID is appended to the collection URI. With no resolvable path or no matching
     * row, the input URI is returned unchanged.
     */
    fun findUri(imageUri: Uri): Uri {
        val imagePath = getPath(imageUri) ?: return imageUri
        val cursor: Cursor? = contentResolver.query(
            Media.EXTERNAL_CONTENT_URI, arrayOf(Media._ID),
            Media.DATA + "=?", arrayOf(imagePath), null
        )
        if (cursor != null && cursor.moveToNext()) {
            val id = cursor.getString(cursor.getColumnIndex(Media._ID))
            val contentUri = Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, id)
            return contentUri
        }
        return imageUri
    }

    /**
     * Returns the app's own uid from its ApplicationInfo; if the package lookup fails, it logs the
     * exception and returns 0.
     */
    fun getUid(context: Context): Int {
        try {
            val packageManager = context.packageManager
            val packageInfo =
                packageManager.getApplicationInfo(application.packageName, PackageManager.GET_ACTIVITIES)
            return packageInfo.uid
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * content URIs are queried for all columns, and the _data value of the first row is returned.
     * getColumnIndexOrThrow throws when that column is absent, and the catch then leaves null.
     * file URIs return their path, and any other scheme returns null. The cursor is closed in
     * every case.
     */
    fun getPath(context: Context, uri: Uri): String? {
        var data: String? = null
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(
                    uri, null,
                    null, null, null
                )
                val column_index = cursor?.getColumnIndexOrThrow("_data")
                if (cursor != null && cursor.moveToFirst()) {
                    if (column_index != null) {
                        data = cursor.getString(column_index)
                    }
                }
            } catch (e: Exception) {
                // No file path available for this URI; null is returned
            } finally {
                cursor?.close()
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            data = uri.path
        }
        return data
    }

    /**
     * On API 29+ the entry is placed under Pictures/<folder> with fileName as display name. Below
     * that an absolute _data path is used instead: <app external Pictures
     * dir>/<folder>/<fileName>.jpg, with the folder created first. A null insert result ends in a
     * NullPointerException from the !! operator.
     */
    fun getPictureUri(context: Context, folder: String, fileName: String): Uri {
        lateinit var imageUri: Uri
        val contentResolver = context.contentResolver
        val extenal = Media.EXTERNAL_CONTENT_URI
        val values = ContentValues().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(Media.RELATIVE_PATH, "Pictures/$folder")
                put(Media.DISPLAY_NAME, "$fileName")
            } else {
                val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() +
                        File.separator +
                        folder
                File(dir).apply {
                    if (!exists()) {
                        mkdirs()
                    }
                }
                put(Media.DATA, "$dir${File.separator}$fileName.jpg")
            }
            put(Media.MIME_TYPE, "image/jpeg")
            imageUri = contentResolver.insert(extenal, this)!!
        }
        return imageUri
    }

    /**
     * True on API 30 and up, where beforeCrop checks URI access and may ask for MediaStore write
     * access before cropping.
     */
    fun needMediaStoreRequest(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }


    companion object {
        /**
         * Tag used when the crop callback logs a failure.
         */
        private const val TAG = "UserAvatarActivity"
    }

    override fun viewModelClass(): Class<UserAvatarViewModel> {
        return UserAvatarViewModel::class.java
    }


}
