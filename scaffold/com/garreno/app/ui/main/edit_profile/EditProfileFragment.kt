// Build scaffolding (not shipped): stands in for EditProfileFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
// Build scaffolding (not shipped): stands for EditProfileFragment until the real file compiles;
// app.nav.StoriesPreviewSupplier names it.
package com.garreno.app.ui.main.edit_profile

import com.garreno.app.base.BaseFragment

open class EditProfileFragment : BaseFragment()
class EditProfileFragment : BaseFragment()
