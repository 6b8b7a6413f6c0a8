package app.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.util.CloseUtils

/**
 * Link openers of the community's call to action.
 */
object Functions {
    /**
     * Opens [url] in the Facebook app when it is installed and the link is a Facebook page;
     * otherwise the browser shows it.
     */
    @JvmStatic
    fun openFacebookInApp(url: String, activity: Activity) {
        val isFacebookLink = Uri.parse(url).host?.contains("facebook.com") == true
        val hasFacebookApp = try {
            activity.packageManager.getPackageInfo("com.facebook.katana", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (isFacebookLink && hasFacebookApp) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=$url")))
        } else {
            CloseUtils.openUrl(activity, url)
        }
    }
}
