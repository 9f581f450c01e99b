/*
 * Default presets error callback, which ignores its throwable and message.
 */
package com.zalvolio.module.live.single

internal val QueryDevicePresetsOnError: (Throwable?, String) -> Unit = { e, _ -> }
