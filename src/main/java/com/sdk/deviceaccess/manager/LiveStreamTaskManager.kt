/*
 * Creates live video stream tasks and controls running streams through the native
 * NetClientProtocal layer. createLiveStreamTask fills a LiveStreamTask and passes it to
 * createTaskId, whose result is the taskId callers use afterwards. doTaskByNetClientProtocal opens
 * the stream with the task's connection handle and returns the native request handle as dwTaskId.
 * The close, audio, change and report methods take that taskId and search exeingTaskMap for a
 * running task with the same taskId and a non-empty dwTaskId. They then issue their native call
 * with that dwTaskId, so they have an effect only once a stream request has produced a handle.
 */
package com.sdk.deviceaccess.manager

import com.sdk.common.datadefine.device.ChangeLiveStreamInfo
import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.sdk.deviceaccess.DeviceAccessCons
import com.sdk.deviceaccess.bean.task.BaseTask
import com.sdk.deviceaccess.bean.task.LiveStreamTask
import com.sdk.logsdk.TLog
import com.beldevo.network.NetClientProtocal

/**
 * <p>
 *    实时流管理类（跟底层 C++ 进行连接与数据的获取）
 *
 *    负责视频流请求相关业务
 * </p>
 */
class LiveStreamTaskManager : BaseTaskManager {
    constructor(deviceAccessManager: DeviceAccessManager) : super(deviceAccessManager){
    }

    /**
     * This manager itself is passed as an argument to the stream request. The returned handle
     * becomes dwTaskId, and a task that is not a LiveStreamTask gets TASK_ID_EMPTY without any
     * native call.
     */
    public override fun doTaskByNetClientProtocal(task: BaseTask): Int {
        var dwTaskId: Int = DeviceAccessCons.TASK_ID_EMPTY
        TLog.d(TAG, "doTaskByNetClientProtocal")
        if (task is LiveStreamTask) {
            var m_nRequestHandle =
                NetClientProtocal.getInstance().RequestLiveStreamTask(
                    task.connectHandleId,
                    task.chIndex,
                    task.streamType,
                    task.byAudio,
                    this, null
                )

            dwTaskId = m_nRequestHandle

            TLog.d(TAG, "doTaskByNetClientProtocal RequestPlaybackStream dwTaskId = ${dwTaskId}, task = ${task} , byAudio = ${task.byAudio}, task.chIndex=${task.chIndex}")
        }
        return dwTaskId
    }

    fun createLiveStreamTask(
        devId: String,
        chIndex: Int,
        streamType: Int,
        byAudio: Int,
        changeLiveStreamInfo: ChangeLiveStreamInfo?,
        deviceStreamTaskObserver: DeviceStreamTaskObserver
    ): Int {
        var task: LiveStreamTask = LiveStreamTask()

        // The control methods below skip a task until its dwTaskId holds a native handle.
        task.dwTaskId = DeviceAccessCons.TASK_ID_EMPTY
        task.devId = devId
        task.chIndex = chIndex
        task.streamType = streamType
        task.byAudio = byAudio

        task.changeLiveStreamInfo = changeLiveStreamInfo
        task.deviceStreamTaskObserver = deviceStreamTaskObserver

        // This returned taskId, not dwTaskId, is what closeLiveStream, openAudio, closeAudio,
        // changeLiveStream and getReportInfo expect.
        var taskId: Int = createTaskId(task)
        return taskId
    }

    /**
     * clearTask is only logged. Returns true only when a matching task with a non-empty dwTaskId
     * is found; that task's entry is removed from exeingTaskMap under the key equal to its
     * dwTaskId, and then CloseLiveStream is called. At most one stream is closed per call.
     */
    fun closeLiveStream(taskId: Int, clearTask: Boolean = true): Boolean {
        var result: Boolean = false

        if (taskId != DeviceAccessCons.TASK_ID_EMPTY) {
            var exeingTaskMap: MutableMap<Int, BaseTask> = exeingTaskMap

            // Matches are collected into a separate map first, so exeingTaskMap is never changed
            // while it is being iterated.
            var removeTaskMap: MutableMap<Int, BaseTask> = mutableMapOf()
            if (exeingTaskMap.isNotEmpty()) {
                for (entry in exeingTaskMap) {
                    if (entry.value.taskId == taskId) {
                        removeTaskMap.put(entry.key, entry.value)
                    }
                }

                for (entry in removeTaskMap) {
                    var dwTaskIdTemp: Int = DeviceAccessCons.TASK_ID_EMPTY
                    TLog.d(
                        TAG,
                        "closeLiveStream taskId : ${taskId} clearTask = ${clearTask}"
                    )
                    // Tasks without a native handle are skipped; if none has one, nothing is
                    // closed and false is returned.
                    if (entry.value.dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
                        dwTaskIdTemp = entry.value.dwTaskId
                        exeingTaskMap.remove(dwTaskIdTemp)

                        TLog.d(
                            TAG,
                            "NetClientProtocal.closeLiveStream dwTaskId 0 : ${dwTaskIdTemp} "
                        )

                        TLog.d(
                            TAG,
                            "NetClientProtocal.closeLiveStream dwTaskId 1 : ${dwTaskIdTemp} "
                        )
                        NetClientProtocal.getInstance().CloseLiveStream(dwTaskIdTemp)

                        TLog.d(
                            TAG,
                            "NetClientProtocal.closeLiveStream dwTaskId 2 : ${dwTaskIdTemp}"
                        )

                        result = true
                        break
                    }
                }
            }
        }

        return result
    }

