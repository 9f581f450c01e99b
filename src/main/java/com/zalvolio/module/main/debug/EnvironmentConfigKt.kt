/*
 * Defines the fixed list of preset environments offered on the debug screen, and the JvmName sets
 * the Java-visible class name to EnvironmentConfigKt. Each entry holds a title, an http base
 * address, a nat address written as host and port, and a log address. DebugViewModel reads the
 * list to build the choices, and DebugActivity reads it to fill the fields when a row is tapped.
 */
@file:JvmName("EnvironmentConfigKt")

package com.zalvolio.module.main.debug

/**
 * Order matters, because an entry's index is the adapter position of its row. Every http value
 * begins with http and every nat value has a numeric port after its colon, so a chosen preset
 * passes the checks in saveAddress. All ten entries share one log address.
 */
val environmentConfigs = listOf(
        EnvironmentConfig(
            "武汉开发环境",
            "http://10.50.10.13:7201",
            "10.50.10.13:9998",
                "https://app-log20.gamma-host.example:443"
        ),
        EnvironmentConfig(
            "武汉测试环境",
            "https://glbsit-cms-dev-glb.alpha-host.example",
            "glbsit-cms-dev-p2p.alpha-host.example:7968",
                "https://app-log20.gamma-host.example:443"
        ),
        EnvironmentConfig(
            "武汉开发联调环境",
            "http://10.50.10.37:7201",
            "10.50.10.45:9998",
                "https://app-log20.gamma-host.example:443"
        ),
        EnvironmentConfig(
            "武汉APP专用环境",
            "https://loc-dev-wh-app-api20.alpha-host.example",
            "loc-dev-wh-dev-nat20-1.alpha-host.example:9998",
                "https://app-log20.gamma-host.example:443"
        ),
        EnvironmentConfig(
            "客户演示环境",
            "https://uat-hk-app-api20.alpha-host.example",
            "uat-hk-cli-nat20.alpha-host.example:7968",
                "https://app-log20.gamma-host.example:443"
        ),
        EnvironmentConfig(
            "性能测试环境",
            "https://perf-wh-app-api20.alpha-host.example",
            "perf-wh-cli-nat20.alpha-host.example:7968",
                "https://app-log20.gamma-host.example:443"
        ),
        EnvironmentConfig(
            "深圳测试环境",
            "https://glbsit-app-api.alpha-host.example",
            "glbsit-c2020.beta-host.example:7968",
                "https://app-log20.gamma-host.example:443"
        ),
        EnvironmentConfig(
            "香港测试环境",
            "https://glbsit-hk-app-api.alpha-host.example",
            "glbsit-hk-c2020.beta-host.example:7968",
                "https://app-log20.gamma-host.example:443"
        ),
        EnvironmentConfig(
            "广州测试环境",
            "https://rlstest-gz-app-api20.alpha-host.example",
            "rlstest-gz-cli-nat20.alpha-host.example:7968",
                "https://app-log20.gamma-host.example:443"
        ),
        EnvironmentConfig(
            "马来西亚测试环境",
            "https://rlstest-my-app-api20.alpha-host.example",
            "rlstest-my-cli-nat20.alpha-host.example:7968",
                "https://app-log20.gamma-host.example:443"
        )
)
