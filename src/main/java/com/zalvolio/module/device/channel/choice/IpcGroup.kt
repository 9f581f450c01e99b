/*
 * Exposes a GroupInfo's name and its ChildInfo list as one expandable group.
 */
package com.zalvolio.module.device.channel.choice

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class IpcGroup(group: GroupInfo, items: List<ChildInfo>)
    : ExpandableGroup<ChildInfo>(group.name, items)
