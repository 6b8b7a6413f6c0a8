// Stand-in for Amplify's developer-menu logs screen (com.amplifyframework:core, not in the pom);
// only its search click handler, which the code names by its minified name V.
package com.amplifyframework.devmenu

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment

class DevMenuLogsFragment : Fragment() {

    /** The log lines the menu holds. */
    val logs: MutableList<String> = mutableListOf()

    /** The search field and the text showing the logs. */
    var searchField: EditText? = null
    var logsText: TextView? = null

    companion object {
        /** Shows only the log lines of [fragment] that contain the search field's text. */
        @JvmStatic
        fun V(fragment: DevMenuLogsFragment, view: View?) {
            val query = fragment.searchField?.text?.toString() ?: ""
            fragment.logsText?.text = fragment.logs.filter { it.contains(query, ignoreCase = true) }.joinToString("\n")
        }
    }
}
