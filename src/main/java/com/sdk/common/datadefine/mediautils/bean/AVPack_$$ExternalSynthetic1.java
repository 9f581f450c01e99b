/*
 * Empty public class with no fields, methods or behavior.
 */
package com.sdk.common.datadefine.mediautils.bean;

public class AVPack_$$ExternalSynthetic1 {
}
