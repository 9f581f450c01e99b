/*
 * Keeps one queue of download tasks for the whole process and runs them one at a time on a single
 * background loop. addTask and autoAddTask create and init the FFmpeg proxy on first use, start
 * the loop, build a task through DownloadRequest, queue it, and push a sorted snapshot of the
 * queue to every registered observer. The loop picks the next task by status priority and runs it
 * on the loop thread. It drops the task when the task returns -3. blockingDequeLock guards queue
 * scans and snapshots. quit cancels each queued task, clears the observers, and shuts down the
 * executors and the proxy.
 */
package com.zalvolio.module.download.manager

import com.sdk.logsdk.TLog
import com.sdk.mediacore.ffmpeg.FFMPegFactory
import com.sdk.mediacore.ffmpeg.proxy.FFMPegProxyInterface
import com.zalvolio.base.ext.getApp
import com.zalvolio.module.db.FileManagerDatabase
import com.zalvolio.module.db.download.DownloadInfo
import com.zalvolio.module.download.DownloadRequest
import com.zalvolio.module.download.ITask
import com.zalvolio.module.download.intf.DownloadTaskObserver
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

/*
* 管理下载任务队列，并在后台循环中依次执行下载任务
* */
object DownloadManager {
    /**
     * Created and initialised on the first add and released by quit. Tasks are built only while it
     * is non-null; otherwise the add methods return -1.
     */
    var ffmpegProxy: FFMPegProxyInterface? = null
    val blockingDeque: LinkedBlockingDeque<ITask> = LinkedBlockingDeque()
    /**
     * Held around multi-step scans and snapshots, so the loop, add and remove paths see a
     * consistent queue. Single deque calls are already thread-safe.
     */
    val blockingDequeLock: ReentrantLock = ReentrantLock()
    /**
     * Copy-on-write, so observers can be added or removed while a notification loop iterates. The
     * same list instance is handed to every DownloadRequest.
     */
    var downloadTaskObservers: MutableList<DownloadTaskObserver> = CopyOnWriteArrayList()
    @Volatile
    var isLoop: Boolean = false
    /**
     * Also serves as the loop's identity. A running loop exits once this reference changes, as
     * when quit nulls it or a later start replaces it.
     */
    @Volatile
    var loopThread: ScheduledExecutorService? = Executors.newSingleThreadScheduledExecutor()

    /**
     * Fixed pool of 8 threads. quit shuts it down and sets it to null.
     */
    var threadPools: ExecutorService? = Executors.newFixedThreadPool(8)



    /*
    * 获取下载列表的副本
    * */
    fun getDownloadInfoList(): List<DownloadInfo> {
        // Collects a clone of each task's info, skipping tasks without one, and sorts by
        // taskCreateTime. For example, creation times 30, 10, 20 come out as 10, 20, 30. Callers
        // in this object take blockingDequeLock first.
        val downloadTaskList: MutableList<DownloadInfo> = ArrayList()
        for (task in blockingDeque) {
            task.downloadInfo?.let {
                val clone = it.clone()
                downloadTaskList.add(clone)
            }
        }
        if (downloadTaskList.size > 1) {
            downloadTaskList.sortBy {
                it.taskCreateTime
            }
        }
        TLog.d("DownloadManager", "onDownloadTaskListChange getDownloadInfoList = ${downloadTaskList.size}")
        return downloadTaskList
    }


    fun start() {
        // addTask and autoAddTask call start only while isLoop is false. It recreates the executor
        // if quit cleared it.
        isLoop = true
        if (null == loopThread) {
            loopThread = Executors.newSingleThreadScheduledExecutor()
        }
        loopThread?.execute {
            loop()
        }

    }

