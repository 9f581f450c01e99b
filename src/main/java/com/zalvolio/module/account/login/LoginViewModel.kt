/*
 * Empty view model for the login activity; it adds nothing to the common base.
 */
package com.zalvolio.module.account.login

import com.zalvolio.common.viewmodel.CommonViewModel

class LoginViewModel : CommonViewModel() {

}
