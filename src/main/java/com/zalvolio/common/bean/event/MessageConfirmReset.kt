/*
 * Event data carrying a confirm flag and an integer type.
 */
package com.zalvolio.common.bean.event

data class MessageConfirmReset (val isConfirm: Boolean,val type: Int)
