/*
 * Builds device API tasks, turns each into an XML request wrapped in a fixed command template,
 * sends it through NetClientProtocal, and turns the reply into typed results for the task's
 * observer. createDevApiTask registers a task with the base class. doTaskByNetClientProtocal
 * encodes makeMxlContent's text and passes this manager as the callback target. Replies arrive in
 * OnNetClientTaskData or OnNetClientTaskErr. Both look the task up in exeingTaskMap by the
 * transport task id and refresh the device's use time. For one-time tasks, they remove the task
 * before notifying the observer and release the observer afterwards. parseXml trims the reply down
 * to its response element, checks its status, and picks a deserializer by the same DevApiType used
 * to build the request.
 */
package com.sdk.deviceaccess.manager

import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.common.datadefine.intf.DeviceApiTaskObserver
import com.sdk.common.datadefine.mediautils.bean.GUID
import com.sdk.deviceaccess.DeviceAccessCons
import com.sdk.deviceaccess.bean.task.BaseTask
import com.sdk.deviceaccess.bean.task.DevApiTask
import com.sdk.deviceaccess.devapi.DevApiType
import com.sdk.deviceaccess.devapi.request.ApiCustomReq
import com.sdk.deviceaccess.devapi.request.DevApiRequest
import com.sdk.deviceaccess.devapi.result.ApiCustomResult
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.sdk.deviceaccess.devapi.result.CruisesResult
import com.sdk.deviceaccess.devapi.result.DeviceBasicConfig
import com.sdk.deviceaccess.devapi.result.PresetsResult
import com.sdk.deviceaccess.devapi.result.StreamQualityResult
import com.sdk.deviceaccess.devapi.result.SupportChlTalkResult
import com.sdk.deviceaccess.devapi.result.SupportPtzResult
import com.sdk.deviceaccess.utils.StringUtils
import com.sdk.deviceaccess.xml.XmlUtils
import com.sdk.logsdk.TLog
import com.beldevo.network.NetClientProtocal
import java.io.IOException

/**
 * 任务管理
 */
