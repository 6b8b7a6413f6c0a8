// Build scaffolding (not shipped): compiled only while the first-commit LessonDetailFragment.kt is
// left out, so that BaseFragment, which names it, can come in first. Deleted once the real one is in.
package com.garreno.app.ui.lesson.lesson_detail

import com.garreno.app.base.BaseFragment

open class LessonDetailFragment : BaseFragment()
