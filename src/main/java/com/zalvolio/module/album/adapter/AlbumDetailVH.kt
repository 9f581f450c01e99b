/*
 * Holds an inflated detail-cell binding so the detail adapter can fill its views.
 */
package com.zalvolio.module.album.adapter

import androidx.recyclerview.widget.RecyclerView

import com.zalvolio.module.album.databinding.AlbumItemAlbumDetailBinding

class AlbumDetailVH constructor(val viewBinding: AlbumItemAlbumDetailBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
