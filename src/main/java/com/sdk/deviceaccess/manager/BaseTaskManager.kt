/*
 * Tracks device tasks through three stages and forwards network results to each task's observers.
 * A caller gets an id from createTaskId and later passes it to exeTask. exeTask parks the task in
 * cacheTaskMap while the device connection is checked. It then starts the task through the
 * subclass's doTaskByNetClientProtocal, fails it, or leaves it cached until runCacheTask is called
 * for that device. Started tasks sit in exeingTaskMap under the protocol's dwTaskId, which is how
 * OnNetClientTaskData and OnNetClientTaskErr find them. cancelTask and clearTaskAndCallback drain
 * all three stages and report errors to observers.
 */
package com.sdk.deviceaccess.manager

import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.deviceaccess.DeviceAccessCons
import com.sdk.deviceaccess.bean.task.BaseTask
import com.sdk.deviceaccess.bean.task.DevApiTask
import com.sdk.logsdk.TLog
import com.beldevo.network.NetClientProtocal

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class BaseTaskManager(deviceAccessManager: DeviceAccessManager) :
    NetClientProtocal.CNetClientTaskResultObserver {

    /**
     * Supplies task ids, the connection manager and the per-device use-time tracking that the
     * result callbacks refresh.
     */
    var deviceAccessManager = deviceAccessManager
    val TAG: String = this.javaClass.simpleName

    /**
     * Tasks that have been created but not yet passed to exeTask, keyed by taskId.
     */
    var buildTaskMap = ConcurrentHashMap<Int, BaseTask>()
    private val buildTaskMapLock = ReentrantLock()

    /**
     * Keyed by the protocol's dwTaskId, not by taskId, so any lookup by taskId has to scan the
     * values.
     */
    var exeingTaskMap = ConcurrentHashMap<Int, BaseTask>()
    private val exeingTaskMapLock = ReentrantLock()

    /**
     * Keyed by taskId. Taking an entry out with remove() and getting non-null back is the claim:
     * only that caller may start or fail the task, so it is never started or failed twice.
     */
    var cacheTaskMap = ConcurrentHashMap<Int, BaseTask>()
    private val cacheTaskMapLock = ReentrantLock()

    /**
     * The id is assigned and the task is inserted under one lock. The returned id is the handle
     * for exeTask and cancelTask.
     */
    fun createTaskId(task: BaseTask): Int {
        buildTaskMapLock.withLock {
            val taskId = deviceAccessManager.incrementAndGet()
            task.taskId = taskId
            buildTaskMap[taskId] = task
            return taskId
        }
    }

    /**
     * Returns false for an id that is unknown, already executed or cancelled. The task leaves
     * buildTaskMap whatever the outcome. A false result can also mean the task is waiting in the
     * cache or has already been failed through its observer.
     */
    fun exeTask(taskId: Int): Boolean {
        val task = buildTaskMap[taskId]
        if (task != null) {
            val result = tryDoTask(task)
            buildTaskMapLock.withLock {
                buildTaskMap.remove(taskId)
            }
            return result
        }
        return false
    }

    abstract fun doTaskByNetClientProtocal(task: BaseTask): Int

    private fun tryDoTask(task: BaseTask): Boolean {
        // Cached before the connect is asked for, so a connect that ends at once (a token request
        // that fails) still finds the task. Whoever takes it out of the cache runs or fails it.
        addCacheTask(task.taskId, task)
        val connectResult = deviceAccessManager.deviceConnectManager.checkAndConnectDev(task.devId)
        TLog.d(TAG, "tryDoTask task = $task, connectResult = $connectResult")
        // Three outcomes: canDoTask starts the task now; a non-zero errorCode fails it; an
        // errorCode of 0 without canDoTask leaves it cached for a later runCacheTask.
        if (connectResult.canDoTask) {
            if (cacheTaskMap.remove(task.taskId) != null && connectResult.connectHandleId != DeviceAccessCons.HANDLE_ID_EMPTY) {
                task.connectHandleId = connectResult.connectHandleId
                val dwTaskId = doTaskByNetClientProtocal(task)
                TLog.d(TAG, "doTaskByNetClientProtocal dwTaskId : $dwTaskId")
                if (dwTaskId != DeviceAccessCons.TASK_ID_EMPTY) {
                    // The task is stored under the id the protocol returned, which is the key both
                    // result callbacks look up.
                    exeingTaskMapLock.withLock {
                        task.dwTaskId = dwTaskId
                        exeingTaskMap[dwTaskId] = task
                    }
                    return true
                }
            }
        } else if (connectResult.errorCode != 0 && cacheTaskMap.remove(task.taskId) != null) {
            failTask(task, connectResult.errorCode)
        }
        return false
    }

    /**
     * Each stage is checked in turn, and a task found in any of them gets USER_CANCELED_131002 on
     * its stream observer. Running tasks are also removed on the protocol side. Returns true even
     * when the id matched nothing.
     */
    fun cancelTask(taskId: Int): Boolean {
        TLog.d(TAG, "cancelTask taskId = $taskId")

        buildTaskMapLock.lock()
        val task = buildTaskMap[taskId]
        buildTaskMap.remove(taskId)
        buildTaskMapLock.unlock()
        task?.run {
            deviceStreamTaskObserver?.onStreamTaskError(
                taskId,
                DeviceErrorCode.USER_CANCELED_131002.code()
            )
        }
        releaseTaskObserver(task)

        cacheTaskMapLock.lock()
        val cacheTask = cacheTaskMap[taskId]
        cacheTaskMap.remove(taskId)
        cacheTaskMapLock.unlock()
        cacheTask?.run {
            deviceStreamTaskObserver?.onStreamTaskError(
                taskId,
                DeviceErrorCode.USER_CANCELED_131002.code()
            )
        }
        releaseTaskObserver(cacheTask)

        exeingTaskMapLock.lock()
        // filter builds a new map, so the matched tasks are a snapshot and the callbacks below run
        // without holding the lock.
        val list = exeingTaskMap.filter { it.value.taskId == taskId }.values
        exeingTaskMapLock.unlock()
        for (exeingTask in list) {
            exeingTask.deviceStreamTaskObserver?.onStreamTaskError(
                taskId,
                DeviceErrorCode.USER_CANCELED_131002.code()
            )
        }
        exeingTaskMapLock.lock()
        for (exeingTask in list) {
            removeTaskAndDwTask(exeingTask)
            releaseTaskObserver(exeingTask)
        }
        exeingTaskMapLock.unlock()
        return true
    }

    /**
     * Hook for subclasses; the base class allows a disconnect at any time.
     */
    open fun canDisconnect(devId: String): Boolean {
        return true
    }

    /**
     * Asks the protocol to drop its own task and returns the protocol's answer.
     */
    fun removeDwTask(dwTaskId: Int): Boolean {
        val result = NetClientProtocal.getInstance().RemoveTask(dwTaskId)
        return result
    }

    /**
     * Touches only the local map, never the protocol, and always returns true.
     */
    fun removeTask(dwTaskId: Int): Boolean {
        exeingTaskMapLock.withLock {
            exeingTaskMap.remove(dwTaskId)
        }
        return true
    }

    fun removeTaskAndDwTask(task: BaseTask): Boolean {
        removeDwTask(task.dwTaskId)
        removeTask(task.dwTaskId)
        return true
    }

    fun releaseTaskObserver(task: BaseTask?): Boolean {
        task?.run {
            this.deviceStreamTaskObserver
        }
        return true
    }

    /**
     * Snapshots the device's cached tasks in ascending taskId order. Each one is claimed by remove
     * before tryDoTask, which puts it back into the cache, so a task that still cannot run waits
     * for the next call.
     */
    fun runCacheTask(devId: String) {
        TLog.d(TAG, "runCacheTask devId = $devId")
        cacheTaskMapLock.lock()
        val list = getTaskListByDevId(cacheTaskMap, devId)
        cacheTaskMapLock.unlock()
        for (task in list) {
            TLog.d(TAG, "runCacheTask tryDoTask task = $task")
            if (cacheTaskMap.remove(task.taskId) != null) tryDoTask(task)
        }
    }

    /**
     * A second call with the same taskId replaces the earlier entry.
     */
    fun addCacheTask(taskId: Int, task: BaseTask) {
        TLog.d(TAG, "addCacheTask task = $task")
        cacheTaskMapLock.withLock {
            cacheTaskMap[taskId] = task
        }
    }

    /**
     * The task argument is only logged; removal is by taskId alone.
     */
    fun removeCacheTask(taskId: Int, task: BaseTask) {
        TLog.d(TAG, "removeCacheTask task = $task")
        cacheTaskMapLock.withLock {
            cacheTaskMap.remove(taskId)
        }
    }

    /**
     * Builds a new list and leaves the map unchanged. Entries with taskIds 7 and 3 for the device
     * come back as [3, 7]; no match gives an empty list.
     */
    fun getTaskListByDevId(
        map: ConcurrentHashMap<Int, BaseTask>,
        devId: String
    ): Collection<BaseTask> {
        val list = ArrayList<BaseTask>()
        for (entry in map) {
            if (entry.value.devId == devId) {
                list.add(entry.value)
            }
        }
        list.sortBy {
            it.taskId
        }
        return list
    }

    /**
     * Running tasks leave the local map before their callbacks, so a late OnNetClientTask* for
     * their dwTaskId finds nothing and reports nothing twice. buildTaskMap is not touched.
     */
    fun clearTaskAndCallback(devId: String, errCode: Int) {
        exeingTaskMapLock.lock()
        val list = getTaskListByDevId(exeingTaskMap, devId)
        exeingTaskMapLock.unlock()
        for (task in list) {
            exeingTaskMap.remove(task.dwTaskId)
        }

        for (task in list) {
            failTask(task, errCode)
        }

        cacheTaskMapLock.lock()
        val cacheList = getTaskListByDevId(cacheTaskMap, devId)
        cacheTaskMapLock.unlock()
        for (task in cacheList) {
            // The remove() claim keeps a concurrent runCacheTask from also starting a task that is
            // being failed here.
            if (cacheTaskMap.remove(task.taskId) != null) failTask(task, errCode)
        }
    }

    /** Stream tasks hear of a failure through their stream observer, device API tasks through their API observer. */
    private fun failTask(task: BaseTask, errCode: Int) {
        task.deviceStreamTaskObserver?.onStreamTaskError(task.taskId, errCode)
        (task as? DevApiTask<*>)?.deviceApiTaskObserver?.onApiTaskError(task.taskId, errCode)
    }

    /**
     * An unknown dwTaskId, for example one already cancelled, is ignored. A once task is removed
     * locally and in the protocol before its observer hears of the data; other tasks stay
     * registered for more data.
     */
    @Throws(IOException::class)
    override fun OnNetClientTaskData(
        dwTaskId: Int,
        pData: ByteArray?,
        dwDataLen: Int,
        pUserParam: Any?
    ) {
        val task = exeingTaskMap[dwTaskId]
        task?.let {
            deviceAccessManager.changeDevUseTime(it.devId)
            val taskId = it.taskId
            if (it.isOnceTask) {
                removeTaskAndDwTask(it)
            }
            it.deviceStreamTaskObserver?.onStreamTaskSuccess(taskId, pData, dwDataLen)
        }
    }


    /**
     * ERRCODE_SUCCESS_200 does not end a task: it stays registered, but its observer still gets
     * onStreamTaskError with that code. Any other code first removes a once task.
     */
    override fun OnNetClientTaskErr(dwTaskId: Int, dwErrCode: Int, pUserParam: Any?) {
        TLog.d(
            TAG,
            "OnNetClientTaskErr dwTaskId" + dwTaskId + " , dwErrCode:" + dwErrCode + " , pUserParam:" + pUserParam
        )
        val task = exeingTaskMap[dwTaskId]
        task?.let {
            deviceAccessManager.changeDevUseTime(it.devId)
            val taskId = it.taskId
            if (dwErrCode != DeviceErrorCode.ERRCODE_SUCCESS_200.code()) {
                if (it.isOnceTask) {
                    removeTaskAndDwTask(it)
                }
            }
            it.deviceStreamTaskObserver?.onStreamTaskError(taskId, dwErrCode)
            if (dwErrCode != DeviceErrorCode.ERRCODE_SUCCESS_200.code()) {
                if (it.isOnceTask) {
                    releaseTaskObserver(it)
                }
            }
        }
    }

    /**
     * Notify data is only logged and not forwarded anywhere.
     */
    override fun OnNetClientNotifyData(pData: ByteArray?, dwDataLen: Int) {
        TLog.d(TAG, "OnNetClientNotifyData dwDataLen" + dwDataLen)
    }

    /**
     * Empties all three maps without calling any observer and without removing protocol tasks.
     */
    fun clear() {
        buildTaskMap.clear()
        exeingTaskMap.clear()
        cacheTaskMap.clear()
    }

}
