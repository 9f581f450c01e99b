/*
 * Marker interface with no members, used as the rootViewModifier type.
 */
package com.zalvolio.common.bean.multitype

interface ViewModifier
