package com.sdk.bugreport

/**
 * Log type codes passed to LogUploadParameter.getParameter.
 */
const val LOG_TYPE_LOGGER = 1 //日志
const val LOG_TYPE_CRASH = 2  //崩溃
