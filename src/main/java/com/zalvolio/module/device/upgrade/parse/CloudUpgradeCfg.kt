/*
 * Parses a device's cloud-upgrade XML reply into a CloudUpgradeCfg. deserialize takes the first
 * content element, walks its direct children by name, and fills the top-level version fields. Each
 * chlVersionInfo child adds one ChlVersionInfo per item element to chlInfoList, with a channel
 * index taken from the item's GUID id. haveCloudUpgrade then reads the parsed result to decide
 * whether any upgrade is offered.
 */
package com.zalvolio.module.device.upgrade.parse

import com.sdk.common.datadefine.mediautils.bean.GUID
import com.sdk.deviceaccess.xml.XmlUtils

import org.w3c.dom.Element

class CloudUpgradeCfg {

	var mandatory: Boolean = false
	var currentVersion: String = ""
	var upgradeType: String = ""
	var launchDate: String = ""
	/**
	 * Defaults to true, so a reply without an isLatest element counts as already up to date.
	 */
	var isLatest: Boolean = true
	var latestVersion: String = ""
	var versionGUID: String="" //版本guid
	var fileLen: Long? = 0
	var versionInfo: String=""
	/**
	 * Only the list reference is fixed; deserialize appends channel entries to it in document
	 * order.
	 */
	val chlInfoList: MutableList<ChlVersionInfo> = mutableListOf()
	/**
	 * deserialize never assigns sn or snName, so they keep their empty defaults after parsing.
	 */
	var sn = ""
	var snName = ""

	fun haveCloudUpgrade(): Boolean {
		// True when the device is not on the latest version or at least one channel entry was
		// parsed; for example, isLatest=true with two channel items still gives true.
		return !isLatest||chlInfoList.isNotEmpty()
	}

	override fun toString(): String {
		return "CloudUpgradeCfg(currentVersion=$currentVersion, launchDate=$launchDate, isLatest=$isLatest, latestVersion=$latestVersion, versionGUID=$versionGUID, fileLen=$fileLen, versionInfo=$versionInfo, mandatory=$mandatory, chlInfoList=$chlInfoList, sn=$sn, snName=$snName)"
	}


