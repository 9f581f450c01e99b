package com.sdk.reportinfo.intf

/**
 * 数据上报管理接口
 */
interface ReportInfoManagerInterface {

    /**
     * 初始化
     */
    fun init(id:String = "",appId:String,clientType:String,appVersion:String)

    /**
     * start
     * 开始上报数据，不需要每次都调用
     */
    fun start()

    /**
     * stop
     * 结束上报数据
     */
    fun stop()

    /**
     * quit
     * 退出
     */
    fun quit()

    /**
     * 立即上报数据
     */
    fun reportNow()

    /**
     * 设置是否开启上报，默认为false，可以通过接口修改
     */
    fun setReportEnable(reportFlag:Boolean)

    /**
     * 设置上报间隔时长，单位为秒
     */
    fun setReportInterval(interval:Int)

    /**
     * 上报：设备数
     *
     * @param deviceNum 当前添加的设备数
     */
    fun reportDeviceNumInfo(deviceNum:Long): ReportInfoManagerInterface

    /**
     * 本次请求图像的相关信息
     *
     * @param cid 请求图像的标识
     * @param connCost 连接服务所需要的时间
     * @param loginCost 登录服务所需要的时间
     * @param reqStreamCost 请求视频流所需要的时间
     * @param decodeCost 视频帧解码所花的时间
     * @param renderCost 视频图像渲染所花的时间
     *
     */
    fun reportReqVideoInfoInfo(cid:String,connCost:Long,loginCost:Long,reqStreamCost:Long,decodeCost:Long,renderCost:Long):ReportInfoManagerInterface

    /**
     * 设置回调接口
     */
    fun setReportInfoInterface(reportInfoInterface:ReportInfoInterface)

}
