/*
 * Groups the integer PTZ command codes. Direction moves are 1–8, lens near/far, zoom and iris are
 * 9–14, stop is 100, and preset and cruise commands use the 4100 range.
 */
package com.sdk.deviceaccess.cons

/**
 * These are const vals, so callers compile the numbers into their own code. Changing a value means
 * rebuilding every user.
 */
object PtzCmd {
    /**
     * 云台停止
     */
    const val PTZCMD_STOP = 100

    /**
     * 云台上
     */
    const val PTZCMD_UP = 1

    /**
     * 云台下
     */
    const val PTZCMD_DOWN = 2

    /**
     * 云台左
     */
    const val PTZCMD_LEFT = 3

    /**
     * 云台右
     */
    const val PTZCMD_RIGHT = 4

    /**
     * 云台左上
     */
    const val PTZCMD_LEFT_UP = 5

    /**
     * 云台左下
     */
    const val PTZCMD_LEFT_DOWN = 6

    /**
     * 云台右上
     */
    const val PTZCMD_RIGHT_UP = 7

    /**
     * 云台右下
     */
    const val PTZCMD_RIGHT_DOWN = 8

    /**
     * 镜头拉近
     */
    const val PTZCMD_NEAR = 9

    /**
     * 镜头拉远
     */
    const val PTZCMD_FAR = 10

    /**
     * 镜头变倍大
     */
    const val PTZCMD_ZOOMIN = 11

    /**
     * 镜头变倍小
     */
    const val PTZCMD_ZOOMOUT = 12

    /**
     * 镜头光圈增大
     */
    const val PTZCMD_IRISOPEN = 13

    /**
     * 镜头光圈减小
     */
    const val PTZCMD_IRISCLOSE = 14

    /**
     * 预置点调用
     */
    const val PTZCMD_PRESET_GO = 4100

    /**
     * 开启巡航
     */
    const val PTZCMD_CURISE_RUN = 4101

    /**
     * 停止巡航
     */
    const val PTZCMD_CURISE_STOP = 4102
}
