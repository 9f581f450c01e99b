/*
 * Identifies each entry row. MineFragment's click handler routes by this value.
 */
package com.zalvolio.module.account

enum class PageEnterEnum {
    Setting, Album, Feedback, Download, About
}
