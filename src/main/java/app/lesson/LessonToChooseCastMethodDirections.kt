package app.lesson

import android.os.Bundle
import android.os.Parcelable
import app.navigation.NavigationDirections
import com.garreno.app.R
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Post
import java.io.Serializable

/**
 * Arguments for the action from the lesson screen to the choose-cast-method screen. Both values may be null.
 */
class LessonToChooseCastMethodDirections : NavigationDirections {
    val lesson: Lesson?
    val post: Post?

    constructor(lesson: Lesson?, post: Post?) {
        this.lesson = lesson
        this.post = post
    }

    override fun toBundle(): Bundle {
        val result = Bundle()
        // A null lesson or post is still put under its key. A type that is neither Parcelable nor
        // Serializable is skipped without error.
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
        return result
    }

    override val actionId: Int
        get() {
            return R.id.action_lessonFragment_to_chooseCastMethodFragment
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LessonToChooseCastMethodDirections) {
            return false
        }
        if (lesson != other.lesson) {
            return false
        }
        if (post != other.post) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For example, both null gives 0, and a lesson hash of 2 with a post hash of 5 gives 2 *
        // 31 + 5 = 67.
        return (lesson?.hashCode() ?: 0) * 31 + (post?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ActionLessonFragmentToChooseCastMethodFragment(lesson=" + lesson + ", post=" + post + ")"
    }
}
