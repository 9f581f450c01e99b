/*
 * Exposes one JRegister-annotated method, named by its annotation, that takes a data string and a
 * CallBackFunction and has an empty body.
 */
package com.beldevo.wvjsbridge

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.beldevo.lib_annotation.annotation.JRegister

class TTTTest {
    @JRegister(name = "hahahahaha")
    fun jregister_call(data: String, callback: CallBackFunction) {
    }
}
