/*
 * Subclasses CommonApplication without adding any members, so it behaves exactly like that base
 * class.
 */
package com.zalvolio.module.main

import com.zalvolio.common.app.CommonApplication

class MainApplication : CommonApplication()
