/*
 * Subclasses AccountViewModel with no additions, so all of its state and behaviour come from that
 * base class.
 */
package com.zalvolio.module.main

import com.zalvolio.common.viewmodel.AccountViewModel

class MainViewModel : AccountViewModel() {

}
