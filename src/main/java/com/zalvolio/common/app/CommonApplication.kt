/*
 * Open application class that extends BaseApplication and adds nothing, left open for subclassing.
 */
package com.zalvolio.common.app

import com.zalvolio.base.base.app.BaseApplication

open class CommonApplication: BaseApplication(){

}
