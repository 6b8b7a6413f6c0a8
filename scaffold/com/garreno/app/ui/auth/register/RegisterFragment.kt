// Build scaffolding (not shipped): stands for RegisterFragment until the real file compiles;
// app.nav.StoriesPreviewSupplier names it.
package com.garreno.app.ui.auth.register

import com.garreno.app.base.BaseFragment

class RegisterFragment : BaseFragment()
