/*
 * Takes profile loading from AccountViewModel for use by MineFragment.
 */
package com.zalvolio.module.account

import com.zalvolio.common.viewmodel.AccountViewModel

class MineViewModel : AccountViewModel()
