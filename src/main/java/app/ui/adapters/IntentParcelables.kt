package app.ui.adapters

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RequiresApi
import com.garreno.persistence.model.CommunityTag
import com.garreno.persistence.model.Post

/**
 * Typed parcelable lookups of API 33 (TIRAMISU) and later; callers use the untyped forms before it.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
object IntentParcelables {
    /** The tag of a new post, under "key_new_post_tag". */
    @JvmStatic
    fun tagFrom(bundle: Bundle): CommunityTag? =
        bundle.getParcelable("key_new_post_tag", CommunityTag::class.java)

    @JvmStatic
    fun readNewPostTag(bundle: Bundle): CommunityTag? = tagFrom(bundle)

    /** The post under "post". */
    @JvmStatic
    fun postFrom(bundle: Bundle): Post? = bundle.getParcelable("post", Post::class.java)

    /** The post stored under [key]. */
    @JvmStatic
    fun readParcelable(bundle: Bundle, key: String): Post? = bundle.getParcelable(key, Post::class.java)

    /** The tag passed in arguments under "CommunityTag". */
    @JvmStatic
    fun getParcelable(arguments: Bundle): CommunityTag? =
        arguments.getParcelable("CommunityTag", CommunityTag::class.java)

    /** The extra of type [T] stored under [key]. */
    inline fun <reified T : Parcelable> getParcelable(key: String, intent: Intent): T? =
        intent.getParcelableExtra(key, T::class.java)

    /** Flags asking for the activities of a package. */
    @JvmStatic
    fun packageInfoFlags(): PackageManager.PackageInfoFlags =
        PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong())

    /** The WhatsApp package info; throws NameNotFoundException when it is not installed. */
    @JvmStatic
    fun getPackageInfoCompat(pm: PackageManager, flags: PackageManager.PackageInfoFlags): PackageInfo =
        pm.getPackageInfo("com.whatsapp", flags)
}
