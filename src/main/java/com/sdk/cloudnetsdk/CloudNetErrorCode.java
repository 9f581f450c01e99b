/*
 * Maps the numeric status codes reported by the cloud service and by this SDK to enum constants.
 * Each constant carries a fixed code and an English message. getEnum finds a constant by scanning
 * values(), and getStatusMsg builds a display string from it, falling back to a generic text for
 * codes not declared. needClearUserInfo singles out six service and network codes. The "starting
 * code" entries (1000, 4500, 5000, 6000, 6500, 7000, 9000) are ordinary constants that only mark
 * groups by position. No method checks that a code lies in a range.
 */
package com.sdk.cloudnetsdk;

/*************************************************
 ************ Description: CloudNet SDK 的错误码
 *************************************************/

public enum CloudNetErrorCode {
    /**
     * 服务器返回200
     */
    TD200(200, "operate successfully"),
    /**
     * This constant has an empty message, so getStatusMsg(500) returns just "[500]". The other
     * empty-message entries behave the same way.
     */
    TD500(500, ""),
    /**
     * 网络错误
     */
    TD601(601, "network error"),
    /**
     * Codes below 1000 here (200, 500, 601, 610, 701) sit outside the marked groups. TD701 is also
     * what CloudNetSDK reports to a callback when a response body cannot be parsed or onSuccess
     * throws.
     */
    TD610(610, "get http body failed"),
    /**
     * 数据异常
     */
    TD701(701, "Data Exception"),
    /**
     * 以下是内部参数错误码
     */
    /* 参数类错误起始码 */
    TD1000(1000, "Parameter class error starting code"),
    /**
     * Parameter errors follow the 1000 marker, but this block also holds 1024, 1404 and 3000. The
     * grouping is by declaration position, not by a numeric rule.
     */
    TD1001(1001,"Protocol version is required"),
    TD1002(1002,"Message id is required"),
    TD1003(1003,"UTCTime is required"),
    TD1004(1004,"Nonce is required"),
    TD1005(1005,"Image verification code is error"),
    TD1006(1006,"Id of image verification code is error"),
    TD1007(1007,"Image verification code is required"),
    TD1008(1008,"SMS dynamic code time out"),
    TD1009(1009,"SMS dynamic code is error"),
    TD1010(1010,"Data contains sensitive words"),
    TD1011(1011,"Parameter is invalid"),
    TD1012(1012,"API is not recognized"),
    TD1013(1013, "Send dynamic code error"),
    TD1014(1014, "wx code error"),
    TD1015(1015, "Duplicate named code error"),
    TD1024(1024, "The number of SMS exceeds the limit"),
    TD1404(1404, "The user does not exist"),
    TD3000(3000,"WeChat Operation Error"),
    /* 参数类客户错误起始码 */
    TD4500(4500,"Parameter class customer error starting code"),


    /* 权限类 错误码起始码*/
    TD5000(5000, "Permission class error starting code"),



    /* 操作步骤类 错误码起始码 */
    TD6000(6000, "Operation step class error starting code"),

    /**
     * Its message matches TD20023's. Messages are not unique, so only the number tells such
     * entries apart.
     */
    TD6001(6001,"Too frequent operation"),

    /* 操作步骤客户 错误码起始码 */
    TD6500(6500, "Operation step class customer error starting code"),

    /* 验证类 错误码起始码 */
    TD7000(7000, "Verification class error starting code"),

