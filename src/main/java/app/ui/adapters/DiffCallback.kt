/*
 * Compares pairs of list items for one of 29 numbered item kinds or a fallback kind, chosen once
 * by the variant given at construction. Method b decides whether two items are the same entry,
 * mostly by an id-like key. Method a decides whether two such items also look alike, by full
 * equality or by a few display fields. Both methods switch on the same numbers, and each variant's
 * branches in a and b cast to the same type. Items of any other type throw ClassCastException,
 * except in variant 2, which casts nothing.
 */
package app.ui.adapters

import com.garreno.app.ui.main.certificates.model.Certificate
import com.garreno.app.ui.main.profile.model.ProfileMenuItem
import com.garreno.persistence.model.BottomSheetDialogOption
import com.garreno.persistence.model.CommunityTag
import com.garreno.persistence.model.CustomButton
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.DownloadsByProduct
import com.garreno.persistence.model.Highlight
import com.garreno.persistence.model.HomeCategory
import com.garreno.persistence.model.HomeMenuItem
import com.garreno.persistence.model.HomeTag
import com.garreno.persistence.model.ItensRelated
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.LessonDetailItem
import com.garreno.persistence.model.Module
import com.garreno.persistence.model.Notification
import com.garreno.persistence.model.PollResult
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.PostComment
import com.garreno.persistence.model.PostCommentsHeader
import com.garreno.persistence.model.Product
import com.garreno.persistence.model.Subscription
import com.garreno.persistence.model.User
import app.community.tags.CommunityTagAdapter

/**
 * The variant is fixed for the object's life; any value outside 0 to 28, including negatives,
 * selects the ItensRelated branch in both methods.
 */
class DiffCallback(val variant: Int) : androidx.recyclerview.widget.d_2<Any>() {
    override fun a(p0: Any, p1: Any): Boolean = when (variant) {
        // Subscriptions use plain equality here and in b, so any pair b treats as the same entry
        // is also reported unchanged here.
        28 -> {
            p0 as Subscription; p1 as Subscription
            p0 == p1
        }
        // Variants 27 and 26 behave identically in both methods: full equality here, id alone in
        // b.
        27 -> {
            p0 as BottomSheetDialogOption; p1 as BottomSheetDialogOption
            p0 == p1
        }
        26 -> {
            p0 as BottomSheetDialogOption; p1 as BottomSheetDialogOption
            p0 == p1
        }
        // Profile menu items here and custom buttons below compare the same field in both methods,
        // so every pair matched by b is also reported unchanged.
        25 -> {
            p0 as ProfileMenuItem; p1 as ProfileMenuItem
            p0.name == p1.name
        }
        24 -> {
            p0 as CustomButton; p1 as CustomButton
            p0.title == p1.title
        }
        23 -> {
            p0 as Module; p1 as Module
            p0 == p1
        }
        22 -> {
            p0 as Notification; p1 as Notification
            p0 == p1
        }
        21 -> {
            p0 as Product; p1 as Product
            p0 == p1
        }
        20 -> {
            p0 as HomeMenuItem; p1 as HomeMenuItem
            p0 == p1
        }
        19 -> {
            p0 as Highlight; p1 as Highlight
            p0 == p1
        }
        // This HomeCategory variant compares image URLs, product and lesson lists and the
        // highlight flag. Variant 14 compares title, short description and the highlight flag
        // instead, and both match entries by id in b. For example, two categories with id 3 that
        // differ only in title are unchanged here but changed under variant 14.
        18 -> {
            p0 as HomeCategory; p1 as HomeCategory
            p0.highlightLogoImgUrl == p1.highlightLogoImgUrl &&
                p0.highlightBackgroundImgUrl == p1.highlightBackgroundImgUrl &&
                p0.products == p1.products &&
                p0.lessons == p1.lessons &&
                p0.isHighlighted == p1.isHighlighted
        }
        17 -> {
            p0 as Product; p1 as Product
            p0 == p1
        }
        // Only the selection flag is compared, so changes to any other HomeTag field leave the
        // item reported unchanged.
        16 -> {
            p0 as HomeTag; p1 as HomeTag
            p0.isSelected == p1.isSelected
        }
        15 -> {
            p0 as Lesson; p1 as Lesson
            p0 == p1
        }
        14 -> {
            p0 as HomeCategory; p1 as HomeCategory
            p0.title == p1.title &&
                p0.short_desc == p1.short_desc &&
                p0.isHighlighted == p1.isHighlighted
        }
        13 -> {
            p0 as Lesson; p1 as Lesson
            p0 == p1
        }
        12 -> {
            p0 as DownloadItem; p1 as DownloadItem
            p0 == p1
        }
        11 -> {
            p0 as DownloadsByProduct; p1 as DownloadsByProduct
            p0 == p1
        }
        // Both methods only cast and then return true, so any two adapters count as the same,
        // unchanged entry.
        10 -> {
            p0 as CommunityTagAdapter; p1 as CommunityTagAdapter
            true
        }
        9 -> {
            p0 as CommunityTag; p1 as CommunityTag
            p0.isSelected == p1.isSelected
        }
        // Only the comment count and the poll are compared; edits to other Post fields are not
        // seen here.
        8 -> {
            p0 as Post; p1 as Post
            p0.comments_count == p1.comments_count && p0.poll == p1.poll
        }
        7 -> {
            p0 as User; p1 as User
            p0 == p1
        }
        6 -> {
            p0 as PostComment; p1 as PostComment
            p0 == p1
        }
        // As in variant 10, every pair of headers is the same, unchanged entry.
        5 -> {
            p0 as PostCommentsHeader; p1 as PostCommentsHeader
            true
        }
        4 -> {
            p0 as PollResult; p1 as PollResult
            p0 == p1 && p0.id == p1.id
        }
        3 -> {
            p0 as PostComment; p1 as PostComment
            p0 == p1
        }
        // Returns false for any pair without casting, so under variant 2 no two items ever match
        // in either method.
        2 -> false
        1 -> {
            p0 as Certificate; p1 as Certificate
            p0 == p1
        }
        // Only the nested download status is compared. The safe calls make two items that both
        // lack a downloadItem compare equal (null to null), while one with and one without differ
        // unless the status itself is null.
        0 -> {
            p0 as LessonDetailItem; p1 as LessonDetailItem
            p0.downloadItem?.download_status == p1.downloadItem?.download_status
        }
        else -> {
            p0 as ItensRelated; p1 as ItensRelated
            p0.name == p1.name && p0.description == p1.description
        }
    }

