/*
 * Album screen that inflates its binding and makes the status bar translucent in the common page
 * background colour. Observing is left to CommonActivity.
 */
package com.zalvolio.module.album

import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.common.activity.CommonActivity
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.module.album.databinding.AlbumActivityAlbumBinding

@Route(path = "/Album/AlbumActivity")
class AlbumActivity : CommonActivity<AlbumViewModel, AlbumActivityAlbumBinding>() {
    override fun bindingView(inflater: LayoutInflater): AlbumActivityAlbumBinding =
        AlbumActivityAlbumBinding.inflate(inflater)

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        setTranslucent(darkMode = false)
        // Uses the getColor overload that takes a theme, passing null.
        setStatusBarColor(resources.getColor(com.zalvolio.common.R.color.common_page_bg_color, null))
    }

    override fun viewModelClass(): Class<AlbumViewModel> = AlbumViewModel::class.java


    /**
     * Only delegates to the base implementation and adds no screen-specific observers.
     */
    override fun initObserver() {
        super.initObserver()
    }

}
