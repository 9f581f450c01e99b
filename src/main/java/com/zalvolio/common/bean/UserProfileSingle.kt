/*
 * Shared process-wide object holding one user profile, whose fields start empty or 0; every caller
 * reads and changes the same values.
 */
package com.zalvolio.common.bean

/**
 * 这个是获取到的云单例数据，这些数据需要做本地化单例
 */
object UserProfileSingle {

    var id: String? = ""

    var accountName: String? = ""

    var email: String? = ""

    var avatarImageUrl: String? = ""

    var userType: Int? = 0


}
