/*
 * Declares an open, empty ViewModel subclass that other view models can extend.
 */
package com.zalvolio.base.base.viewmodel.share

import androidx.lifecycle.ViewModel

open class ShareViewModel : ViewModel()
