/*
 * Per-channel version entry filled from each chlVersionInfo item element by
 * CloudUpgradeCfg.deserialize.
 */
package com.zalvolio.module.device.upgrade.parse

data class ChlVersionInfo(
	var id: String = "",
	var fileLen: Long? = 0,
	var versionInfo: String = "",
	var chlIndex: Int? = 0,
	var latestVersion:String="",
	var versionGUID: String = "",
	var currentVersion:String=""
) {
}
