package com.zalvolio.module.device.collection

import com.zalvolio.common.viewmodel.CommonViewModel

/**
 * 业务逻辑处理类
 */
class IpcCollectionViewModel : CommonViewModel() {

}
