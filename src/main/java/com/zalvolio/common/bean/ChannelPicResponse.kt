/*
 * Holds the result of one channel picture request: error code, request identifier, data length and
 * image buffer.
 */
package com.zalvolio.common.bean

class ChannelPicResponse {
    var dwErrCode //错误码：0表示成功，其他所有返回值都表示失败，参考错误码描述章节。
            : Int? = null
    var taskId //请求标识（可为请求序列号）
            = 0
    var dwDataLen //待上传数据长度（如果dwErrCode为0，则该字段大于0，否则等于0）
            = 0
    var pData //图片buff
            : ByteArray? = null
}
