/*
 * Reads the first response element of an XML reply and copies its errorCode and status children
 * into a CloudUpgradeStatus. A missing response node yields the default object, and children with
 * no content or other names are ignored.
 */
package com.zalvolio.module.device.upgrade.parse

import com.sdk.deviceaccess.xml.XmlUtils

class CloudUpgrade {
	/**
	 * 解析errorCode和status
	 */
	companion object {
		fun deserialize(strMessage: String): CloudUpgradeStatus {
			val hasResponseItem = CloudUpgradeStatus()

			val nodeRespList = XmlUtils.GetNodeList(strMessage, "response") ?: return hasResponseItem

			val parent = nodeRespList.item(0)
			if (null != parent && parent.hasChildNodes()) {
				val childNodes = parent.childNodes
				for (j in 0 until childNodes.length) {
					val node = childNodes.item(j)
					if (null != node) {
						val nodeChild = node.firstChild
						if (nodeChild != null) {
							when (node.nodeName) {
								"errorCode" -> {
									// A non-numeric errorCode makes toInt throw, so the whole call
									// fails rather than returning defaults.
									hasResponseItem.errorCode = node.firstChild.nodeValue.trim().toInt()
								}
								"status" -> hasResponseItem.state = node.firstChild.nodeValue.trim()

							}
						}
					}
				}
			}
			return hasResponseItem
		}
	}

}
