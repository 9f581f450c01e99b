package com.zalvolio.module.main.debug

/**
 * 配置数据类
 */
class EnvironmentConfig(val title: String = "", val http: String = "", val nat: String = "", val log: String = "")
