package com.sdk.playerctrl.ctrl

import com.sdk.playerctrl.intf.PlayerControllerInterface

/**
 * <pre>
 *     desc : 播放控制器的创建工厂类
</pre> *
 */
object PlayerControllerFactory {
    //使用动态代理模式进行创建
    fun newPlayerController(): PlayerControllerInterface = PlayerController.newProxyInstance()
}