	companion object {
		/**
		 * 解析设备的云升级配置参数并映射到 CloudUpgradeCfg 对象
		 *
		 * 本函数从给定的 XML 消息中解析设备的云升级配置信息，并提取相关参数至 CloudUpgradeCfg 对象中
		 *
		 * @param strMessage XML 格式的字符串，包含设备的接收到的云端升级参数信息
		 * @return CloudUpgradeCfg 对象，包含解析后的云升级参数
		 */
		fun deserialize(strMessage: String): CloudUpgradeCfg {
			// 创建一个 CloudUpgradeCfg 实例用于存储解析后的数据
			val hasResponseItem = CloudUpgradeCfg()

			// 获取通道信息列表的引用
			val chlInfoList = hasResponseItem.chlInfoList

			// 解析 XML 消息，获取根节点列表
			val nodeRespList = XmlUtils.GetNodeList(strMessage, "content") ?: return hasResponseItem

			// 获取第一个节点（父节点），若非空，且有子节点则开始遍历
			val parent = nodeRespList.item(0)
			// A missing content node, or one with no children, leaves the defaults: isLatest true
			// and an empty channel list.
			if (null != parent && parent.hasChildNodes()) {
				// 获取父节点的子节点列表
				val childNodes = parent.childNodes
				for (j in 0 until childNodes.length) {
					// 遍历每个子节点
					val node = childNodes.item(j)
					if (null != node) {
						// 获取当前节点的第一个子节点
						val item = node.firstChild
						// 如果子节点不为空，进一步处理各种类型的子节点
						if (item != null) {
							// Only elements with a first child reach here, so empty tags such as
							// <fileLen/> keep their defaults. Boolean tags compare against the
							// exact text "true", so "True" or "1" yields false.
							when (node.nodeName) {
								// 根据节点名称（即属性名）执行不同的解析逻辑

								"latestVersion","firmware" -> {
									// 如果是最新版本号，则直接赋值给相应属性
									hasResponseItem.latestVersion = node.firstChild.nodeValue.trim()
								}
								"currentVersion" -> hasResponseItem.currentVersion = node.firstChild.nodeValue.trim()
								"fileLen" -> {
									// 如果是文件长度，则转换为数字并赋值
									hasResponseItem.fileLen = node.firstChild.nodeValue.trim().toLong()
								}
								"isLatest" -> {
									// 如果是是否最新，则判断字符串值并赋予布尔值
									hasResponseItem.isLatest = "true" == node.firstChild.nodeValue.trim()
								}
								"mandatory" -> {
									// 如果是是否需要强制升级，则判断字符串值并赋予布尔值
									hasResponseItem.mandatory = "true" == node.firstChild.nodeValue.trim()
								}
								"chlVersionInfo" -> {
									// 如果是通道版本信息，则遍历并构建 ChlVersionInfo 列表
									val cloudUpgrade = node.childNodes
									// Whitespace text nodes between items have no first child and
									// are skipped, as are elements not named item.
									for (l in 0 until cloudUpgrade.length) {
										val subNode = cloudUpgrade.item(l)

										// 如果子节点为空或者节点名称不是"item"，则跳过该子节点
										if (subNode.firstChild != null) {
											when (subNode.nodeName) {
												"item"->{
													// 创建版本信息对象，并解析该子节点的配置参数
													val info = ChlVersionInfo()

													// If the item is not an Element, id stays empty and
													// chlIndex keeps 0.
													if (subNode is Element){
														// 提取通道信息，并从 GUID 中解析出通道索引
														val attribute = subNode.getAttribute("id")
														info.id = attribute
														// Braces are stripped before parsing, so braced and
														// bare forms of the id parse the same way.
														val guid = GUID.GetGUID(
															attribute
																.replace("{", "")
																.replace("}", "")
														)
														// If the id does not parse as a GUID, or data1 is
														// null, chlIndex falls back to 0.
														info.chlIndex = guid?.data1?.toInt() ?: 0
													}
													val childNodes = subNode.childNodes
													for (k in 0 until childNodes.length) {
														val itemNode = childNodes.item(k)
														// 遍历每个子节点，获取版本信息
														if (itemNode.firstChild != null) {
															when (itemNode.nodeName) {
																"latestVersion" -> {
																	info.latestVersion = itemNode.firstChild.nodeValue.trim()
																}
																"currentVersion" -> {
																	info.currentVersion = itemNode.firstChild.nodeValue.trim()
																}
																"fileLen"->{
																	// A non-numeric fileLen makes toLong throw and
																	// aborts the whole deserialize call; the same holds
																	// for the top-level fileLen.
																	info.fileLen =itemNode.firstChild.nodeValue.trim().toLong()
																}
																"versionGUID"->{
																	info.versionGUID = itemNode.firstChild.nodeValue.trim()
																}
																"versionInfo"->{
																	info.versionInfo = itemNode.firstChild.nodeValue.trim()
																}
															}
														}
													}
													// The entry is added even when none of its child
													// tags matched, leaving only id and chlIndex set.
													chlInfoList.add(info)
												}
											}
										}
									}
								}
								"launchDate" -> {
									// 如果是发布日期，则直接赋值给相应属性
									hasResponseItem.launchDate = node.firstChild.nodeValue.trim()
								}
								"versionGUID" -> {
									hasResponseItem.versionGUID = node.firstChild.nodeValue.trim()
								}
								"versionInfo" -> {
									hasResponseItem.versionInfo = node.firstChild.nodeValue.trim()
								}
								"cloudUpgrade"->{
									// 如果是云升级节点，则从整条消息中读取升级类型
									hasResponseItem.upgradeType = XmlUtils.GetXmlValue(strMessage, "upgradeType") ?: ""
								}
							}
						}
					}
				}
			}

			// 返回解析后的 CloudUpgradeCfg 对象
			return hasResponseItem
		}

	}

}
