/*
 * Declares a class with no members, so an instance carries no data.
 */
package com.sdk.cloudnetsdk.rpyBean

class EmptyRpy {
}
