/*
 * JvmName fixes the Java facade class name for interceptAndToastMap as
 * RequestFailedToastInterceptKt. The map holds the error codes that
 * RequestFailedToastIntercept.intercept answers with just a toast and a false result, before any
 * logout or network fallback is considered.
 */
@file:JvmName("RequestFailedToastInterceptKt")

package com.zalvolio.common.intercept

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.zalvolio.common.R

/**
 * Maps CloudNetErrorCode values to string resource ids, and several codes share a message. For
 * example, TD20001, TD10001 and TD500 all map to the service-error text, and TD33015, TD33023,
 * TD20026 and TD30001 all map to no-permission. With mapOf, if two entries produce the same key,
 * the later one wins. Adding a code here makes intercept toast it and return false. If one of the
 * session-ending codes were added, its logout branch would no longer run.
 */
val interceptAndToastMap: Map<Int, Int> = mapOf(
    CloudNetErrorCode.TD20003.code() to R.string.common_errorCode_user_does_not_exist,
    CloudNetErrorCode.TD20001.code() to R.string.common_errorCode_service_error,
    CloudNetErrorCode.TD20038.code() to R.string.common_errorCode_please_activate_the_user_first,
    CloudNetErrorCode.TD20010.code() to R.string.common_errorCode_password_error,
    CloudNetErrorCode.TD20023.code() to R.string.common_errorCode_too_frequent_operation,
    CloudNetErrorCode.TD20032.code() to R.string.common_errorCode_dynamic_code_verification_failed,
    CloudNetErrorCode.TD20005.code() to R.string.common_errorCode_user_account_or_password_wrong,
    CloudNetErrorCode.TD32005.code() to R.string.common_errorCode_unsupported_file_type,
    CloudNetErrorCode.TD33001.code() to R.string.common_errorCode_cant_operate_current_device,
    CloudNetErrorCode.TD33002.code() to R.string.common_errorCode_cant_operate_current_site,
    CloudNetErrorCode.TD33003.code() to R.string.common_errorCode_site_no_exist,
    CloudNetErrorCode.TD33005.code() to R.string.common_errorCode_device_already_bind,
    CloudNetErrorCode.TD33016.code() to R.string.common_errorCode_the_device_is_being_bound,
    CloudNetErrorCode.TD33015.code() to R.string.common_errorCode_no_permission_to_operate,
    CloudNetErrorCode.TD33023.code() to R.string.common_errorCode_no_permission_to_operate,
    CloudNetErrorCode.TD33022.code() to R.string.common_errorCode_site_has_device,
    CloudNetErrorCode.TD33020.code() to R.string.common_errorCode_the_site_name_is_already_in_use,
    CloudNetErrorCode.TD1027.code() to R.string.common_errorCode_sn_not_exist,
    CloudNetErrorCode.TD33010.code() to R.string.common_errorCode_push_config_already_exist,
    CloudNetErrorCode.TD10001.code() to R.string.common_errorCode_service_error,
    CloudNetErrorCode.TD500.code() to R.string.common_errorCode_service_error,
    CloudNetErrorCode.TD20007.code() to R.string.common_errorCode_image_verification_code_is_error,
    CloudNetErrorCode.TD20011.code() to R.string.common_errorCode_same_password,
    CloudNetErrorCode.TD20014.code() to R.string.common_errorCode_identity_mismatch,
    CloudNetErrorCode.TD20017.code() to R.string.common_errorCode_file_too_large,
    CloudNetErrorCode.TD20019.code() to R.string.common_errorCode_uploads_reached_limit,
    CloudNetErrorCode.TD20020.code() to R.string.common_errorCode_email_exist,
    CloudNetErrorCode.TD20021.code() to R.string.common_errorCode_email_used,
    CloudNetErrorCode.TD20022.code() to R.string.common_errorCode_repeated_invitations,
    CloudNetErrorCode.TD20024.code() to R.string.common_errorCode_user_activated,
    CloudNetErrorCode.TD20025.code() to R.string.common_errorCode_email_cannot_be_modified,
    CloudNetErrorCode.TD20026.code() to R.string.common_errorCode_no_permission_to_operate,
    CloudNetErrorCode.TD20028.code() to R.string.common_errorCode_incorrect_mailbox_format,
    CloudNetErrorCode.TD20034.code() to R.string.common_errorCode_data_not_exist,
    CloudNetErrorCode.TD20035.code() to R.string.common_errorCode_invite_email_not_exist,
    CloudNetErrorCode.TD20039.code() to R.string.common_account_has_been_activate,
    CloudNetErrorCode.TD20041.code() to R.string.common_errorCode_user_exist,
    CloudNetErrorCode.TD20042.code() to R.string.common_errorCode_enterprise_name_exist,
    CloudNetErrorCode.TD21002.code() to R.string.common_errorCode_version_not_allow_binding,
    CloudNetErrorCode.TD30001.code() to R.string.common_errorCode_no_permission_to_operate,
    CloudNetErrorCode.TD33013.code() to R.string.common_errorCode_user_does_not_exist,
    CloudNetErrorCode.TD33027.code() to R.string.common_errorCode_site_no_exist,
    CloudNetErrorCode.TD33029.code() to R.string.common_errorCode_site_type_not_exist,
    CloudNetErrorCode.TD33032.code() to R.string.common_errorCode_site_being_bound_device,
    CloudNetErrorCode.TD11805.code() to R.string.common_errorCode_no_response,
    CloudNetErrorCode.TD33034.code() to R.string.common_errorCode_already_collection,
    CloudNetErrorCode.TD33134.code() to R.string.common_errorCode_license_service_has_expired,
    CloudNetErrorCode.TD33133.code() to R.string.common_errorCode_license_validity_tob_enterprise_id_cannot_be_empty,
    CloudNetErrorCode.TD33135.code() to R.string.common_errorCode_license_service_has_reached_the_upper_limit,
    CloudNetErrorCode.TD33136.code() to R.string.common_errorCode_license_is_not_purchased,
    CloudNetErrorCode.TD7048.code() to R.string.common_errorCode_cant_operate_current_device,
    CloudNetErrorCode.TD7062.code() to R.string.common_device_not_online,
    CloudNetErrorCode.TD7071.code() to R.string.common_shutdown_cloudup,
    CloudNetErrorCode.TD1404.code() to R.string.common_errorCode_user_account_or_password_wrong
)
