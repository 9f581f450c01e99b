/*
 * Maps numeric device error codes to enum constants, each holding a code and a message key or
 * text. Callers turn a raw code into a constant with getEnum, or into a display string with
 * getMsg; codes without a constant fall back to ERRCODE_NULL.
 */
package com.sdk.common.datadefine.device.cons

/**
 * code and msg are set once per constant and read only through code() and msg(); nothing in this
 * enum reassigns them.
 */
enum class DeviceErrorCode(private var code:Int, private var msg:String) {

    /**
     * Code 0 also serves as the fallback that getEnum returns for any unmatched code.
     */
    ERRCODE_NULL(0,"error"),

    /***1. 通用  ***/

    ERRCODE_SUCCESS_200(200, "errcode_success"),
    ERRCODE_FAIL_201(201, "errcode_fail"),
    ERRCODE_NOAUTH_202(202, "errcode_noauth"),
    ERRCODE_NOPERMISSION_203(203, "errcode_nopermission"),
    ERRCODE_NOCHECK_TOKEN_204(204, "errcode_nocheck_token"),
    ERRCODE_TOKEN_INVALID_205(205, "errcode_token_invalid"),
    ERRCODE_OTHER_ERROR_206(206, "errcode_other_error"),
    ERRCODE_PASSWORD_ERROR_207(207, "errcode_token_invalid"),

    /***2. 流媒体服务 ***/

    ERRCODE_NOCHANNEL_301(301, "errcode_nochannel"),
    ERRCODE_NOTASK_302(302, "errcode_notask"),
    ERRCODE_TASKEXIST_303(303, "errcode_taskexist"),
    ERRCODE_NO_RESOURCE_304(304, "errcode_no_resource"),
    ERRCODE_NO_ENOUGH_RESOURCE_305(305, "errcode_no_enough_resource"),
    ERRCODE_NO_RESOURCE_INFO_306(306, "errcode_no_resource_info"),

    /***4. 功能性错误(300-...  ***/

    ERRCODE_NOSUPPUT_401(401, "errcode_nosupput"),

    /***5. 参数(500-...  ***/
    ERRCODE_PARAMERROR_501(501, "errcode_paramerror"),

    /***6. 流媒体模块客户端错误(600-1000  ***/

    ERRCODE_STREAM_END_601(601, "errcode_stream_end"),
    ERRCODE_NODE_DISCONNECT_602(602, "errcode_node_disconnect"),
    ERRCODE_NO_DATA_603(603, "errcode_no_data"),
    ERRCODE_NET_CONNERROR_604(604, "errcode_net_connerror"),
    ERRCODE_ADAPTION_NOT_OPEN_605(605, "errcode_adaption_not_open"),
    ERRCODE_NO_SUPPUT_STREAM_TYPE_606(606, "errcode_no_supput_stream_type"),


    /***7. 文件错误(6000+)***/

    ERRCODE_FILE_WRITE_FAIL_6004(6004, "errcode_file_write_fail"),
    ERRCODE_FILE_NOT_EXIST_7033(7033, "errcode_file_not_exist"),
    ERRCODE_HASH_CHECK_FAIL_7058(7058, "errcode_hash_check_fail"),
    ERRCODE_DATA_CHECK_FAIL_7059(7059, "errcode_data_check_fail"),


    ERRCODE_DOWNLOAD_FAIL_9024(9024, "errcode_download_fail"),
    ERRCODE_DOWNLOAD_INFO_9025(9025, "errcode_download_info"),
    ERRCODE_OSS_CERTIFICATE_NULL_9027(9027, "errcode_oss_certificate_null"),

    /***10. XMSDK(130000-200000)***/
    ERRCODE_CONNECT_FIAL_130000(130000,"connect failed"),
    DISCONNECT_130001(130001,"disconnect"),
    ERRCODE_DATOKEN_NET_ERROR_130002(130002,"errcode_datoken_net_error"),
    ERRCODE_OFFLINE_130003(130003,"errcode_offline"),

    MAX_CONNECT_FULL_131000(131000,"max connect num"),
    MAX_CONNECTING_FULL_131001(131001,"max connecting num"),
    USER_CANCELED_131002(131002,"user canceled");

    fun msg(): String {
        return msg
    }

    fun code(): Int {
        return code
    }

    companion object{
        /**
         * Scans values() in declaration order and returns the first match; all codes are distinct,
         * so at most one matches. An unmatched code such as 999 yields ERRCODE_NULL, never null.
         */
        fun getEnum(code:Int):DeviceErrorCode?{
            for (mValue in values()){
                if (mValue.code() == code)
                    return mValue
            }
            return ERRCODE_NULL
        }
        /**
         * Appends the code in brackets with no space, e.g. 205 gives "errcode_token_invalid[205]"
         * and unknown 999 gives "error[999]".
         */
        fun getMsg(code:Int):String{
            val enum = getEnum(code)
            if (enum!= null){
                return enum.msg+"["+code+"]"
            }
            return "Error [$code]"
        }
    }

    override fun toString(): String {
        return "DeviceErrorCode(code=$code, msg=$msg)"
    }
}
