/*
 * Open subclass of CommonViewModel with no members of its own, so it behaves exactly like it.
 */
package com.zalvolio.common.viewmodel

open class CommonRefreshViewModel : CommonViewModel()
