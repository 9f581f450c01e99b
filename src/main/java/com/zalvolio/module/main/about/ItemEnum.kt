/*
 * Identifies each About row so AboutActivity can choose the action for a tap.
 */
package com.zalvolio.module.main.about

enum class ItemEnum {
    Info,
    UserExp,
    Privacy,
    Service,
    Debug
}
