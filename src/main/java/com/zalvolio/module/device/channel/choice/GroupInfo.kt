/*
 * A mutable holder for one group's name, which starts as empty.
 */
package com.zalvolio.module.device.channel.choice

/**
 * A site group of the channel choice lists; its name is the group header's title.
 */
class GroupInfo {
    var name: String = ""
}
