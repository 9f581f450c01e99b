/*
 * Holds one named configuration value for a user id; every field is nullable.
 */
package com.sdk.cloudnetsdk.rpyBean

class UserConfig(
    var userId: Long? =0,//  id
    var configName:String? = "",//   配置名称,
    var configValue:String? = "",//  配置值
)
