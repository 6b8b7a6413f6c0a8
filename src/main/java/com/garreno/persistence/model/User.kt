package com.garreno.persistence.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The app user (logged user, post authors, commenters).
 */
@Parcelize
data class User(
        var id: Int? = null,
        var name: String? = null,
        var email: String? = null,
        var image: String? = null,
        var password: String? = null,
        var doc_number: String? = null,
        var verified: Boolean? = null,
        var stamp: String? = null,
        var is_producer: Boolean? = null,
        var api_token: String? = null,
        var url_calendar: String? = null,
        @SerializedName("avatar_url") var avatarUrl: String? = null,
        @SerializedName("full_phone") var fullPhone: String? = null,
        @SerializedName("country_code") var countryCode: String? = null,
        var total_hours: Int? = null,
        var total_days: Int? = null,
        var subscribed: Boolean? = null,
        var purchased: Boolean? = null,
        @SerializedName("has_default_avatar") var hasDefaultAvatar: Boolean? = null,
        @SerializedName("has_certificates") var hasCertificates: Boolean? = null,
        var gamification: Gamification? = null,
        var notifications_count: Int? = null,
        @SerializedName("has_annotations") var hasAnnotations: Boolean? = null,
        @SerializedName("facebook_connected") var facebookConnected: Boolean? = null
) : Parcelable {
    /** The user's country (its ISO code), which the server keeps as country_code. */
    val country: String? get() = countryCode

    /** The user's gamification state. */
    @Parcelize
    data class Gamification(
            var level: String? = null,
            var level_image: String? = null,
            var score: String? = null,
            var scoreLabel: String? = null,
            var position_str: String? = null,
            var next_level: String? = null,
            var next_level_score: String? = null,
            var score_to_next_level: String? = null,
            var percent_to_next_level: Int? = null
    ) : Parcelable
}
