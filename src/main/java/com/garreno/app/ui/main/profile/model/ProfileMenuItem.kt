/*
 * Lists the profile menu entries, each pairing a string resource for its title with a drawable
 * resource for its icon.
 */
package com.garreno.app.ui.main.profile.model

import com.garreno.app.R

/**
 * Because title is a var on an enum constant, reassigning it changes that entry for every caller
 * sharing the constant.
 */
enum class ProfileMenuItem(var title: Int, val icon: Int) {
    SUBSCRIBE(R.string.title_subscribe, R.drawable.ic_star),
    MY_SUBSCRIPTIONS(R.string.title_my_subscriptions, R.drawable.ic_star),
    MY_LIST(R.string.title_my_list, R.drawable.ic_heart),
    MY_DOWNLOADS(R.string.title_my_downloads, R.drawable.ic_lesson_download),
    MY_ACTIVITY(R.string.title_my_activity, R.drawable.ic_history),
    MY_NOTEBOOK(R.string.title_my_notebook, R.drawable.ic_notes),
    CERTIFICATES(R.string.title_my_certificates, R.drawable.ic_certificate),
    MY_PURCHASES(R.string.title_my_purchases, R.drawable.ic_purchases),
}
