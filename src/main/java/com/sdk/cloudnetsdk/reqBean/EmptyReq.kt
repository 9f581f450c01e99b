/*
 * Class with no fields or members, so any instance carries no data.
 */
package com.sdk.cloudnetsdk.reqBean

class EmptyReq {
}
