package com.sdk.deviceaccess.bean.task

/**
 * des 云台控制任务 (sent once, no result)
 */
class PTZTask : BaseTask(true) {
    /** 云台命令 PtzCmd  */
    var ptzCmd = 0

    /** 命令参数 (preset/cruise index)  */
    var position = 0

    /** 速度  */
    var speed = 0
}
