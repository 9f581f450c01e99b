/*
 * Keeps the signed-in user's profile in the shared UserProfileSingle object and publishes it
 * through userProfile. On creation the object is filled from SharedPrefUtils, so observers see the
 * cached profile before any request. requestUserProfile fetches the profile through getUserProfile
 * and hands it to setUserProfile. setUserProfile copies the response into the object, writes it to
 * preferences and pushes the id to the app view model. The update methods mutate that same
 * instance and assign it again, which is what makes LiveData notify observers.
 */
package com.zalvolio.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.UserProfileRpy
import com.zalvolio.base.utils.SharedPrefUtils
import com.zalvolio.common.bean.UserProfileSingle
import com.zalvolio.common.ext.getAppViewModel

open class AccountViewModel : CommonViewModel() {

    private val _userProfile = MutableLiveData<UserProfileSingle>()
    val userProfile: LiveData<UserProfileSingle> = _userProfile

    /**
     * Loading must come before the assignment so the first emitted value already holds the cached
     * fields; every later `!!` on _userProfile.value depends on this assignment having run.
     */
    init {
        setSingleUserProfileFromLocal()
        _userProfile.value = UserProfileSingle
    }

    /**
     * 请求用户信息，从网络中获取用户信息，并更新本地信息，然后状态改变，UI发生更新
     */
    open fun requestUserProfile() {
        getUserProfile {
            setUserProfile(it)
        }
    }

    /**
     * 主要更新本地保存的用户信息，并且更新用户状态，这个方法会触发多个状态进行更新的流
     */
    open fun setUserProfile(userProfileRpy: UserProfileRpy?) {
        setSingleUserProfileFromRequest(userProfileRpy)
        saveUserProfileToLocal(userProfileRpy)
        // A null response sets the app-wide userId to null while the saved preferences stay as
        // they were.
        getAppViewModel().userId.value = userProfileRpy?.id
    }

    private fun saveUserProfileToLocal(userProfileRpy: UserProfileRpy?) {
        if (userProfileRpy != null) {
            SharedPrefUtils.setParam("userId", userProfileRpy.id)
            SharedPrefUtils.setParam("userEmail", userProfileRpy.email)
            SharedPrefUtils.setParam("userType", userProfileRpy.userType)
            // Stores the full URL, for example an image of a.png is saved as dcUrl + a.png; an
            // empty or missing image is saved as an empty string.
            SharedPrefUtils.setParam(
                "avatarImageUrl",
                if(userProfileRpy.image.isNullOrEmpty()) "" else CloudNetSDK.getInstance().dcUrl + userProfileRpy.image)
            SharedPrefUtils.setParam("accountName", userProfileRpy.username)
        }
    }

    private fun setSingleUserProfileFromLocal() {
        UserProfileSingle.userType =
            SharedPrefUtils.getParam(
                "userType",
                0
            ) as Int?
        UserProfileSingle.accountName =
            SharedPrefUtils.getParam(
                "accountName",
                ""
            ) as String
        UserProfileSingle.avatarImageUrl =
            SharedPrefUtils.getParam(
                "avatarImageUrl",
                ""
            ) as String
        UserProfileSingle.email =
            SharedPrefUtils.getParam(
                "userEmail",
                ""
            ) as String
        UserProfileSingle.id =
            SharedPrefUtils.getParam(
                "userId",
                ""
            ) as String
    }

    private fun setSingleUserProfileFromRequest(userProfileRpy: UserProfileRpy?) {
        val userProfile = _userProfile.value!!
        // The avatar is only replaced when the response carries an image
        if (!userProfileRpy?.image.isNullOrEmpty()) {
            userProfile.avatarImageUrl = CloudNetSDK.getInstance().dcUrl + userProfileRpy?.image
        }
        // Unlike the avatar, these fields are overwritten even when the response or its fields are
        // null.
        userProfile.email = userProfileRpy?.email
        userProfile.accountName = userProfileRpy?.username
        userProfile.id = userProfileRpy?.id
        userProfile.userType = userProfileRpy?.userType
        // Assigning the same mutated instance is still a fresh setValue, so observers are notified
        // each time.
        _userProfile.value = userProfile
    }

    fun updateAvatarImage(image: String) {
        val userProfile = _userProfile.value!!
        val imageUrl = if (image.isNotEmpty()) CloudNetSDK.getInstance().dcUrl + image else ""
        SharedPrefUtils.setParam(
            "avatarImageUrl",
            imageUrl
        )
        userProfile.avatarImageUrl = imageUrl
        _userProfile.value = userProfile
    }

    fun updateUserName(name: String) {
        val userProfile = _userProfile.value!!
        SharedPrefUtils.setParam("accountName", name)
        userProfile.accountName = name
        _userProfile.value = userProfile
    }
}
