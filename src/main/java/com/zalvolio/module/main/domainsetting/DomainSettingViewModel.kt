package com.zalvolio.module.main.domainsetting

import com.zalvolio.common.viewmodel.CommonViewModel

/**
 * 域名Viewmodel
 */
class DomainSettingViewModel : CommonViewModel() {

}
