/*
 * Empty Serializable base type extended by request bodies such as ApiCustomReq.
 */
package com.sdk.deviceaccess.devapi.request

import java.io.Serializable

open class BaseReq : Serializable {
}