    /**
     * Decides whether two items are the same entry. Most variants compare id; 12, 11 and 1 use
     * lesson_id, product_id and UUID; 25, 24 and the fallback use a name or title; and 28 uses
     * full equality.
     */
    override fun b(p0: Any, p1: Any): Boolean = when (variant) {
        28 -> {
            p0 as Subscription; p1 as Subscription
            p0 == p1
        }
        27 -> {
            p0 as BottomSheetDialogOption; p1 as BottomSheetDialogOption
            p0.id == p1.id
        }
        26 -> {
            p0 as BottomSheetDialogOption; p1 as BottomSheetDialogOption
            p0.id == p1.id
        }
        25 -> {
            p0 as ProfileMenuItem; p1 as ProfileMenuItem
            p0.name == p1.name
        }
        24 -> {
            p0 as CustomButton; p1 as CustomButton
            p0.title == p1.title
        }
        23 -> {
            p0 as Module; p1 as Module
            p0.id == p1.id
        }
        22 -> {
            p0 as Notification; p1 as Notification
            p0.id == p1.id
        }
        21 -> {
            p0 as Product; p1 as Product
            p0.id == p1.id
        }
        20 -> {
            p0 as HomeMenuItem; p1 as HomeMenuItem
            p0.id == p1.id
        }
        19 -> {
            p0 as Highlight; p1 as Highlight
            p0.id == p1.id
        }
        18 -> {
            p0 as HomeCategory; p1 as HomeCategory
            p0.id == p1.id
        }
        17 -> {
            p0 as Product; p1 as Product
            p0.id == p1.id
        }
        16 -> {
            p0 as HomeTag; p1 as HomeTag
            p0.id == p1.id
        }
        15 -> {
            p0 as Lesson; p1 as Lesson
            p0.id == p1.id
        }
        14 -> {
            p0 as HomeCategory; p1 as HomeCategory
            p0.id == p1.id
        }
        13 -> {
            p0 as Lesson; p1 as Lesson
            p0.id == p1.id
        }
        12 -> {
            p0 as DownloadItem; p1 as DownloadItem
            p0.lesson_id == p1.lesson_id
        }
        11 -> {
            p0 as DownloadsByProduct; p1 as DownloadsByProduct
            p0.product_id == p1.product_id
        }
        10 -> {
            p0 as CommunityTagAdapter; p1 as CommunityTagAdapter
            true
        }
        9 -> {
            p0 as CommunityTag; p1 as CommunityTag
            p0.id == p1.id
        }
        8 -> {
            p0 as Post; p1 as Post
            p0.id == p1.id
        }
        7 -> {
            p0 as User; p1 as User
            p0.id == p1.id
        }
        6 -> {
            p0 as PostComment; p1 as PostComment
            // Compares the string forms of the two ids, whereas variant 3 compares the ids
            // directly.
            p0.id.toString() == p1.id.toString()
        }
        5 -> {
            p0 as PostCommentsHeader; p1 as PostCommentsHeader
            true
        }
        4 -> {
            p0 as PollResult; p1 as PollResult
            p0.id == p1.id
        }
        3 -> {
            p0 as PostComment; p1 as PostComment
            p0.id == p1.id
        }
        2 -> false
        1 -> {
            p0 as Certificate; p1 as Certificate
            p0.UUID == p1.UUID
        }
        0 -> {
            p0 as LessonDetailItem; p1 as LessonDetailItem
            // Two items whose lesson is null on both sides match each other, since both safe calls
            // yield null.
            p0.lesson?.id == p1.lesson?.id
        }
        else -> {
            p0 as ItensRelated; p1 as ItensRelated
            p0.name == p1.name
        }
    }
}
