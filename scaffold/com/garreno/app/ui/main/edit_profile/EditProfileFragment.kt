// Build scaffolding (not shipped): stands for EditProfileFragment until the real file compiles;
// app.nav.StoriesPreviewSupplier and editprofile.EditProfileDialogClickListener name it.
package com.garreno.app.ui.main.edit_profile

import com.garreno.app.base.BaseFragment
import editprofile.EditProfileViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileFragment : BaseFragment() {
    val viewModel: EditProfileViewModel by viewModel()
}