    fun loop() {
        // Captures the executor that launched this loop, so the condition below stops the loop
        // once quit or a new start swaps loopThread.
        val ownerThread = loopThread
        while (isLoop && ownerThread === loopThread) {
            var task: ITask? = null
            blockingDequeLock.lock()
            // 按状态 4、1、0 的优先级挑选下一个要执行的任务
            for (doTask: ITask in blockingDeque) {
                val downloadInfo = doTask.downloadInfo
                if (null != downloadInfo && downloadInfo.downloadStatus == 4) {
                    task = doTask
                    break
                }
            }
            // For example, queued statuses 0, 1, 4 yield the status-4 task. With only 0 and 1
            // left, the status-1 task wins. Tasks with any other status are never picked.
            if (null == task) {
                for (doTask: ITask in blockingDeque) {
                    val downloadInfo = doTask.downloadInfo
                    if (null != downloadInfo && downloadInfo.downloadStatus == 1) {
                        task = doTask
                        break
                    }
                }
            }
            if (null == task) {
                for (doTask: ITask in blockingDeque) {
                    val downloadInfo = doTask.downloadInfo
                    if (null != downloadInfo && downloadInfo.downloadStatus == 0) {
                        task = doTask
                        break
                    }
                }
            }
            // Released before the task runs, so add and remove calls are not blocked while doTask
            // runs on this thread.
            blockingDequeLock.unlock()
            task?.let {
                // Runs the task synchronously. Only a result of -3 removes it and publishes the
                // new list; otherwise it stays queued and can be picked again by status.
                val result = it.doTask()
                if (result == -3) {
                    blockingDeque.remove(it)
                    dispatcherDownloadList()

                }
            }

            // Pauses 100 ms on every pass, including when nothing matched, so the scan does not
            // spin.
            Thread.sleep(100)
        }

    }

