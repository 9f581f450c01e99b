/*
 * Describes one recording target as a directory and a base name, with an index that numbers
 * successive files and fields for start time and length. The name and path helpers rebuild their
 * strings from these fields on every call, and clone copies all five fields into a new instance.
 */
package com.sdk.mediacore.bean

/**
 * 录制实体类
 */
class RecorderFileBean(
    var dirPath: String, var fileName: String
) {
    var curIndex = 1;
    var startTime: Long = 0;//开始时间
    var timeLength: Long = 0;//时间长度
    fun getCurFileRealName() = fileName + "_" + curIndex + ".mp4"
    /**
     * dirPath is joined with no separator added, so it must end with one; for example, dirPath
     * "/rec/", fileName "cam" and curIndex 2 give /rec/cam_2.mp4.
     */
    fun getCurFileRealPath() = dirPath + fileName + "_" + curIndex + ".mp4"
    /**
     * Uses the same base as the mp4 path but with a .bmp extension.
     */
    fun getCurFileRealPicName() = dirPath + fileName + "_" + curIndex + ".bmp"
    fun checkSucc() = dirPath.isNotEmpty() && fileName.isNotEmpty()
    /**
     * Takes the copy under this instance's monitor; the fields are public vars with no locking, so
     * this is ordered only against other synchronized callers.
     */
    @Synchronized
    fun clone(): RecorderFileBean {
        val recorderFileBean = RecorderFileBean(dirPath, fileName)
        recorderFileBean.curIndex = this.curIndex
        recorderFileBean.startTime = this.startTime
        recorderFileBean.timeLength = this.timeLength
        return recorderFileBean
    }

    override fun toString(): String {
        return "RecorderFileBean(dirPath='$dirPath', fileName='$fileName', curIndex=$curIndex,startTime=$startTime,timeLength=$timeLength, curFileRealName='${getCurFileRealName()}', curFileRealPath='${getCurFileRealPath()}', curFileRealPicName='${getCurFileRealPicName()}')"
    }
}
