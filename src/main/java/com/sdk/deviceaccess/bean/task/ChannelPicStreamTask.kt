package com.sdk.deviceaccess.bean.task

/**
 * des 通道图片流任务
 */
class ChannelPicStreamTask : BaseTask(true)
