/*
 * String constants holding relative service paths, each starting with "/" and carrying no host
 * part. CloudNetSDK.request and its variants take such a path as their url argument and pass it to
 * the native layer unchanged. The server address is supplied separately, as the DC URL given to
 * CloudNetSDK.init. Nothing here is computed or validated, so a mistyped path surfaces only as a
 * failed request.
 */
package com.sdk.cloudnetsdk;

/**
 * Holds only static final String constants. As compile-time constants they are inlined into the
 * classes that use them, so code referring to a changed path must be recompiled. modifyPassword
 * and updatePassword hold the same path, so either name reaches the same endpoint.
 */
public class CloudNetReqUrl {
    //app数据统计
    public final static String statisticsUploadData = "/statistics/ods/app/uploaddata";
    //用户登录
    public final static String userPreLogIn = "/vms/user/pre-login";
    /**
     * Paths are grouped by prefix: /vms for user, site, device, collection and event calls, and
     * /statistics and /business for the two report uploads. Only the string value reaches the
     * request; the field name serves callers alone.
     */
    public final static String userLogIn = "/vms/user/login";
    //退出登录
    public final static String logout = "/vms/user/logout";
    //设置用户的推送通道ID
    public final static String pushTokenSet = "/vms/user/os-push-id/set";
    //获取图片验证码
    public final static String picCheckCodeGet = "/vms/code/pic/create";
    //获取短信动态码
    public final static String dynamicGet = "/vms/code/dynamic/create";
    //最后播放的收藏通道状态
    public final static String lastPlayChlStatus = "/vms/collection/chl/status";
    //用户收藏的最上级别有权限的站点 和站点设备
    public final static String siteAllChlGet = "/vms/site/device/chl";
    //所有站点类型管理
    public final static String siteTypeList = "/vms/site-type/list";
    //站点列表
    public final static String siteManageList = "/vms/site/list";
    //添加站点
    public final static String addSite = "/vms/site/create";
    //删除站点
    public final static String deleteSite = "/vms/site/delete";
    //修改站点
    public final static String modifySite = "/vms/site/update";
    //站点详情
    public final static String siteDetail = "/vms/site/detail";
    //获取站点下的设备通道列表
    public final static String siteIPCListFetch = "/vms/site/channel-list";
    //站点列表(选择用)
    public final static String siteListFetch = "/vms/site/list/choose";
    //获取设备IPC列表(通道列表)
    public final static String theDeviceOfIpcList = "/vms/channel/list/detail";
    //重置密码
    public final static String regainPassword = "/vms/user/password/reset";
    //重置密码时获取短信动态码
    public final static String regainDynamicGet = "/vms/user/password/reset/send-message";
    //修改密码
    public final static String modifyPassword = "/vms/user/password/update";
    //收藏列表
    public final static String collectionList = "/vms/collection/chl/list";
    //视频添加收藏
    public final static String addCollection = "/vms/collection/chl/add";
    //视频取消收藏
    public final static String cancelCollection = "/vms/collection/chl/del";
    //设备访问令牌获取
    public final static String deviceDATokenGet = "/vms/device/access-token/get";
    // 上报APP支持的能力
    public final static String appAbilitiesReport = "/business/app-abilities/report";
    //查询当前视频是否被收藏
    public final static String channelFavStatus = "/vms/collection/chl/check";
    //设备列表
    public final static String deviceList = "/vms/device/page";
    //设备编辑
    public final static String deviceEdit = "/vms/device/edit";
    //绑定设备前检查
    public final static String deviceBindCheck = "/vms/device/bind/check";
    //绑定设备
    public final static String deviceBind = "/vms/device/bind";
    //解绑设备
    public final static String deviceUnBind = "/vms/device/unbind";
    //获取用户信息
    public final static String getUserProfile = "/vms/user/profile/get";
    // 获取告警的所有事件属性
    public final static String allEventAttrGet = "/vms/sys/dict/get";
    // 告警通道的能力集
    public final static String alarmChannelInfo = "/vms/device/channel/cap/get";
    // 获取推送配置
    public final static String pushConfigGet = "/vms/user/device/push-config/get";
    // 编辑推送配置
    public final static String pushConfigEdit = "/vms/user/device/push-config/edit";
    // 告警事件列表
    public final static String alarmEventList = "/vms/event/alarm/search/list";
    // 事件搜索列表
    public final static String alarmEventSearch = "/vms/event/search/list";
    // 告警事件 详情
    public final static String alarmEventDetail = "/vms/event/alarm/detail";
    // 告警事件 全部已读
    public final static String alarmEventAllRead = "/vms/event/alarm/update/read/status";
    //更新用户信息
    public final static String updateUserProfile = "/vms/user/profile/update";
    //修改密码
    public final static String updatePassword = "/vms/user/password/update";
    //修改头像
    public final static String updateAvatar = "/vms/user/avatar/update";
}
