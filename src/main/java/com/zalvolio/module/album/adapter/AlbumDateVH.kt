/*
 * Holds an inflated date-header binding so the grid adapter can fill its views.
 */
package com.zalvolio.module.album.adapter

import androidx.recyclerview.widget.RecyclerView

import com.zalvolio.module.album.databinding.AlbumItemDateBinding

class AlbumDateVH constructor(val viewBinding: AlbumItemDateBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
