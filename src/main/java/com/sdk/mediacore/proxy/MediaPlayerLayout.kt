/*
 * Abstract ConstraintLayout base for player views that must also implement DispatchEventInterface.
 */
package com.sdk.mediacore.proxy

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.sdk.mediacore.base.intf.DispatchEventInterface

abstract class MediaPlayerLayout(context: Context) : ConstraintLayout(context), DispatchEventInterface
