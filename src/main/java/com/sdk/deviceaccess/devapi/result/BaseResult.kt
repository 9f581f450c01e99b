/*
 * Serializable base for results, holding an error code and a task id, both null until set.
 */
package com.sdk.deviceaccess.devapi.result

import java.io.Serializable

open class BaseResult : Serializable {
    var dwErrCode: Int? = null

    var taskId: Int? = null
}
