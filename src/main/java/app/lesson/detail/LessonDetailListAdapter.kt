/*
 * Shows lesson detail items in a RecyclerView list, one LessonViewHolder per item, all built from
 * the same inflated layout. onBindViewHolder reads the item's lesson, the session's login state
 * and the access manager's rating and gamification checks to decide which labels, buttons and
 * icons show, then wires every button click to a holder method. The favourite button state lives
 * in one adapter field shared by all rows, so a change to it affects every row once they are
 * rebound. Compose views for the description and AI actions get a view tree lifecycle owner before
 * their content is set.
 */
package app.lesson.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import com.garreno.app.R
import app.lesson.detail.LessonDetailListAdapter.FavoriteRequestState
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.persistence.model.LessonDetailItem
import com.garreno.persistence.model.ai.ActionType
import databinding.LayoutLessonDetailBinding
import diff.AttachmentDiffCallback
import app.util2.formatLessonDuration
import app.util2.getLessonTypeLabel
import app.access.AccessManager
import session.SessionManager2

/**
 * Assigning favoriteState directly only takes effect on the next bind of each row;
 * updateFavoriteState also forces every row to rebind.
 */
class LessonDetailListAdapter constructor(
    private val fragment: LessonDetailFragment,
    val accessManager: AccessManager,
    private val sessionManager: SessionManager2,
    var favoriteState: FavoriteRequestState
) : ListAdapter<LessonDetailItem, RecyclerView.ViewHolder>(
    AttachmentDiffCallback(1) as androidx.recyclerview.widget.DiffUtil.ItemCallback<LessonDetailItem>
) {

    /** The favourite button's state: loading while a request runs, FAVORITE plays the check. */
    enum class FavoriteRequestState { INITIAL_FAVORITE, NORMAL, FAVORITE, LOADING }

    /**
     * True only when logged in and the lesson is not a quiz, and then either the lesson has a
     * download and the download item is null or has status -1 or 5, or a download item exists with
     * status 1 or 0. For example, a logged-in non-quiz lesson without a download but with a status
     * 0 item still returns true; a null lesson returns false.
     */
    fun isDownloadable(item: LessonDetailItem): Boolean {
        val lesson = item.lesson ?: return false
        val downloadItem = item.downloadItem

        val loggedIn = sessionManager.isLoggedIn()

        return loggedIn && !lesson.isQuiz && (lesson.hasDownload() && (downloadItem == null || downloadItem.download_status == -1 || downloadItem.download_status == 5) || downloadItem != null && downloadItem.download_status == 1 || downloadItem != null && downloadItem.download_status == 0)
    }

    // Updates the favourite button state and redraws the list
    fun updateFavoriteState(newFavoriteState: FavoriteRequestState) {
        favoriteState = newFavoriteState
        // The state is list-wide, so every row is rebound; with FAVORITE, each rebound logged-in
        // row restarts its check animation from zero.
        notifyDataSetChanged()
    }

    /**
     * A null lesson or null id gives 0, so such rows share one id; distinct ids can also collide,
     * since only their hashCode is used.
     */
    override fun getItemId(position: Int): Long {
        // Use lesson id as stableId
        return (getItem(position) as LessonDetailItem).lesson?.id?.hashCode()?.toLong() ?: 0
    }

    /**
     * viewType is ignored; every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayoutLessonDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LessonViewHolder(this, fragment, binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Other holder types, and rows whose lesson is null, are left exactly as they were bound
        // before.
        if (holder is LessonViewHolder) {
            val lessonDetailItem = getItem(position) as LessonDetailItem
            val lesson = lessonDetailItem.lesson
            if (lesson != null) {
                val binding = holder.binding

                // Set lesson name
                binding.subtitle.text = lesson.name
                if (!lesson.description.isNullOrEmpty()) {
                    // Compose needs a lifecycle owner before the item is attached
                    if (binding.readMoreView.findViewTreeLifecycleOwner() == null) {
                        // The owner is set only when none is found, so a recycled view keeps the
                        // first owner it received.
                        binding.readMoreView.setViewTreeLifecycleOwner(holder.itemView.findViewTreeLifecycleOwner())
                    }
                    binding.readMoreView.setContent {
                        ReadMoreDescription(lesson)
                    }
                    binding.readMoreView.isVisible = true
                } else {
                    binding.readMoreView.isVisible = false
                }

                // Set duration and lesson type
                val duration = lesson.formatLessonDuration(holder.itemView.context)
                val label = lesson.getLessonTypeLabel(holder.itemView.context)
                // A label L with duration D gives "L - D"; an empty duration leaves just L.
                val description = if (duration.isNotEmpty()) {
                    "$label - $duration"
                } else {
                    label
                }
                binding.title.text = description

                // Set lesson type icon
                binding.icon.setImageResource(d_2.K(lesson, false))

                // Load rating
                val ratingAvg = lessonDetailItem.lesson?.ratingAvg
                if (ratingAvg != null && accessManager.canShowRating()) {
                    binding.divider.isVisible = true
                    // The decimal point becomes a comma, so an average of 4.5 shows as "4,5".
                    binding.divider.text = ratingAvg.toString().replace(".", ",")
                } else {
                    binding.divider.isVisible = false
                }
                val scoreStr = lesson.scoreStr
                // Null configs count as gamification off, so the score is hidden.
                if (accessManager.configsRepository.getConfigs()?.gamification == true && scoreStr != null) {
                    binding.closeButton.text = scoreStr
                    binding.closeButton.isVisible = true
                } else {
                    binding.closeButton.isVisible = false
                }
                // Set activity button visibilities
                val loggedIn = sessionManager.isLoggedIn()
                val attachments = !lessonDetailItem.lesson?.attachments.isNullOrEmpty()
                // The action bar hides only when logged out with no attachments; a logged-out user
                // with attachments sees just the materials button.
                val hideActivities = !loggedIn && !attachments
                binding.actions.root.isVisible = !hideActivities
                binding.actions.btMaterials.isVisible = attachments
                binding.actions.btAddToMyList.isVisible = loggedIn
                binding.actions.btRate.isVisible = loggedIn
                binding.actions.btNotebook.isVisible = loggedIn
                binding.actions.btDownload.isVisible = isDownloadable(lessonDetailItem)

                // Set view holder item's lesson
                holder.bind(lessonDetailItem.lesson)

                // Set bottom visibilities
                if (loggedIn) {
                    lessonDetailItem.lesson?.let {
                        if (it.rating == null) {
                            binding.actions.imgRate.setImageResource(R.drawable.ic_rate_star_empty_jade)
                        } else {
                            binding.actions.imgRate.setImageResource(R.drawable.ic_rate_star_filled)
                        }
                    }
                    // Exactly one of loading, imgAdd and checkAnimation is visible per state:
                    // LOADING shows loading, NORMAL shows imgAdd, FAVORITE and INITIAL_FAVORITE
                    // show the check.
                    binding.actions.loading.isVisible = favoriteState == FavoriteRequestState.LOADING
                    binding.actions.imgAdd.isVisible = favoriteState == FavoriteRequestState.NORMAL

                    if (favoriteState == FavoriteRequestState.FAVORITE || favoriteState == FavoriteRequestState.INITIAL_FAVORITE) {
                        binding.actions.checkAnimation.isVisible = true
                        if (favoriteState == FavoriteRequestState.INITIAL_FAVORITE) {
                            // INITIAL_FAVORITE shows the finished check without playing; FAVORITE
                            // restarts the animation from zero.
                            binding.actions.checkAnimation.progress = 1f
                        } else {
                            binding.actions.checkAnimation.progress = 0f
                            // Clearing listeners first keeps a recycled view from stacking one
                            // FavoriteAnimatorListener per bind.
                            binding.actions.checkAnimation.removeAllAnimatorListeners()
                            binding.actions.checkAnimation.addAnimatorListener(FavoriteAnimatorListener(this))
                            binding.actions.checkAnimation.playAnimation()
                        }
                    } else {
                        binding.actions.checkAnimation.isVisible = false
                    }

                    // Set annotation icon based on the presence of annotation
                    lessonDetailItem.lesson?.let {
                        if (it.annotation == null) {
                            binding.actions.imgNotebook.setImageResource(R.drawable.ic_lesson_annotation_unchecked_jade)
                        } else {
                            binding.actions.imgNotebook.setImageResource(R.drawable.ic_bookmark_jade)
                        }
                    }
                    binding.actions.btDownload.isVisible = isDownloadable(lessonDetailItem)
                    // downloadProgress and imgDownload are always opposite, both driven by the
                    // same isDownloading check.
                    binding.actions.downloadProgress.isVisible = LessonViewHolder.isDownloading(lessonDetailItem)
                    binding.actions.imgDownload.isVisible = !LessonViewHolder.isDownloading(lessonDetailItem)
                }

                // Next lesson button
                val itemLesson = lessonDetailItem.lesson
                // A null next_lesson_id maps to -1, so both null and 0 hide the next lesson
                // button.
                val nextLessonId = itemLesson?.next_lesson_id ?: -1
                binding.llNextLesson.isVisible = nextLessonId > 0 && sessionManager.isLoggedIn()
                // Set all button OnClickListeners here
                //Lesson Detail Action Buttons - Next lesson
                binding.llNextLesson.setOnClickListener {
                    holder.openNextLesson(itemLesson)
                }

                binding.actions.btDownload.setOnClickListener {
                    holder.onDownloadClick(lessonDetailItem, itemLesson)
                }

                binding.actions.btNotebook.setOnClickListener {
                    holder.showAnnotationDialog()
                }

                binding.actions.btAction.setOnClickListener {
                    // The adapter itself is passed so the holder can reach its members, such as
                    // the favourite state.
                    holder.onActionClick(itemLesson, this)
                }
                binding.actions.btAddToMyList.setOnClickListener {
                    holder.onAddToMyListClick(lessonDetailItem, this)
                }

                binding.actions.btMaterials.setOnClickListener {
                    holder.openMaterials(itemLesson)
                }
                binding.actions.btRate.setOnClickListener {
                    holder.showRateDialog(itemLesson)
                }

                val aiActions = lesson.aiActions
                // A null or empty list hides the AI actions view.
                if (!aiActions.isNullOrEmpty()) {

                    // Only actions whose actionType is one of the ActionType entries are kept; if
                    // none remain, the view is still shown with an empty list.
                    val filteredActions = aiActions.filter { it.actionType in ActionType.entries }

                    if (binding.aiActionsView.findViewTreeLifecycleOwner() == null) {
                        binding.aiActionsView.setViewTreeLifecycleOwner(holder.itemView.findViewTreeLifecycleOwner())
                    }
                    binding.aiActionsView.isVisible = true
                    // The holder is passed into the composable, which is the only link from this
                    // row's actions back to its holder.
                    binding.aiActionsView.setContent {
                        LessonActionUpsellRow(filteredActions, holder)
                    }
                } else {
                    binding.aiActionsView.isVisible = false
                }
            }
        }
    }
}
