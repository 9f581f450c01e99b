/*
 * View model for AlbumActivity that adds nothing to CommonViewModel.
 */
package com.zalvolio.module.album

import com.zalvolio.common.viewmodel.CommonViewModel

class AlbumViewModel : CommonViewModel()
