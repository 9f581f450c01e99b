/*
 * Four states that pair selection with expansion, each mapped to its own tab icon.
 */
package com.zalvolio.module.device.custom

/**
 * 管理页的4中选中状态
 */
enum class TabviewStatus {
    UNSELECT_UNEXPENDED,
    UNSELECT_EXPENDED,
    SELECTED_UNEXPENDED,
    SELECTED_EXPENDED
}
