/*
 * Lists the channel layouts a player can show. Each layout has a numeric type that matches the
 * count in its name, plus two drawable resource ids.
 */
package com.sdk.mediacore.bean

import com.sdk.mediacore.R

/**
 * All entries share the same pair of drawables, so sourceId and sourceOnId do not tell modes
 * apart; only type does.
 */
enum class PlayerMode(val type: Int, val sourceId: Int, val sourceOnId: Int) {
    ONE(1, R.drawable.channelone_circlebg, R.drawable.channelone_circlebg_on),
    TWO(2, R.drawable.channelone_circlebg, R.drawable.channelone_circlebg_on),
    FOUR(4, R.drawable.channelone_circlebg, R.drawable.channelone_circlebg_on),
    SIX(6, R.drawable.channelone_circlebg, R.drawable.channelone_circlebg_on),
    EIGHT(8, R.drawable.channelone_circlebg, R.drawable.channelone_circlebg_on),
    NINE(9, R.drawable.channelone_circlebg, R.drawable.channelone_circlebg_on),
    THIRTEEN(13, R.drawable.channelone_circlebg, R.drawable.channelone_circlebg_on),
    SIXTEEN(16, R.drawable.channelone_circlebg, R.drawable.channelone_circlebg_on)
}