    /**
     * Verification errors follow the 7000 marker. 7077, 7089 and 7091 share one message text, so a
     * message string cannot be mapped back to a single code.
     */
    TD7001(7001, "User is not exist"),
    TD7002(7002, "Password error"),
    TD7003(7003, "Token invalid"),
    TD7004(7004, "Token time out"),
    TD7005(7005, "Signature invalid"),
    TD7006(7006, "Mobile already exist"),
    TD7008(7008, "DC id is not exist"),
    TD7009(7009, "Force to log out after token reaches max token num"),//强制注销
    TD7010(7010, "Admin invalid"),
    TD7011(7011, "User invalid"),
    TD7012(7012, "DC ip invalid"),
    TD7013(7013, "DPIKey list is null or empty"),
    TD7014(7014, "Security code is invalid"),
    TD7015(7015, "SN is not exist or is already bind"),
    TD7016(7016, "Group name is existed"),
    TD7017(7017, "Already friend"),
    TD7018(7018, "Already send adding friend request"),
    TD7019(7019, "User already exist"),
    TD7020(7020, "User also own devices"), //用户还有其他设备
    TD7021(7021, "Some hosts in hostGroup，delete failed"),
    TD7022(7022, "Group name is repeat"),
    TD7023(7023, "Email already exist"),
    TD7024(7024, "Can not send friend request to yourself"),
    TD7025(7025, "Terminal binding is used.Unsafe Terminal Address"),
    TD7026(7026, "Over maximum share"),
    TD7028(7028, "Module has been used"),
    TD7029(7029, "Module name is repeated"),
    TD7030(7030, "APP Config  is repeated"),
    TD7031(7031, "Upgrade task is not exist"),
    TD7032(7032, "Upgrade package already exis"),
    TD7033(7033, "Upgrade package is not exist"),
    TD7034(7034, "Can not delete package"),
    TD7035(7035, "Status is wrong"),
    TD7036(7036, "Upgrade strategy is not exist"),
    TD7040(7040, "Device not exist"),//设备不存在
    TD7041(7041, "You can&apos;t transfer equipment to yourself"),
    TD7048(7048, "Device does not exist"),
    TD7062(7062, "Device is not online"),
    TD7063(7063, "Device is already bind"),
    TD7071(7071, "The device is not enabled for cloud upgrade"),
    TD7075(7075, "It can be used for one time at most"),
    /**
     * These are declared out of numeric order (7075, 7074, 7073). That only changes ordinal() and
     * the order of values(). getEnum does not depend on either, because every code here is
     * distinct.
     */
    TD7074(7074, "The order is being approved"),
    TD7073(7073, "Password is null"),
    TD7076(7076, "It can be postponed only when it is in use"),
    TD7077(7077, "Exceeded the number of applications"),
    TD7088(7088, "Force to log out after the password changes"),
    TD7089(7089, "Exceeded the number of applications"),
    TD7090(7090, "The account has been logged out"),
    TD7091(7091, "Exceeded the number of applications"),
    /* 服务异常类 错误码起始码 */
    TD9000(9000, "Service exception class error starting code"),

    //版本号过低 升级
    TD9001(9001, "Protocol version too old"),
    //协议错误
    TD9002(9002, "Protocol version error"),
    TD9003(9003, "SMS dynamic code send error"),
    TD9004(9004, "Data base error"),
    TD9005(9005, "Data to be updatned is not exist"),
    TD9006(9006, "Data to be inserted is exist"),
    TD9007(9007, "Data to be view is not exist"),
    TD9008(9008, "Operation is not exist"),
    TD9009(9009, "Script is not exist"),
    TD9010(9010, "Execute system script error"),
    TD9011(9011, "Generate srid error"),
    TD9012(9012, "Action name is exits"),
    TD9013(9013, "Hostname is not correct character"),
    TD9014(9014, "Error trigger expression"),
    TD9015(9015, "No item is chosen"),
    TD9016(9016, "Repeat trigger name"),
    //执行服务器内部错误导致的失败
    TD9500(9500, "Service exception"),
    //网络错误导致的失败
    TD9600(9600, "Service exception,please try again"),
    //第三方登录授权失败
    TD900000(900000, "Third login authorize failure"),
    //服务器异常
    TD900001(900001, "Server exception,please try again later"),
    //网络错误导致的失败
    TD900002(900002, "Network Connection Unavailable"),
    //网络错误导致的失败
    TD900003(900003, "Network Connection Unavailable"),

    /* New 内部错误*/
    TD10001(10001, "internal server error"),
    TD10002(10002, "Token expires"),
    /**
     * Although its number lies in the parameter range, this constant is declared in the 10000
     * block. getEnum still finds it, since every constant is scanned.
     */
    TD1027(1027, "The SN or merchantId does not exist"),
    TD11805(11805,"The device is not responding to the request"),


