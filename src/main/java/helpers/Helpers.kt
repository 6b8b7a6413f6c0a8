package helpers

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.core.provider.FontRequest
import fontconfig.FontConfig

/** Helpers of the emoji font loading. */
object Helpers {
    /**
     * The config that loads the emoji font of the device's system font provider (the one that
     * answers "androidx.content.action.LOAD_EMOJI_FONT"); null when the device has none.
     */
    @JvmStatic
    fun createFontConfig(context: Context): FontConfig? {
        val packageManager = context.packageManager
        val provider = packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
            .mapNotNull { it.providerInfo }
            .firstOrNull { (it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 }
            ?: return null
        @Suppress("DEPRECATION")
        val signatures = packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures
            ?: return null
        val request = FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", listOf(signatures.map { it.toByteArray() }))
        return FontConfig(context, request)
    }
}
