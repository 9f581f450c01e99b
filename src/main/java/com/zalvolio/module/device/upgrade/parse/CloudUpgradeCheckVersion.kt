/*
 * Wraps the response status flag from XmlUtils.GetResponseStatus; deserialize never sets type, so
 * it keeps -1.
 */
package com.zalvolio.module.device.upgrade.parse

import com.sdk.deviceaccess.xml.XmlUtils

class CloudUpgradeCheckVersion {
	var status: Boolean = false
	var type =-1

	companion object {
		fun deserialize(strMessage: String): CloudUpgradeCheckVersion {
			val hasResponseItem = CloudUpgradeCheckVersion()
			hasResponseItem.status = XmlUtils.GetResponseStatus(strMessage)
			return hasResponseItem

		}
	}
}
