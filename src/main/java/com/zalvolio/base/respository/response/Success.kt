package com.zalvolio.base.respository.response

/**
 * 成功状态
 * @param data 请求结果
 */
data class Success<T>(override val data: T) : StateResponse<T>()
