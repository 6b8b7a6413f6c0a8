/*
 * Describes the navigation action from the main fragment to the cast TV screen, carrying an
 * optional lesson and post plus a connection-code flag. toBundle writes all three as arguments,
 * and actionId names the action. equals, hashCode and toString all use the same three values.
 */
package app.tasks

import android.os.Bundle
import android.os.Parcelable
import app.navigation.NavigationDirections
import com.garreno.app.R
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Post
import java.io.Serializable

class ToCastTvDirections : NavigationDirections {
    /**
     * Always true, since the only constructor sets it; written under "isToUpdateConnectionCode".
     */
    val updateConnectionCode: Boolean
    val lesson: Lesson?
    val post: Post?

    constructor(lesson: Lesson?, post: Post?) {
        this.updateConnectionCode = true
        this.lesson = lesson
        this.post = post
    }

    override fun toBundle(): Bundle {
        val result = Bundle()
        // Lesson is written as Parcelable when its class allows, else as Serializable; if it is
        // neither, no "lesson" key is written. A null lesson is still put under the key.
        if (Parcelable::class.java.isAssignableFrom(Lesson::class.java)) {
            result.putParcelable("lesson", lesson as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Lesson::class.java)) {
            result.putSerializable("lesson", lesson as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
            result.putParcelable("post", post as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
            result.putSerializable("post", post as Serializable?)
        }
        result.putBoolean("isToUpdateConnectionCode", updateConnectionCode)
        return result
    }

    override val actionId: Int
        get() {
            return R.id.action_mainFragment_to_CastTVFragment
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToCastTvDirections) {
            return false
        }
        if (lesson != other.lesson) {
            return false
        }
        if (post != other.post) {
            return false
        }
        if (updateConnectionCode != other.updateConnectionCode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = (lesson?.hashCode() ?: 0) * 31 + (post?.hashCode() ?: 0)
        // 1231 and 1237 are Java's Boolean hash codes. With both values null the hash is
        // (0*31+0)*31+1231 = 1231.
        return result * 31 + if (updateConnectionCode) 1231 else 1237
    }

    override fun toString(): String {
        return "ActionMainFragmentToCastTVFragment(lesson=" + lesson + ", post=" + post + ", isToUpdateConnectionCode=" + updateConnectionCode + ")"
    }
}
