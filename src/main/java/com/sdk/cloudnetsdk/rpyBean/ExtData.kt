/*
 * Holds one flat, mutable record of optional attributes covering a person's appearance, a vehicle
 * and identity details, with similarity and status kept as strings.
 */
package com.sdk.cloudnetsdk.rpyBean

/**
 * Every parameter has a default, so a no-argument constructor also exists. Unset text fields start
 * empty and age and gender start at 0, but any field may still be set to null, so readers must
 * handle both.
 */
data class ExtData(
        var age: Int? = 0,
        var ageName: String? = "",
        var clothesColor: String? = "",
        var clothesType: String? = "",
        var direction: String? = "",
        var eventId: String? = "",
        var gauzeMask: String? = "",
        var gender: Int? = 0,
        var glasses: String? = "",
        var hat: String? = "",
        var knapsack: String? = "",
        var skirt: String? = "",
        var trousersColor: String? = "",
        var trousersType: String? = "",
        var licenceNum: String? = "",
        var licenceNumGroupName: String? = "",
        var mobile: String? = "",
        var owner: String? = "",
        var vehicleBrand: String? = "",
        var vehicleColor: String? = "",
        var vehicleType: String? = "",
        var birthday: String? = "",
        var group: String? = "",
        var idNum: String? = "",
        var idType: String? = "",
        var name: String? = "",
        var nativePlace: String? = "",
        var num: String? = "",
        var phoneNum: String? = "",
        var remarks: String? = "",
        var similarity: String? = "",
        var status: String? = ""

)
