// Stand-in for Amplify's developer-menu "file an issue" screen (com.amplifyframework:core, not in
// the pom); only its copy-to-clipboard and file-issue click handlers, which the code names by their
// minified names V and W.
package com.amplifyframework.devmenu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment

class DevMenuFileIssueFragment : Fragment() {

    /** The issue text: the device and Android version it is filed from. */
    fun issueBody(): String = "Device: ${Build.MANUFACTURER} ${Build.MODEL}\nAndroid SDK: ${Build.VERSION.SDK_INT}"

    companion object {
        /** Copies the issue text of [fragment] to the clipboard. */
        @JvmStatic
        fun V(fragment: DevMenuFileIssueFragment, context: Context, view: View?) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("Issue", fragment.issueBody()))
        }

        /** Opens a new Amplify Android issue in the browser, with the issue text of [fragment] as its body. */
        @JvmStatic
        fun W(fragment: DevMenuFileIssueFragment, view: View?) {
            val url = "https://github.com/aws-amplify/amplify-android/issues/new?title=&body=" + Uri.encode(fragment.issueBody())
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
