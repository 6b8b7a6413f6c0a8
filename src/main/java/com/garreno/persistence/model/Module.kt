package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A module of a product and its lessons.
 */
@Parcelize
data class Module(
        var id: Int? = null,
        var name: String? = null,
        var lessons: ArrayList<Lesson>? = null,
        /** The module's task progress as the server words it (e.g. "3/5 aulas"). */
        var tasks: String? = null,
        var all_tasks_closed: Boolean? = null,
        /** Whether the module's lessons are shown (its accordion is open). */
        var accordion_open: Boolean? = null
) : Parcelable
