/*
 * A BaseResult subclass adding a record date list, empty by default.
 */
package com.zalvolio.common.bean.net.response

import com.sdk.common.datadefine.mediautils.bean.RecordDateInfo
import com.sdk.deviceaccess.devapi.result.BaseResult

class RecordDateResponse(
    val recordDateList: List<RecordDateInfo> = ArrayList()
) : BaseResult()
