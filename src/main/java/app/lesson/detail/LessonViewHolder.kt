/*
 * Binds one lesson card in the detail list and drives the finish button on its badge from app
 * configuration, session state and whether the lesson is already seen. bind first decides
 * visibility, then reuses the same flag for the seen state. That seen state controls clickability,
 * background, title text and icon together. The companion helper reports whether a lesson item's
 * download is in progress from its download status.
 */
package app.lesson.detail

import binding.BadgeIconLayoutBinding
import databinding.LayoutLessonDetailBinding as ErrorViewBinding
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.persistence.model.Configs
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.LessonDetailItem
import androidx.core.content.ContextCompat as ContextColors

public class LessonViewHolder(
    adapter: LessonDetailListAdapter,
    fragment: LessonDetailFragment?,
    binding: ErrorViewBinding
) : RecyclerView.ViewHolder(binding.card as ConstraintLayout) {
    public final val adapter: LessonDetailListAdapter
    public final val fragment: LessonDetailFragment?
    public final val binding: ErrorViewBinding

    init {
        this.adapter = adapter
        this.fragment = fragment
        this.binding = binding
    }

    public fun bind(lesson: Lesson?) {
        val badge: BadgeIconLayoutBinding = this.binding.badge as BadgeIconLayoutBinding
        val finishButton: View = badge.btFinish
        val sessionManager = this.adapter.accessManager.sessionManager
        val configs: Configs? = sessionManager.getConfigs()
        var flag: Boolean
        // The button shows only when configs exist with button_seen true, the session is active
        // and a lesson is given, so a null lesson always hides it.
        if ((configs != null && configs.button_seen == true) && sessionManager.isActive() && lesson != null) {
            flag = true
        } else {
            flag = false
        }

        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden button takes no space.
        finishButton.setVisibility(if (flag) 0 else 8)
        if (lesson != null) {
            flag = lesson.lesson_seen == true
        } else {
            flag = false
        }

        val context: Context = (this.binding.card as ConstraintLayout).context
        // A seen lesson gets a non-clickable, non-focusable button with a fixed background. An
        // unseen one gets the theme's borderless ripple, resolved with resolveRefs true so
        // resourceId holds a drawable.
        finishButton.setClickable(!flag)
        finishButton.setFocusable(!flag)
        if (flag) {
            finishButton.setBackground(ContextColors.getDrawable(context, 2131100852))
        } else {
            val value = TypedValue()
            finishButton.context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
            finishButton.setBackgroundResource(value.resourceId)
        }

        badge.titleText.setText(context.getString(if (flag) 2132017713 else 2132017712))
        badge.secondIcon
            .setImageResource(if (flag) 2131230930 else 2131230929)
    }

    public companion object {
        @JvmStatic
        public fun isDownloading(lesson: LessonDetailItem): Boolean {
            val downloadItem: DownloadItem? = lesson.downloadItem
            val status: Int?
            if (downloadItem != null) {
                status = downloadItem.download_status
            } else {
                status = null
            }

            // Statuses 0 and 1 count as downloading. A null download item, a null status or any
            // other value gives false; status 2, for example, returns false.
            return if (status != null && status == 1) true else status != null && status == 0
        }
    }
}
