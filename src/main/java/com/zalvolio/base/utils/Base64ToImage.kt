package com.zalvolio.base.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**base64转 bitmap图片
 */
object Base64ToImage {
  //将 base64转换成bitmap图片
  fun decode(base64: String): Bitmap {
    var base64 = base64
    // An image data-URI prefix (jpg, jpeg, png, ...) is stripped before decoding.
    if (base64.startsWith("data:image/")) {
      var spliptArray = base64.split(",")
      base64 = spliptArray[1]
    }
    val imgBytes = Base64.decode(base64, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size)
  }
}