internal class DevApiTaskManager(deviceAccessManager: DeviceAccessManager) :
    BaseTaskManager(deviceAccessManager) {

    /**
     * The task id starts empty and the stream observer is null, so replies for this task reach
     * only deviceApiTaskObserver. The type and reqBean travel together in a DevApiRequest, which
     * makeMxlContent and parseXml later read. The returned Int is whatever createTaskId gives for
     * this task.
     */
    fun <T> createDevApiTask(
        devId: String,
        chIndex: Int,
        devApiType: DevApiType,
        reqBean: T,
        deviceApiTaskObserver: DeviceApiTaskObserver
    ): Int {
        val devApiTask = DevApiTask<T>().apply {
            dwTaskId = DeviceAccessCons.TASK_ID_EMPTY
            this.devId = devId
            this.chIndex = chIndex
            this.devApiRequest = DevApiRequest(devApiType, reqBean)
            this.deviceStreamTaskObserver = null
            this.deviceApiTaskObserver = deviceApiTaskObserver
        }
        return createTaskId(devApiTask)
    }

    /**
     * NetClientProtocal的执行任务
     */
    override fun doTaskByNetClientProtocal(task: BaseTask): Int {
        // A task that is not a DevApiTask is never sent and gets TASK_ID_EMPTY back.
        var dwTaskId = DeviceAccessCons.TASK_ID_EMPTY
        if (task is DevApiTask<*>) {
            val mxlContent = makeMxlContent(task)
            TLog.d(TAG, "mxlContent=$mxlContent")
            // Kotlin's toByteArray encodes as UTF-8, so the length passed is a byte count, which
            // can exceed the character count for non-ASCII content.
            val textData = mxlContent.toByteArray()
            // Passing this as the callback object routes the transport's replies to
            // OnNetClientTaskData and OnNetClientTaskErr below, which find the task by the
            // dwTaskId they receive.
            dwTaskId = NetClientProtocal.getInstance().RequestApiTransport(
                task.connectHandleId,
                textData,
                textData.size,
                this,
                0
            )
            TLog.d(TAG, "doTaskByNetClientProtocal RequestApiTransport dwTaskId : $dwTaskId")
        }
        return dwTaskId
    }

    /**
     * 组装报文
     */
    private fun makeMxlContent(task: DevApiTask<*>): String {
        // With no request or type the content is empty, so the caller sends zero bytes.
        val devApiType = task.devApiRequest?.devApiType ?: return ""
        var mxlContent = ""
        // Each branch fills the template's three placeholders in order: cmdUrl, inner url, then
        // body. The built-in types use their own url for both.
        when (devApiType) {
            //设备信息查询
            DevApiType.DEVICE_BASIS_CONFIG_GET -> {
                mxlContent = StringUtils.getStringFormat(
                    sMxlTagHeader,
                    devApiType.url(),
                    devApiType.url(),
                    ""
                )
            }
            //预置点获取
            DevApiType.PTZ_PRESETS_GET -> {
                // The channel is named by a GUID whose data1 field is set to chIndex, so channel 3
                // gives a GUID with data1 = 3. If GetNullGUID yields null, mxlContent stays empty.
                val guid = GUID.GetNullGUID()
                guid?.let {
                    it.data1 = task.chIndex
                    val guidStr =
                        " <condition><chlId>{" + guid.GetGuidString() + "}</chlId></condition>"
                    mxlContent = StringUtils.getStringFormat(
                        sMxlTagHeader,
                        devApiType.url(),
                        devApiType.url(),
                        guidStr
                    )
                }
            }
            //巡航任务获取
            DevApiType.PTZ_CRUISES_GET -> {
                val guid = GUID.GetNullGUID()
                guid?.let {
                    it.data1 = task.chIndex
                    val guidStr =
                        " <condition><chlId>{" + guid.GetGuidString() + "}</chlId></condition>"
                    mxlContent = StringUtils.getStringFormat(
                        sMxlTagHeader,
                        devApiType.url(),
                        devApiType.url(),
                        guidStr
                    )
                }
            }
            //获取通道码流质量信息
            DevApiType.CHL_STREAM_QUALITY_GET -> {
                // Same channel GUID as the preset and cruise queries, plus a requireField list
                // that limits the answer to sub-stream fields.
                val guid = GUID.GetNullGUID()
                guid?.let {
                    it.data1 = task.chIndex
                    val guidStr =
                        StringBuilder()
                            .append("<condition><chlId>{").append(guid.GetGuidString())
                            .append("}</chlId></condition>")
                            //只获取辅码流复杂度信息
                            .append("<requireField><subCaps/><sub/><subStreamQualityNote/></requireField>")
                            .toString()
                    mxlContent = StringUtils.getStringFormat(
                        sMxlTagHeader,
                        devApiType.url(),
                        devApiType.url(),
                        guidStr
                    )
                }
            }
            //查询通道是否支持 Ptz
            DevApiType.SUPPORT_PTZ_GET -> {
                // The condition is empty, so the request covers the chls node list rather than
                // just task.chIndex; the channel index is used only when the reply is parsed.
                val guidStr =
                    StringBuilder()
                        .append("<types><nodeType><enum>chls</enum><enum>sensors</enum><enum>alarmOuts</enum></nodeType></types>")
                        .append("<nodeType type=\"nodeType\">chls</nodeType>")
                        .append("<condition></condition><requireField><name/><chlIndex/><chlType/><name/>")
                        .append("<chlType/><protocolType/><supportPtz/><supportPTZGroupTraceTask/></requireField>")
                        .toString()
                mxlContent = StringUtils.getStringFormat(
                    sMxlTagHeader,
                    devApiType.url(),
                    devApiType.url(),
                    guidStr
                )
            }
            //查询通道是否支持 语音对讲
            DevApiType.SUPPORT_CHL_TALK_GET -> {
                // Like SUPPORT_PTZ_GET, this asks about every channel, but it requires only name,
                // chlIndex and supportTalkback.
                val guidStr =
                    StringBuilder()
                        .append("<types><nodeType><enum>chls</enum><enum>sensors</enum><enum>alarmOuts</enum></nodeType></types>")
                        .append("<nodeType type=\"nodeType\">chls</nodeType>")
                        .append("<condition></condition><requireField><name/><chlIndex/><supportTalkback/></requireField>")
                        .toString()
                mxlContent = StringUtils.getStringFormat(
                    sMxlTagHeader,
                    devApiType.url(),
                    devApiType.url(),
                    guidStr
                )
            }
            //外部自定义API
            DevApiType.API_CUSTOM -> {
                // The caller's reqUrl fills both url slots and reqContent becomes the body. If
                // reqBean is not an ApiCustomReq, all three are empty strings.
                val reqBean = task.devApiRequest?.reqBean
                var reqUrl = ""
                var reqContent = ""
                if (reqBean is ApiCustomReq) {
                    reqUrl = reqBean.reqUrl
                    reqContent = reqBean.reqContent
                }
                mxlContent = StringUtils.getStringFormat(
                    sMxlTagHeader,
                    reqUrl,
                    reqUrl,
                    reqContent
                )
            }
            else -> {}
        }
        // Types without a branch fall through with an empty string.
        return mxlContent
    }

    /**
     * Unknown task ids are ignored. objTaskId is read before removal so the callback still gets
     * the caller's id. A one-time task leaves the maps before its observer runs, and the observer
     * is released only after the callback.
     */
    @Throws(IOException::class)
    override fun OnNetClientTaskData(
        dwTaskId: Int,
        pData: ByteArray?,
        dwDataLen: Int,
        pUserParam: Any?
    ) {
        TLog.d(
            TAG,
            "OnNetClientTaskData dwTaskId$dwTaskId , dwDataLen:$dwDataLen , pUserParam:$pUserParam ，" +
                    " currentThread:id = ${Thread.currentThread().id},data=${Thread.currentThread()}"
        )
        val baseTask = exeingTaskMap[dwTaskId]
        baseTask?.let {
            //设置最新通讯时间
            deviceAccessManager.changeDevUseTime(it.devId)
            val objTaskId = it.taskId
            //一次性任务移除
            if (it.isOnceTask) {
                removeTaskAndDwTask(it)
            }
            if (baseTask is DevApiTask<*>) {
                // Null data, a failed response status or an unhandled type all yield null, which
                // the observer sees as error code -1.
                val baseResult = convertByteToBean(baseTask, pData)
                if (baseResult == null) {
                    //回调失败
                    baseTask.deviceApiTaskObserver?.onApiTaskError(objTaskId, -1)
                } else {
                    //回调成功
                    baseTask.deviceApiTaskObserver?.onApiTaskSuccess(objTaskId, baseResult)
                }
            } else {
                // Tasks that are not DevApiTask receive the raw bytes and length unparsed.
                it.deviceStreamTaskObserver?.onStreamTaskSuccess(
                    objTaskId,
                    pData,
                    dwDataLen
                )
            }
            //可以安全释放监听了
            if (it.isOnceTask) {
                releaseTaskObserver(it)
            }
        }
    }


    /**
     * Only a non-success code triggers anything. A code equal to ERRCODE_SUCCESS_200 refreshes the
     * use time but neither removes the task nor calls any observer.
     */
    override fun OnNetClientTaskErr(dwTaskId: Int, dwErrCode: Int, pUserParam: Any?) {
        TLog.d(
            TAG,
            "OnNetClientTaskErr dwTaskId$dwTaskId , dwErrCode:$dwErrCode , pUserParam:$pUserParam"
        )
        val baseTask = exeingTaskMap[dwTaskId]
        baseTask?.let {
            //设置最新通讯时间
            deviceAccessManager.changeDevUseTime(it.devId)
            if (dwErrCode != DeviceErrorCode.ERRCODE_SUCCESS_200.code()) {
                val objTaskId = it.taskId
                //一次性任务移除
                if (it.isOnceTask) {
                    removeTaskAndDwTask(it)
                }
                if (baseTask is DevApiTask<*>) {
                    // The transport's error code is passed through unchanged, unlike the -1 used
                    // for parse failures.
                    baseTask.deviceApiTaskObserver?.onApiTaskError(objTaskId, dwErrCode)
                } else {
                    it.deviceStreamTaskObserver?.onStreamTaskError(objTaskId, dwErrCode)
                }
                //可以安全释放监听了
                if (it.isOnceTask) {
                    releaseTaskObserver(it)
                }
            }
        }
    }

    /**
     * Replies are decoded as UTF-8, and only DevApiTask replies are parsed; everything else maps
     * to null.
     */
    private fun convertByteToBean(task: BaseTask, pData: ByteArray?): BaseResult? {
        if (pData == null) {
            return null
        }
        val strMessage = String(pData, Charsets.UTF_8)
        return when (task) {
            is DevApiTask<*> -> {
                parseXml(task, strMessage)
            }
            else -> {
                null
            }
        }
    }

    /**
     * 解析xml,封装到dto实体中
     */
    private fun parseXml(task: BaseTask, strMessage: String): BaseResult? {
        // The cast assumes a DevApiTask, which holds for every caller here because
        // convertByteToBean checks the type first.
        TLog.d(TAG, "-----ParseXML-----task = $task,strMessage = $strMessage")
        val devApiTypeEnum = (task as DevApiTask<*>).devApiRequest?.devApiType
        //外部自定义协议
        if (devApiTypeEnum == DevApiType.API_CUSTOM) {
            return ApiCustomResult.deserialize(strMessage)
        }
        var strMessage = strMessage
        // Anything before the XML declaration is dropped first. For "xx<?xml ..?><cmdContent
        // ..><response>R</response></cmdContent>" the steps yield "<response>R</response>". If
        // cmdContent is missing, the text from <?xml on is kept. If response is missing, the
        // cmdContent slice is kept.
        var nIndex = strMessage.indexOf("<?xml")
        if (nIndex != -1) {
            strMessage = strMessage.substring(nIndex)
        }
        var nHead = strMessage.indexOf("<cmdContent")
        var nTail = strMessage.indexOf("</cmdContent>")
        if (nHead != -1 && nTail != -1 && nTail > nHead) {
            nTail += "</cmdContent>".length
            strMessage = strMessage.substring(nHead, nTail)
            nHead = strMessage.indexOf("<response")
            nTail = strMessage.indexOf("</response>")
            if (nHead != -1 && nTail != -1 && nTail > nHead) {
                nTail += "</response>".length
                strMessage = strMessage.substring(nHead, nTail)
            }
        }
        // A reply whose status check fails returns null, so the observer gets error -1 rather than
        // a partly filled result.
        if (!XmlUtils.GetResponseStatus(strMessage)) {
            return null
        }
        // Each deserializer also gets task.chIndex, which for the channel-list queries is the only
        // place the requested channel enters.
        return when (devApiTypeEnum) {
            //设备信息查询
            DevApiType.DEVICE_BASIS_CONFIG_GET -> DeviceBasicConfig.deserialize(
                strMessage,
                task.chIndex
            )
            //预置点获取
            DevApiType.PTZ_PRESETS_GET -> PresetsResult.deserialize(strMessage, task.chIndex)
            //巡航任务获取
            DevApiType.PTZ_CRUISES_GET -> CruisesResult.deserialize(strMessage, task.chIndex)
            //获取通道码流质量信息
            DevApiType.CHL_STREAM_QUALITY_GET -> StreamQualityResult.deserialize(
                strMessage,
                task.chIndex
            )
            //查询通道是否支持 Ptz
            DevApiType.SUPPORT_PTZ_GET -> SupportPtzResult.deserialize(strMessage, task.chIndex)
            //查询通道是否支持 语音对讲
            DevApiType.SUPPORT_CHL_TALK_GET -> SupportChlTalkResult.deserialize(
                strMessage, task.chIndex
            )
            else -> null
        }
    }

    /**
     * The body goes inside the inner request element, so makeMxlContent's fragments become its
     * children while cmdUrl sits on the outer cmdContent element.
     */
    companion object {
        //报文模板：cmdUrl、url、请求内容
        private const val sMxlTagHeader =
            "<?xml version='1.0' encoding='utf-8'?><request><cmdContent cmdUrl=\"%s\"><request version='1.0' systemType='NVMS-9000' clientType='MOBILE' url='%s'>%s</request></cmdContent></request>"
    }
}
