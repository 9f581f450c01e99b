/*
 * Mutable holder for one channel's upgrade progress and outcome; each field is nullable but starts
 * as an empty string or zero.
 */
package com.zalvolio.module.device.upgrade.parse

class ChlUpgradeStatus {
	var id: String? = ""
	var downloadLen: Long? = 0
	var fileLen: Long? = 0
	var errorCode: Int? = 0
	var newVersion: String? = ""
	var lastUpgradeResult: String? = ""
	var state: String? = ""
	var chlIndex: Int? = 0

	override fun toString(): String {
		return "ChlUpgradeStatus(id=$id, downloadLen=$downloadLen, fileLen=$fileLen, errorCode=$errorCode, newVersion=$newVersion, lastUpgradeResult=$lastUpgradeResult, state=$state, chlIndex=$chlIndex)"
	}


}
