/*
 * Serves playback thumbnail frames through a staged, queue-driven pipeline. queryClipFrame answers
 * from the in-memory LRU cache; on a miss it queues a ClipFrameTask, which a dispatcher thread
 * hands to a worker that tries the database-backed file cache and otherwise moves the task to a
 * network wait queue. Another loop promotes waiting tasks into a request queue capped at 10 and
 * starts one device frame-search task per promotion, with this object as the callback. Successful
 * callbacks parse the data into an AVPack for decoding, and the decoded .bmp is scaled, cached,
 * recorded and reported to requestClipImageObserver. start must run before queued tasks move; stop
 * ends the loops, shuts the pools and clears every queue.
 */
package com.zalvolio.module.playback.manager.clip

import android.graphics.Bitmap
import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.sdk.common.datadefine.mediautils.bean.AVPack
import com.sdk.common.datadefine.mediautils.utils.AVPackUtils
import com.sdk.logsdk.TLog
import com.sdk.mediacodec.H264Decode
import com.sdk.mediacore.utils.simpleClassName
import com.zalvolio.base.ext.app
import com.zalvolio.base.utils.FileUtils
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.module.db.FileManagerDatabase
import com.zalvolio.module.db.clip.ClipImageInfo
import com.zalvolio.module.db.clip.ClipImageInfoDao
import com.zalvolio.module.playback.manager.cache.BitmapCacheBean
import com.zalvolio.module.playback.manager.intf.RequestClipImageObserver
import com.zalvolio.module.playback.manager.task.ClipFrameTask
import com.zalvolio.module.playback.manager.utils.getImageThumbnail

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.locks.ReentrantLock

/*
 * 缩略图管理器
 */
object ClipImageManger : DeviceStreamTaskObserver {

    /**
     * Milliseconds; the timeout loop compares each network task's age against it and sleeps for
     * half of it, but never less than 1000 ms.
     */
    private var TASK_TIME_OUT = 10000L //超时时间 默认10秒

    /**
     * No range check; the timeout loop rereads the field on every pass, so a new value applies
     * from its next sweep.
     */
    fun setTaskTimeOut(timeOut: Long) {
        TASK_TIME_OUT = timeOut
    }

    /**
     * Receives every bitmap found in the database or produced by decoding; stop sets it to null,
     * so results finished after stop are not delivered.
     */
    var requestClipImageObserver: RequestClipImageObserver? = null

    /**
     * Loop condition of all four polling loops that start submits; clearing it makes each loop
     * exit at its next check.
     */
    var startFlag = false

    //任务执行线程池
    var taskThreadPool: ExecutorService? = Executors.newFixedThreadPool(16)

    //任务线程池，先从本地数据库查询，再进到网络线程池
    var taskQueueThreadPool: ExecutorService? = Executors.newSingleThreadExecutor()

    //网络等待线程池，用于对网络请求进行排队等待
    var netWaitQueueThreadPool: ExecutorService? = Executors.newSingleThreadExecutor()

    //AV包队列，对网络包进行排队，进到AV包解析线程池
    var avPackQueueThreadPool: ExecutorService? = Executors.newSingleThreadExecutor()

    //超时线程池，移除超时的网络任务
    var timeOutThreadPool: ExecutorService? = Executors.newSingleThreadExecutor()

    //任务缓存队列，线程池每次取一个任务执行
    var taskQueue = LinkedBlockingQueue<ClipFrameTask>()
    /**
     * Held around the duplicate scan in queryClipFrame and the poll in the dispatcher loop, so a
     * task cannot be taken while it is being compared.
     */
    var taskQueueLock = ReentrantLock()

    //网络等待队列
    var netWaitQueue = LinkedBlockingQueue<ClipFrameTask>()

    //网络请求队列，超过10个最大请求，进到等待队列
    var netQueue = LinkedBlockingQueue<ClipFrameTask>()
    /**
     * Guards both netQueue and netWaitQueue in the timeout sweep, promotion, duplicate checks and
     * removals, so the size check and add in readNetWaitQueue act as one step.
     */
    var netQueueLock = ReentrantLock()