    //参数错误
    TD20001(20001, "Parameter error"),
    /**
     * Empty message, so getStatusMsg(20002) gives only "[20002]".
     */
    TD20002(20002, ""),
    //用户不存在
    TD20003(20003, "User does not exist"),
    //无效的token
    TD20004(20004, "Invalid token"),
    //用户名或密码错误
    TD20005(20005, "Wrong user name or password"),
    //该账号被锁定
    TD20006(20006, "User account is locked"),
    //验证码错误
    TD20007(20007, "Image verification code is error"),
    // 用户名不存在 or 密码错误 or 密码过期，今天还能尝试%d次后账号将被锁定
    TD20008(20008, "Wrong username or password, you can also try %s times will be locked"),
    // 请先获取图形验证码
    TD20009(20009, "Please obtain the graphic verification code"),
    //密码错误
    TD20010(20010, "Wrong password"),
    //新旧密码不能相同
    TD20011(20011, "The original password and the new password cannot be the same."),
    //邮箱在系统中不存在。请联系上级用户处理
    TD20012(20012, "The Email account does not exist in the system. Please contact the superior user to deal with it."),
    //请先发送邮件找回密码
    TD20013(20013, "Please send an email to retrieve your password first"),
    //身份不匹配
    TD20014(20014, "Identity mismatch"),
    //请上传文件
    TD20015(20015, "Please upload the file"),
    //不能上传多个头像文件
    TD20016(20016, "Cannot upload multiple avatar files"),
    //文件过大
    TD20017(20017, "The file is too large"),
    //文件名称错误
    TD20018(20018, "File name error"),
    //上传次数已达上限
    TD20019(20019, "The number of uploads has reached the limit today."),
    //邮箱已经存在
    TD20020(20020, "email exist"),
    // 邮箱已经被使用
    TD20021(20021, "The Email has been used"),
    //不支持重复邀请
    TD20022(20022, "Repeated invitations are not supported"),
    //操作过于频繁
    TD20023(20023, "Too frequent operation"),
    //用户已经激活
    TD20024(20024, "The user has been activated"),
    //邮箱不能修改
    TD20025(20025, "Email cannot be modified"),
    //没有对应的权限
    TD20026(20026, "No permission to operate"),
    //头像文件为空
    TD20027(20027, "Avatar file is empty"),
    // 邮箱格式不正确
    TD20028(20028, "Incorrect mailbox format"),
    //编码失败
    TD20029(20029, "encode failed"),
    //邀请链接已经过期
    TD20030(20030, "The invitation link has expired"),
    //请填写图形验证码
    TD20031(20031, "Image verification code is required"),
    //动态码验证失败
    TD20032(20032, "Dynamic code verification failed"),
    //链接失效
    TD20033(20033, "The link is invalid."),
    //数据不存在
    TD20034(20034, "Data does not exist"),
    //邮箱还没有注册，可以通过邮箱注册新的账号 或者 绑定邮箱到已有的账号中才能邀请
    TD20035(20035, "The Email is not registered. You can only invite after registering a new account through the email or binding the email with an existing account"),
    // 请先激活用户
    TD20038(20038, "Please activate the user first"),
    /**
     * 20039, 20041 and 20042 carry empty messages. Like TD500, they show only the bracketed code.
     */
    TD20039(20039, ""),
    // 未知
    TD20041(20041, ""),
    // 未知
    TD20042(20042, ""),
    // 需要显示图形验证码  错误原因同20008
    TD20046(20046, "Need to show the graphic verification code, and prompt that Wrong username or password and you can also try %s times will be locked"),



