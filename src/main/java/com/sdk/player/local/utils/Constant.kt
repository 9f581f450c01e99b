package com.sdk.player.local.utils

internal object Constant {
    //Play type of video source
    enum class PlayerSourceType {
        /**
         * Types are sent through intents as ordinals, so reordering the entries changes which type
         * a sender selects.
         */
        NET, LOCAL, 本地视频
    }

    //Intent passing key
    //Play the type, net, local, etc
    var KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE"

    //Intent passing key
    //Network address
    val KEY_URL = "KEY_NET_URL"

    //Intent passing key
    //Local uri
    var KEY_URI = "KEY_LOCAL_URI"
    var KEY_TITLE = "KEY_TITLE"
}
