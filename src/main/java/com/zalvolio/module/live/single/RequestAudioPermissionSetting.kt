/*
 * Callback that sends the user to a settings page through PermissionPageManagement for this
 * activity.
 */
package com.zalvolio.module.live.single

import com.zalvolio.common.utils.PermissionPageManagement
import kotlin.Unit

//去授权
class RequestAudioPermissionSetting(
    private val activity: SingleLiveLceActivity
): () -> Unit {
    override fun invoke() {
        PermissionPageManagement.goToSetting(activity)
    }
}
