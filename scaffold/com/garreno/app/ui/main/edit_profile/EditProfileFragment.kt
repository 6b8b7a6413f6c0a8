// Build scaffolding (not shipped): stands for EditProfileFragment until the real file compiles;
// app.nav.StoriesPreviewSupplier names it.
package com.garreno.app.ui.main.edit_profile

import com.garreno.app.base.BaseFragment

class EditProfileFragment : BaseFragment()