    /**
     * Uses the same lookup as closeLiveStream, but the task stays in exeingTaskMap. Returns
     * OpenLiveAudio's result, or false when no running task with a handle matches.
     */
    fun openAudio(taskId: Int): Boolean {
        var dwTaskId: Int = DeviceAccessCons.TASK_ID_EMPTY

        if (taskId != DeviceAccessCons.TASK_ID_EMPTY) {
            var exeingTaskMap: MutableMap<Int, BaseTask> = exeingTaskMap

            // Despite its name, this map only collects matches here; nothing is removed.
            var removeTaskMap: MutableMap<Int, BaseTask> = mutableMapOf()
            if (exeingTaskMap.isNotEmpty()) {
                for (entry in exeingTaskMap) {
                    if (entry.value.taskId == taskId) {
                        removeTaskMap.put(entry.key, entry.value)
                    }
                }

                for (entry in removeTaskMap) {
                    if (entry.value.dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
                        dwTaskId = entry.value.dwTaskId
                        break
                    }
                }
            }
        }

        var result: Boolean = false
        if (dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
            TLog.d(TAG, "OpenLiveAudio dwTaskId=${dwTaskId}")
            result = NetClientProtocal.getInstance().OpenLiveAudio(dwTaskId)
        }

        return result
    }

    /**
     * Mirrors openAudio but ends in CloseLiveAudio. The task's entry is left in place, so only the
     * audio stops.
     */
    fun closeAudio(taskId: Int): Boolean {
        var dwTaskId: Int = DeviceAccessCons.TASK_ID_EMPTY

        if (taskId != DeviceAccessCons.TASK_ID_EMPTY) {
            var exeingTaskMap: MutableMap<Int, BaseTask> = exeingTaskMap

            var removeTaskMap: MutableMap<Int, BaseTask> = mutableMapOf()
            if (exeingTaskMap.isNotEmpty()) {
                for (entry in exeingTaskMap) {
                    if (entry.value.taskId == taskId) {
                        removeTaskMap.put(entry.key, entry.value)
                    }
                }

                for (entry in removeTaskMap) {
                    if (entry.value.dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
                        dwTaskId = entry.value.dwTaskId

                        break
                    }
                }
            }
        }

        var result: Boolean = false
        if (dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
            TLog.d(TAG, "checkCppStatus jniCloseLiveAudio dwTaskId 1 =${dwTaskId}")

            result = NetClientProtocal.getInstance().CloseLiveAudio(dwTaskId)
        }

        return result
    }

    /**
     * The video parameters go unchanged to ChangeLiveStream for the task's native handle; none is
     * checked here. Returns false when no matching task has a handle.
     */
    fun changeLiveStream(
        taskId: Int,
        dwVideoWith: Int,
        dwVideoHeight: Int,
        pEncodeType: String?,
        pEncodeMode: String?,
        dwQuality: Int,
        byRate: Int,
        byLevel: Int,
        usGOP: Int
    ): Boolean {
        var dwTaskId: Int = DeviceAccessCons.TASK_ID_EMPTY

        if (taskId != DeviceAccessCons.TASK_ID_EMPTY) {


            var exeingTaskMap: MutableMap<Int, BaseTask> = exeingTaskMap

            var removeTaskMap: MutableMap<Int, BaseTask> = mutableMapOf()
            if (exeingTaskMap.isNotEmpty()) {
                for (entry in exeingTaskMap) {
                    if (entry.value.taskId == taskId) {
                        removeTaskMap.put(entry.key, entry.value)
                    }
                }

                for (entry in removeTaskMap) {
                    if (entry.value.dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
                        dwTaskId = entry.value.dwTaskId
                        break
                    }
                }
            }
        }

        var result: Boolean = false
        if (dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
            TLog.d(TAG, "ChangeLiveStream dwTaskId=${dwTaskId}")
            result = NetClientProtocal.getInstance().ChangeLiveStream(
                dwTaskId,
                dwVideoWith,
                dwVideoHeight,
                pEncodeType,
                pEncodeMode,
                dwQuality,
                byRate,
                byLevel,
                usGOP
            )
        }

        return result
    }

    /**
     * Returns the native statistics string, or an empty string when taskId is TASK_ID_EMPTY or no
     * running task with a handle matches. Callers cannot tell that case from an empty native
     * reply.
     */
    fun getReportInfo(taskId: Int): String {
        var dwTaskId: Int = DeviceAccessCons.TASK_ID_EMPTY

        if (taskId != DeviceAccessCons.TASK_ID_EMPTY) {

            var exeingTaskMap: MutableMap<Int, BaseTask> = exeingTaskMap

            var removeTaskMap: MutableMap<Int, BaseTask> = mutableMapOf()
            if (exeingTaskMap.isNotEmpty()) {
                for (entry in exeingTaskMap) {
                    if (entry.value.taskId == taskId) {
                        removeTaskMap.put(entry.key, entry.value)
                    }
                }

                for (entry in removeTaskMap) {
                    if (entry.value.dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
                        dwTaskId = entry.value.dwTaskId
                        break
                    }
                }
            }
        }

        var result: String = ""
        if (dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
            result = NetClientProtocal.getInstance().GetReqLiveStatInfo(dwTaskId)
        }

        return result
    }
}