    @Synchronized
    fun quit() {
        // Clearing the flag ends the loop after its current task. Queued tasks get
        // cancelTask(false) but stay in the queue.
        isLoop = false
        for (doTask: ITask in blockingDeque) {
            doTask.cancelTask(false)
        }
        downloadTaskObservers.clear()
        try {
            loopThread?.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Setting this to null also fails the running loop's identity check, and makes the next
        // start build a fresh executor.
        loopThread = null
        try {
            threadPools?.shutdown()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        threadPools = null
        ffmpegProxy?.quit()
        ffmpegProxy = null
    }
    @Synchronized
    fun addTask(downloadInfo: DownloadInfo): Long {
        // Caps the queue at 100 tasks and returns -2 when full. autoAddTask has no such cap.
        if (getDownloadListSize() >= 100) {
            return -2
        }
        if (null == ffmpegProxy) {
            ffmpegProxy = FFMPegFactory.newFFMPegProxy()
            ffmpegProxy?.init()
        }
        if (!isLoop) {
            start()
        }
        val request: DownloadRequest =
            DownloadRequest.Builder().setDownloadInfo(downloadInfo).setDownloadTaskObservers(downloadTaskObservers).build()
        //用户主动触发时创建任务
        ffmpegProxy?.let {
            val task: ITask? = request.createDownloadTask(it)
            if (null != task) {
                blockingDequeLock.lock()
                // The snapshot is taken under the same lock as the offer, so observers see a list
                // that includes this task.
                blockingDeque.offer(task)
                val downloadTaskList = getDownloadInfoList()
                blockingDequeLock.unlock()
                for (observer: DownloadTaskObserver in downloadTaskObservers) {
                    observer.onDownloadTaskListChange(downloadTaskList)
                }
                task.downloadInfo?.let {
                    try {
                        // Observers are notified before this insert. The returned row id is stored
                        // on the info, and a failed insert is only logged while the task remains
                        // queued.
                        it.id = FileManagerDatabase.getInstance(getApp()).downloadInfoDao.insert(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        TLog.d("DevDownloadTask","error insert it.downloadStatus = ${it.downloadStatus}, it.progress = ${it.progress} , createTaskTime = ${it.taskCreateTime}")
                    }
                }
                return task.downloadTaskId
            }
        }

        // Returned when no task was built.
        return -1
    }

    /*
    * 程序异常退出和程序启动时恢复下载任务
    * */
    fun autoAddTask(downloadInfo: DownloadInfo): Long {
        // Follows the same path as addTask, but uses createAutoDownloadTask, skips the size cap
        // and skips the database insert. recoveryDownload passes infos it read from the database.
        if (null == ffmpegProxy) {
            ffmpegProxy = FFMPegFactory.newFFMPegProxy()
            ffmpegProxy?.init()
        }
        if (!isLoop) {
            start()
        }
        val request: DownloadRequest =
            DownloadRequest.Builder().setDownloadInfo(downloadInfo).setDownloadTaskObservers(downloadTaskObservers).build()
        ffmpegProxy?.let {
            val task: ITask? = request.createAutoDownloadTask(it)
            if (null != task) {
                blockingDequeLock.lock()
                blockingDeque.offer(task)
                val downloadTaskList = getDownloadInfoList()
                blockingDequeLock.unlock()
                for (observer: DownloadTaskObserver in downloadTaskObservers) {
                    observer.onDownloadTaskListChange(downloadTaskList)
                }
                return task.downloadTaskId
            }
        }

        return -1
    }

    /*
    * 下载任务结束时通知下载列表更新
    * */
    fun dispatcherDownloadList() {
        blockingDequeLock.lock()
        val downloadInfoList = getDownloadInfoList()
        blockingDequeLock.unlock()
        for (downloadObserver: DownloadTaskObserver in downloadTaskObservers) {
            downloadObserver.onDownloadTaskListChange(downloadInfoList)
        }
    }

    fun removeDownloadTask(downloadInfo: DownloadInfo) {

        // Deletes the row first, then cancels and dequeues the task whose downloadTaskId equals
        // the info's taskCreateTime. If none matches, observers still get a fresh list.
        FileManagerDatabase.getInstance(getApp()).downloadInfoDao.delete(downloadInfo.id)
        blockingDequeLock.lock()
        var task: ITask? = null
        for (doTask: ITask in blockingDeque) {
            if (doTask.downloadTaskId == downloadInfo.taskCreateTime) {
                task = doTask
                break
            }
        }
        task?.let {
            it.cancelTask()
            blockingDeque.remove(it)
        }
        val downloadTaskList = getDownloadInfoList()
        blockingDequeLock.unlock()
        for (observer: DownloadTaskObserver in downloadTaskObservers) {
            observer.onDownloadTaskListChange(downloadTaskList)
        }
    }

    fun restartDownloadTask(downloadInfo: DownloadInfo) {
        // The clone, with progress and status reset to 0, replaces the info in the matching task's
        // builder, is saved, and goes to onDownloadItemChange. Status 0 puts the task in the
        // loop's last pass.
        val download = downloadInfo.clone()
        download.progress = 0
        download.downloadStatus = 0
        blockingDequeLock.lock()
        for (doTask: ITask in blockingDeque) {
            if (doTask.downloadTaskId == download.taskCreateTime) {
                doTask.requestBuilder?.setDownloadInfo(download)
                break
            }
        }
        blockingDequeLock.unlock()
        FileManagerDatabase.getInstance(getApp()).downloadInfoDao.update(download)
        for (observer: DownloadTaskObserver in downloadTaskObservers) {
            observer.onDownloadItemChange(download)
        }
    }

    /*
    * APP意外退出的时候需要进行还原
    * */
    fun recoveryDownload() {
        var downloadInfoDao = FileManagerDatabase.getInstance(getApp()).downloadInfoDao
        // Every status-4 record is deleted before reloading, so none of them is resumed.
        downloadInfoDao.deleteDownloadInfoByStatus(4)
        val downLoadInfoList: MutableList<DownloadInfo> = ArrayList()
        val iterator = downloadInfoDao.queryAll()
        for (downloadInfo: DownloadInfo in iterator) {
            when (downloadInfo.downloadStatus) {
                // Only statuses 0 to 3 are queued again. Other records stay in the database.
                0, 1, 2, 3 -> {
                    downLoadInfoList.add(downloadInfo)
                }

            }
        }

        downLoadInfoList.sortBy {
            it.taskCreateTime
        }
        // Empties the queue without cancelling its tasks, then re-adds the records in creation
        // order.
        blockingDeque.clear()
        for (downloadInfo: DownloadInfo in downLoadInfoList) {
            if (downloadInfo.downloadStatus == 1) {
                // Status 1 becomes 2, so the loop's status-1 pass will not pick the task until its
                // status changes again.
                downloadInfo.downloadStatus = 2
            }
            autoAddTask(downloadInfo)
        }
    }

    fun addDownloadObserver(downloadTaskObserver: DownloadTaskObserver) {
        downloadTaskObservers.add(downloadTaskObserver)
    }

    fun removeDownloadObserver(downloadTaskObserver: DownloadTaskObserver) {
        downloadTaskObservers.remove(downloadTaskObserver)
    }

    /*
    *
    * 获取下载列表大小
    * */
    fun getDownloadListSize(): Int {
        // Reads the size without taking blockingDequeLock.
        return blockingDeque.size
    }
}