    /**
     * 21002 and 30001 also have empty messages.
     */
    TD21002(21002, ""),
    TD30001(30001, ""),
    TD32005(32005, "Unsupported file type"),
    //设备存在站点或者用户关联，不允许操作
    TD33001(33001,"You cannot operate the current device"),
    //站点存在设备或者用户关联，不允许操作
    TD33002(33002,"You cannot operate the current site"),
    //站点不存在
    TD33003(33003,"The site does not exist"),
    //设备名称长度限制在0-32个字
    TD33004(33004,"The device name must be 0 to 32 characters in length"),
    //设备已关联站点，无法删除
    TD33005(33005,"The device is already associated with the site"),
    //您并没有添加过此设备
    TD33006(33006,"You did not add the device"),
    //车辆服务错误
    TD33007(33007,"vehicle service error"),
    //人员服务错误
    TD33008(33008,"person service error"),
    //事件规则服务错误
    TD33009(33009,"event rule service error"),
    //pushConfig已经存在
    TD33010(33010,"PushConfig  already exist"),
    //敬请期待。
    TD33011(33011,"Please look forward to it."),
    //没有可定制的消息
    TD33012(33012,"There is no customized message"),
    //用户不存在
    TD33013(33013,"User does not exist"),
    /**
     * These three sit between 33013 and 33014 out of numeric order and have empty messages. For
     * example, getStatusMsg(33027) returns "[33027]".
     */
    TD33027(33027,""),
    TD33029(33029,""),
    TD33032(33032,""),

    //License服务已达到上限或者没有购买到
    TD33014(33014,"The License service has reached the upper limit or is not purchased"),
    //没有相应权限
    TD33015(33015,"No permission to operate"),
    //设备正在被绑定
    TD33016(33016,"The device is being bound"),
    //站点名称已被使用
    TD33020(33020,"The site name is already in use"),
    //无此操作权限
    TD33023(33023,"No permission for this operation"),
    //该收藏已经添加
    TD33034(33034,"The channel is already collection"),
    //检测license合法性时，tob企业id不能为空。
    TD33133(33133,"When checking the license validity, the tob enterprise ID cannot be empty!"),
    //tob企业未购买license/license已经过期，请购买license后再使用。
    TD33134(33134,"The tob enterprise license is not purchased or has expired, please purchase the license and try again!"),
    //License服务已达到上限或者没有购买到。
    TD33135(33135,"The License service has reached the upper limit or is not purchased!"),
    //该License服务未购买，请购买后再使用!
    TD33136(33136,"The license service is not purchased. Purchase the license service and use it again!"),
    //站点存在设备或者用户关联，不允许操作!
    TD33022(33022,"The site has device or user associations, and cannot be deleted"),
    /**
     * Ends the constant list. The trailing comma before it is legal, and the semicolon is required
     * because fields and methods follow.
     */
    ;

    /**
     * Assigned only in the constructor, and no method in the enum changes them, so each constant
     * keeps its code and message pair.
     */
    private int code;
    private String msg;

    public String msg() {
        return msg;
    }

    public int code() {
        return code;
    }

    /**
     * Enum constructors are private by rule. Each constant above runs this once when the enum
     * class initializes.
     */
    private CloudNetErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Does a linear scan over values(), which returns a fresh array on every call. It returns the
     * first constant whose code matches. Any undeclared code yields null (for example,
     * getEnum(4242) is null), so callers must check for null.
     */
    public static CloudNetErrorCode getEnum(int code) {
        for (CloudNetErrorCode error : CloudNetErrorCode.values()) {
            if (error.code() == code) {
                return error;
            }
        }
        return null;
    }

    /**
     * Never returns null. A known code gives its message followed by the bracketed code, e.g.
     * getStatusMsg(7003) is "Token invalid[7003]". An unknown code gives "Error [4242]", with a
     * space before the bracket.
     */
    static public String getStatusMsg(int code) {
        CloudNetErrorCode error = getEnum(code);
        if (error != null) {
            // msg is used verbatim, so templates such as TD20008's keep their %s.
            // getStatusMsg(20008) therefore ends with "try %s times will be locked[20008]". Fill
            // the placeholder with String.format(TD20008.msg(), 3) when a count is needed.
            return error.msg + "[" + code + "]";
        }
        return "Error [" + code + "]";
    }

    /**
     *
     * @param code 错误码
     * @return 服务异常和网络不可用类错误返回 false，其余返回 true
     */
    static public boolean needClearUserInfo(int code) {
        // Only these six codes give false. Every other value gives true, including the success
        // code 200 and undeclared codes. For example, needClearUserInfo(900002) is false and
        // needClearUserInfo(7004) is true.
        if (code == TD9500.code()
                || code == TD9600.code()
                || code == TD900000.code()
                || code == TD900001.code()
                || code == TD900002.code()
                || code == TD900003.code()) {
            return false;
        }
        return true;
    }
}
