/*
 * Request body with the old and new password, both given at construction.
 */
package com.sdk.cloudnetsdk.reqBean

class UpdatePasswordReq(var oldPassword: String?, var newPassword: String?)
