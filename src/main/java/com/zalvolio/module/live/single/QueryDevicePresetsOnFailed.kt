package com.zalvolio.module.live.single

import com.sdk.deviceaccess.devapi.result.BaseResult

/**
 * 查询预置点失败时的默认回调
 */
internal val QueryDevicePresetsOnFailed: (Int, BaseResult) -> Unit = { errCode, baseResult -> }
