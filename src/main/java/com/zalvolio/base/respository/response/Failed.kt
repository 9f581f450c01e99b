package com.zalvolio.base.respository.response

/**
 * 失败状态
 * @param failedReason 错误原因
 */
data class Failed<T>(val failedReason: String) : StateResponse<T>()
