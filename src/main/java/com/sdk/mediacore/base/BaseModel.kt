/*
 * Empty abstract base class with no members; subclasses supply all state and behavior.
 */
package com.sdk.mediacore.base

abstract class BaseModel
