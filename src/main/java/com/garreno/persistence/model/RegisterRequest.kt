package com.garreno.persistence.model

import com.google.gson.annotations.SerializedName

/**
 * The register form: the account's name, e-mail and password, the optional activation coupon and
 * phone, and the path of the uploaded profile photo.
 */
data class RegisterRequest(
        val name: String,
        val email: String,
        val password: String,
        val coupon: String? = null,
        @SerializedName("full_phone") val fullPhone: String? = null,
        @SerializedName("country_code") val countryCode: String? = null,
        val image: String? = null
)
