// Build scaffolding (not shipped): stands in for GetLessonFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package com.garreno.app.ui.lesson.get_lesson

import com.garreno.app.base.BaseFragment

open class GetLessonFragment : BaseFragment()
// Build scaffolding (not shipped): stands for GetLessonFragment until the real one compiles;
// app.nav.StoriesPreviewSupplier dismisses its progressDialog.
package com.garreno.app.ui.lesson.get_lesson

import android.app.Dialog
import com.garreno.app.base.BaseFragment

class GetLessonFragment : BaseFragment() {
    lateinit var progressDialog: Dialog
}
