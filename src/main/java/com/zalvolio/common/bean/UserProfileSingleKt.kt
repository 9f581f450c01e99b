/*
 * Checks whether the shared profile's userType is exactly 1; a null userType gives false.
 */
@file:JvmName("UserProfileSingleKt")

package com.zalvolio.common.bean

fun UserProfileSingle.isTopUser() = this.userType != null && 1 == this.userType
