package helpers

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.core.provider.FontRequest
import fontconfig.FontConfig

/** Helpers of the emoji font loading. */
object Helpers {
    /**
     * The config that loads the emoji font of the device's system font provider (the one that
     * answers "androidx.content.action.LOAD_EMOJI_FONT"); null when the device has none. A null
     * context throws NullPointerException.
     */
    @JvmStatic
    fun createFontConfig(context: Context?): FontConfig? {
        val packageManager = context!!.packageManager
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

    /**
     * The text size [value] of the packed unit [type] (0x100000000 sp, 0x200000000 em); any other
     * type is unspecified.
     */
    @JvmStatic
    fun textUnit(type: Long, value: Float): TextUnit = when (type) {
        0x100000000L -> TextUnit(value, TextUnitType.Sp)
        0x200000000L -> TextUnit(value, TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
}
