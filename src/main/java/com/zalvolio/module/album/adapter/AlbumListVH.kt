/*
 * Holds an inflated media-tile binding so the grid adapter can fill its views.
 */
package com.zalvolio.module.album.adapter

import androidx.recyclerview.widget.RecyclerView

import com.zalvolio.module.album.databinding.AlbumItemMediaBinding

class AlbumListVH constructor(val viewBinding: AlbumItemMediaBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
