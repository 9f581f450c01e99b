/*
 * Adds nothing to PlayerRectContract.IModel and overrides none of its members.
 */
package com.sdk.mediacore.video.model

import com.sdk.mediacore.video.contract.PlayerRectContract

class PlayerRectViewModel : PlayerRectContract.IModel() {

}