    var avPackQueue = LinkedBlockingQueue<ClipFrameTask>()
    /**
     * Taken only around the offer in onStreamTaskSuccess; the polling loop in start reads
     * avPackQueue without it.
     */
    var avPackQueueLock = ReentrantLock()

    //h264解码队列
    private var h264Queue = LinkedBlockingQueue<H264Decode>()
    /**
     * The encode type, width and height each decoder was initialized with; a decoder with no entry
     * has not been initialized yet.
     */
    private val h264DecodeSettings = ConcurrentHashMap<H264Decode, Triple<Int, Int, Int>>()

    /**
     * Recreates only pools that are null or shut down; calling it again while running queues a
     * second loop on each single-thread pool, which cannot start until the earlier loop ends.
     */
    fun start(requestClipImageObserver: RequestClipImageObserver) {
        this.requestClipImageObserver = requestClipImageObserver
        startFlag = true
        if (null == taskThreadPool || taskThreadPool!!.isShutdown) {
            taskThreadPool = Executors.newFixedThreadPool(16)
            // A fixed pool with an unbounded queue rejects work only after shutdown, so this empty
            // handler makes late execute calls do nothing instead of throwing; the pool created at
            // declaration keeps the default handler.
            if (taskThreadPool is ThreadPoolExecutor) {
                (taskThreadPool as ThreadPoolExecutor).setRejectedExecutionHandler { r, executor ->
                }
            }
        }
        if (null == taskQueueThreadPool || taskQueueThreadPool!!.isShutdown) {
            taskQueueThreadPool = Executors.newSingleThreadExecutor()
        }
        if (null == netWaitQueueThreadPool || netWaitQueueThreadPool!!.isShutdown) {
            netWaitQueueThreadPool = Executors.newSingleThreadExecutor()
        }
        if (null == avPackQueueThreadPool || avPackQueueThreadPool!!.isShutdown) {
            avPackQueueThreadPool = Executors.newSingleThreadExecutor()
        }
        if (null == timeOutThreadPool || timeOutThreadPool!!.isShutdown) {
            timeOutThreadPool = Executors.newSingleThreadExecutor()
        }
        //超时线程池
        timeOutThreadPool?.execute {
            while (startFlag) {
                netQueueLock.lock()
                val curTime = System.currentTimeMillis()
                //超时等待队列的时间
                for (task in netWaitQueue) {
                    // Example: with TASK_TIME_OUT 10000, a task stamped 1000 is dropped once
                    // curTime exceeds 11000; removal from netQueue frees a slot under the cap of
                    // 10 even if the device never answers.
                    if (curTime - task.timeStamp > TASK_TIME_OUT) {
                        netWaitQueue.remove(task)
                    }
                }
                //超时请求队列的时间
                for (task in netQueue) {
                    if (curTime - task.timeStamp > TASK_TIME_OUT) {
                        netQueue.remove(task)
                    }
                }
                netQueueLock.unlock()
                try {
                    // Example: 10000 gives a 5000 ms sleep, while 1500 gives 1000 because 750 is
                    // below the floor, so an expired task can linger for up to one extra sleep.
                    var sleep: Long = if (TASK_TIME_OUT / 2 > 1000) {
                        TASK_TIME_OUT / 2
                    } else {
                        1000
                    }
                    // shutdownNow in stop interrupts this sleep; because stop clears startFlag
                    // first, the loop then exits at its next check.
                    Thread.sleep(sleep)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        //任务线程池
        taskQueueThreadPool?.execute {
            // Takes at most one task per millisecond and runs each on taskThreadPool, so several
            // database lookups can proceed in parallel.
            while (startFlag) {
                taskQueueLock.lock()
                val poll = taskQueue.poll()
                taskQueueLock.unlock()
                if (null != poll) {
                    taskThreadPool?.execute {//执行本地数据库缓存，没有放到网络等待队列
                        readTaskQueue(poll)
                    }
                }
                try {
                    Thread.sleep(1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        //网络等待队列
        netWaitQueueThreadPool?.execute {
            while (startFlag) {
                // Submits a readNetWaitQueue attempt every 10 ms whether or not anything is
                // waiting; each attempt promotes at most one task.
                taskThreadPool?.execute {//执行网络请求任务，放到网络请求队列，超过10个最大请求进到网络等待队列
                    readNetWaitQueue()
                }
                try {
                    Thread.sleep(10)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        //AvPack队列
        avPackQueueThreadPool?.execute {
            // Same dispatch pattern as the task loop: one parsed task per millisecond goes to a
            // worker for decoding.
            while (startFlag) {
                val poll = avPackQueue.poll()
                if (null != poll) {
                    taskThreadPool?.execute {//执行AVPack包解析，并存入缓存
                        readAvPackQueue(poll)
                    }
                }
                try {
                    Thread.sleep(1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun stop() {
        // Cleared before the pools are shut down so that each loop interrupted by shutdownNow
        // leaves its while instead of continuing.
        startFlag = false
        requestClipImageObserver = null
        if (null != taskQueueThreadPool && !taskQueueThreadPool!!.isShutdown) {
            taskQueueThreadPool!!.shutdownNow()
            taskQueueThreadPool = null
        }
        if (null != netWaitQueueThreadPool && !netWaitQueueThreadPool!!.isShutdown) {
            netWaitQueueThreadPool!!.shutdownNow()
            netWaitQueueThreadPool = null
        }
        if (null != avPackQueueThreadPool && !avPackQueueThreadPool!!.isShutdown) {
            avPackQueueThreadPool!!.shutdownNow()
            avPackQueueThreadPool = null
        }
        if (null != timeOutThreadPool && !timeOutThreadPool!!.isShutdown) {
            timeOutThreadPool!!.shutdownNow()
            timeOutThreadPool = null
        }
        if (null != taskThreadPool && !taskThreadPool!!.isShutdown) {
            taskThreadPool!!.shutdownNow()
            taskThreadPool = null
        }
        // Pending tasks are dropped and the next start begins empty; pooled decoders and their
        // recorded settings are kept.
        taskQueue.clear()
        netWaitQueue.clear()
        netQueue.clear()
        avPackQueue.clear()
    }

    /**
     * Example: devId "A", channel 1, stream 0 and time 3600 decode into 3600.bmp inside the
     * directory FileUtils.getAppTempClipFile returns for "A/1/0" (with the platform separator).
     */
    fun readAvPackQueue(task: ClipFrameTask) {
        if (task.avPack != null) {
            val avPack = task.avPack
            if (null != avPack) {
                //获取H264解码器，没有缓存则创建
                var h264Decode = h264Queue.poll()
                if (null == h264Decode) {
                    h264Decode = H264Decode()
                }
                //初始化H264解码器
                val settings = Triple(avPack.m_iEncodeType, avPack.m_iVideoWidth, avPack.m_iVideoHeight)
                // Triple equality compares all three values, and a decoder with no entry yields
                // null, so each new decoder is initialized once and is reinitialized only when the
                // stream format changes.
                if (h264DecodeSettings[h264Decode] != settings) {
                    h264Decode.initH264Decode(
                        avPack.m_iEncodeType,
                        avPack.m_iVideoWidth,
                        avPack.m_iVideoHeight,
                        true
                    )
                    h264DecodeSettings[h264Decode] = settings
                }

                //解码到本地文件
                val appTempClipFilePath = FileUtils.getAppTempClipFile(task.devId + File.separator + task.channelIndex + File.separator + task.streamType)
                val appTempClipFile = File(appTempClipFilePath)
                if (!appTempClipFile.exists()) {
                    appTempClipFile.mkdirs()
                }
                val clipImageFile = File(appTempClipFile, task.time.toString() + ".bmp")
                val decodeOneFrame = h264Decode.decodeOneFrame(
                    avPack.m_iSourceBuffer,
                    avPack.m_iSourceLength,
                    avPack.m_iVideoWidth,
                    avPack.m_iVideoHeight,
                    clipImageFile.absolutePath,
                    avPack.m_bkeyFrame,
                    0,
                    0
                )
                //缓存H264解码器
                h264Queue.offer(h264Decode)

                //解码回调
                if (decodeOneFrame >= 0) {
                    val imgWidth = task.imgWidth.toInt()
                    val imgHeight = task.imgHeight.toInt()
                    // Rescaled from the written file to the size the caller requested, not the
                    // stream's native size.
                    val imageThumbnail: Bitmap? = getImageThumbnail(app, clipImageFile.absolutePath, imgWidth, imgHeight)
                    if (null != imageThumbnail) {
                        val bitmapCacheBean = BitmapCacheBean(
                            task.time,
                            task.devId,
                            task.channelIndex,
                            task.streamType,
                            imageThumbnail,
                            task.isLongPressedFrame
                        )
                        //存入内存缓存
                        BitmapLruCacheManager.putBitmapCacheBean(bitmapCacheBean)

                        //本地缩略图文件持久化
                        saveClipImageInfo(task, clipImageFile)

                        //对外回调
                        requestClipImageObserver?.onBitmapResponse(bitmapCacheBean)
                    }
                }
            }
        }

        //无论成功失败都要执行，移除请求队列
        netQueueLock.lock()
        for (requestTask in netQueue) {
            if (requestTask.taskId == task.taskId) {
                netQueue.remove(requestTask)
            }
        }
        netQueueLock.unlock()
    }

    /**
     * 将本地文件信息，缓存到数据库中
     */
    fun saveClipImageInfo(task: ClipFrameTask, clipImageFile: File) {
        // Adds one row per decoded frame; clipTime holds the frame time as Long and createTime the
        // task's timestamp.
        val clipImageInfoDao: ClipImageInfoDao = FileManagerDatabase.getInstance(app).clipImageInfoDao
        val clipImageInfo = ClipImageInfo()
        clipImageInfo.clipTime = task.time.toLong()
        clipImageInfo.createTime = task.timeStamp
        clipImageInfo.devId = task.devId
        clipImageInfo.channelIndex = task.channelIndex
        clipImageInfo.streamType = task.streamType
        clipImageInfo.filePath = clipImageFile.absolutePath
        clipImageInfoDao.insert(clipImageInfo)
    }

    /**
     * 读取网络等待队列，发起网络请求
     */
    fun readNetWaitQueue() {
        // peek rather than poll: the head stays waiting until the capacity and duplicate checks
        // pass, so a full netQueue leaves it in place for a later attempt.
        val header = netWaitQueue.peek()
        if (null == header) {
            return
        }
        //判断是否已经在网络请求队列里，没有的话，加入到网络请求队列,超过10个，不再进行请求
        netQueueLock.lock()
        // Caps requests in flight at 10; further tasks stay in netWaitQueue.
        if (netQueue.size >= 10) {
            netQueueLock.unlock()
            return
        } else {
            var alreadyQuery = false
            for (requestTask in netQueue) {
                if (requestTask.time == header.time && requestTask.devId == header.devId
                    && requestTask.channelIndex == header.channelIndex && requestTask.streamType == header.streamType
                ) {
                    alreadyQuery = true
                    break
                }
            }
            // An identical request in flight leaves the head waiting; later passes retry it until
            // that request leaves netQueue or the timeout loop drops the head.
            if (alreadyQuery) {
                netQueueLock.unlock()
                return
            }
            // Added before the request starts so onStreamTaskSuccess can find it by taskId, which
            // is set just below once the id is known.
            netQueue.add(header)
            val take = netWaitQueue.poll()
            netQueueLock.unlock()

            if (null != take) {
                // Passing this object as observer routes the device's results to
                // onStreamTaskSuccess or onStreamTaskError under the returned id.
                val taskId = commonDeviceAccessManager.createPlaybackSearchFrameTask(
                    take.devId,
                    take.channelIndex,
                    take.streamType,
                    take.time,
                    5,
                    1,
                    this
                )
                // When the returned id is not positive, nothing is executed and the task stays in
                // netQueue without an id assigned here until the timeout loop removes it.
                if (taskId > 0) {
                    take.taskId = taskId
                    TLog.d(simpleClassName(this), "queryClipFrame 发起网络请求 devId = ${take.devId}, chIndex = ${take.channelIndex} , streamType = ${take.streamType} , time = ${take.time} , taskId = ${take.taskId}")
                    commonDeviceAccessManager.exeTask(taskId)
                }
            }
        }
    }

    /**
     * 读取任务队列，先从本地缓存中读取,没有再进行后续网络请求
     */
    fun readTaskQueue(task: ClipFrameTask) {
        // A hit is cached and reported immediately; a miss goes to the network queues unless the
        // same frame is already waiting or requested.
        val bitmapCacheBean: BitmapCacheBean? = queryBitmapCacheBeanFromDataBase(task)
        if (null != bitmapCacheBean) {
            TLog.d(
                simpleClassName(this),
                "queryClipFrame 本地数据库缓存命中 devId = ${task.devId}, chIndex = ${task.channelIndex} , streamType = ${task.streamType} , time = ${task.time}"
            )
            //存入内存缓存中
            BitmapLruCacheManager.putBitmapCacheBean(bitmapCacheBean)

            //进行事件回调
            requestClipImageObserver?.onBitmapResponse(bitmapCacheBean)
        } else {
            TLog.d(
                simpleClassName(this),
                "queryClipFrame 本地数据库缓存未命中 devId = ${task.devId}, chIndex = ${task.channelIndex} , streamType = ${task.streamType} , time = ${task.time}"
            )
            //本地数据库没有命中，需要到网络请求队列中排队
            //先判断是否已经在等待队列里
            if (netWaitQueue.size > 0) {
                netQueueLock.lock()
                var alreadyQuery = false
                for (requestTask in netWaitQueue) {
                    if (requestTask.time == task.time && requestTask.devId == task.devId
                        && requestTask.channelIndex == task.channelIndex && requestTask.streamType == task.streamType
                    ) {
                        alreadyQuery = true
                        break
                    }
                }
                netQueueLock.unlock()
                if (alreadyQuery) {
                    return
                }
            }
            //判断是否已经在网络请求队列里
            if (netQueue.size > 0) {
                netQueueLock.lock()
                for (requestTask in netQueue) {
                    if (requestTask.time == task.time && requestTask.devId == task.devId
                        && requestTask.channelIndex == task.channelIndex && requestTask.streamType == task.streamType
                    ) {
                        netQueueLock.unlock()
                        return
                    }
                }
                netQueueLock.unlock()
            }
            // Offered only after both scans find no match; the offer itself happens outside the
            // lock.
            netWaitQueue.offer(task)
        }
    }

    /**
     * 从本地数据库缓存中查询
     */
    fun queryBitmapCacheBeanFromDataBase(task: ClipFrameTask): BitmapCacheBean? {
        //从本地数据库获取
        val clipImageInfoList: List<ClipImageInfo> = FileManagerDatabase.getInstance(app).clipImageInfoDao
            .queryClipImageInfo(
                task.time.toLong(),
                task.devId,
                task.channelIndex,
                task.streamType
            )
        // Only the first matching row is used; a missing path or unreadable file returns null,
        // which sends the task to the network.
        if (clipImageInfoList.isNotEmpty()) {
            val clipImageInfo: ClipImageInfo = clipImageInfoList[0]
            if (null != clipImageInfo.filePath && clipImageInfo.filePath!!.isNotEmpty()) {
                //从本地缓存文件获取Bitmap
                val imageThumbnail: Bitmap? = getImageThumbnail(
                    app,
                    clipImageInfo.filePath!!,
                    task.imgWidth.toInt(), task.imgHeight.toInt()
                )
                if (null != imageThumbnail) {
                    //命中,直接返回
                    return BitmapCacheBean(
                        task.time,
                        task.devId,
                        task.channelIndex,
                        task.streamType,
                        imageThumbnail,
                        task.isLongPressedFrame
                    )
                }
            }
        }
        return null
    }

    /**
     * 查询缩略图
     * @param devId 设备ID
     * @param chIndex：设备通道号
     * @param streamType 视频码流类型 常用：0：主码流，1：子码流
     * @param time 时间戳：用于定位某一帧
     */
    fun queryClipFrame(
        devId: String,
        chIndex: Int,
        streamType: Int,
        imgWidth: Float,
        imgHeight: Float,
        time: Int,
        isLongPressedFrameTask: Boolean
    ): Bitmap? {
        // Returns at once: a bitmap on a memory hit, otherwise null, with the result arriving
        // later through requestClipImageObserver.
        val bitmapCacheBean: BitmapCacheBean? = BitmapLruCacheManager.findBitmapCacheBean(devId, chIndex, streamType, time)
        if (null != bitmapCacheBean) {
            TLog.d(
                simpleClassName(this),
                "queryClipFrame 内存缓存命中 devId = $devId, chIndex = $chIndex , streamType = $streamType , time = $time"
            )
            //从内存缓存命中直接返回
            return bitmapCacheBean.bitmap
        }
        TLog.d(
            simpleClassName(this),
            "queryClipFrame 内存缓存未命中 devId = $devId, chIndex = $chIndex , streamType = $streamType , time = $time"
        )
        //从内存缓存未命中，需要到任务队列中排队
        //先判断是否已经在任务队列里
        if (taskQueue.size > 0) {
            taskQueueLock.lock()
            var alreadyQuery = false
            for (task in taskQueue) {
                if (task.time == time && task.devId == devId&& task.channelIndex == chIndex && task.streamType == streamType) {
                    alreadyQuery = true
                    break
                }
            }
            taskQueueLock.unlock()
            if (alreadyQuery) {
                return null
            }
        }
        taskQueue.offer(
            ClipFrameTask(
                time, devId, chIndex, streamType, imgWidth, imgHeight,
                isLongPressedFrame = isLongPressedFrameTask
            )
        )
        return null
    }

    override fun onStreamTaskSuccess(taskId: Int, pData: ByteArray?, dwDataLen: Int) {
        TLog.d(simpleClassName(this), "createPlaybackSearchFrameTask onStreamTaskSuccess taskId = $taskId, dwDataLen = $dwDataLen")
        // Data for a taskId no longer in netQueue, such as one removed by the timeout loop, is
        // ignored.
        if (null != pData) {
            //在任务队列中查找
            var requestTask: ClipFrameTask? = null
            netQueueLock.lock()
            for (task in netQueue) {
                if (task.taskId == taskId) {
                    requestTask = task
                    break
                }
            }
            netQueueLock.unlock()

            if (null != requestTask) {
                // The task stays in netQueue while it waits for decoding; readAvPackQueue removes
                // it afterwards. If parsing returns null, it stays until the timeout loop drops
                // it.
                val avPack: AVPack? = AVPackUtils.parseAVPack(pData, requestTask.channelIndex, "centigrade")
                if (null != avPack) {
                    //获取到AV包
                    requestTask.avPack = avPack
                    //加入AV包队列
                    avPackQueueLock.lock()
                    avPackQueue.offer(requestTask)
                    avPackQueueLock.unlock()
                }
            }
        }
    }

    /**
     * The failure frees the request slot but sends no callback; a later queryClipFrame for the
     * same frame queues it again.
     */
    override fun onStreamTaskError(taskId: Int, dwErrCode: Int) {
        TLog.d(simpleClassName(this), "createPlaybackSearchFrameTask onStreamTaskError taskId = $taskId, dwErrCode = $dwErrCode")
        netQueueLock.lock()
        for (task in netQueue) {
            if (task.taskId == taskId) {
                netQueue.remove(task)
            }
        }
        netQueueLock.unlock()
    }

}
