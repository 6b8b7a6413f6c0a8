package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The app configuration the server sends (kept in storage under "configs").
 */
@Parcelize
data class Configs(
        var register: Boolean? = null,
        var terms: String? = null,
        var privacy: String? = null,
        var urlscheme: String? = null,
        var clientname: String? = null,
        var url_signature: String? = null,
        var prevent_screen_recording: Boolean? = null,
        var no_access_img: String? = null,
        var whatsapp: String? = null,
        var whatsapp_msg: String? = null,
        var email_contact: String? = null,
        var button_seen: Boolean? = null,
        var gamification: Boolean? = null,
        var faq: String? = null,
        var faq_tv: String? = null,
        var cast_url: String? = null,
        var automatic_next_lesson: Boolean? = null,
        var features: Features? = null
) : Parcelable {
    /** Switchable features. */
    @Parcelize
    data class Features(
            var shorts: Feature? = null,
            var activation_coupon: Feature? = null,
            var can_post: Boolean? = null,
            var enableCommentLessons: Boolean? = null,
            var enableCommentsPosts: Boolean? = null,
            var enableSharePosts: Boolean? = null,
            var enablePurchasesList: Boolean? = null,
            var enableSubscriptionListProfile: Boolean? = null,
            var force_rating: Boolean? = null,
            var title_rating: String? = null,
            var desc_rating: String? = null,
            var profile_buttons: ArrayList<CustomButton>? = null,
            var support_buttons: ArrayList<CustomButton>? = null
    ) : Parcelable

    /** One feature switch with an optional hint text. */
    @Parcelize
    data class Feature(var enabled: Boolean? = null, var hint: String? = null) : Parcelable
}
