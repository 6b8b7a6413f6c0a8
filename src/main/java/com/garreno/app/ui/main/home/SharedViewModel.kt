package com.garreno.app.ui.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * State shared by the screens of one activity: [confirmEmailPopup] is set once the user's e-mail
 * was confirmed (request_key_confirm_email), so that the popup saying so is shown.
 */
class SharedViewModel : ViewModel() {
    val confirmEmailPopup: MutableLiveData<Boolean> = MutableLiveData(false)

    fun showConfirmEmailPopup() {
        confirmEmailPopup.value = true
    }
}

/** The [SharedViewModel] of the fragment's activity. */
val Fragment.sharedViewModel: SharedViewModel
    get() = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
