/*
 * Adds no members to CommonViewModel; SplashActivity supplies it as its view model class.
 */
package com.zalvolio.module.main.splash

import com.zalvolio.common.viewmodel.CommonViewModel

class SplashViewModel: CommonViewModel() {
}
