/*
 * Binds a list of lessons into RecyclerView rows. Each row shows the lesson name, a thumbnail, a
 * type label with duration, a rating, watched progress and download controls. The adapter's public
 * fields must be set from outside before binding. userAccess is read on every bind. listener is
 * cast to ProductDetailFragment so the lesson's download record can be looked up in its view
 * model. currentLessonId marks the row that shows the cast status. Row clicks are handled by
 * listener objects that receive the adapter and the lesson, so the click handling lives outside
 * this class.
 */
package app.productdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Module
import com.garreno.persistence.model.Product
import app.postdetail.MultiActionClickListener as LessonActionListener
import app.access.AccessManager
import com.garreno.app.databinding.ProductLessonItemBinding as CardItemBinding
import app.ui.click.SwitchClickListener as ItemClickListener
import app.util2.formatLessonDuration
import app.util2.getLessonTypeLabel
import app.util2.loadImage
import java.util.ArrayList

class LessonAdapter : RecyclerView.Adapter<LessonViewHolder>() {
    /**
     * Must be assigned before the first bind, because onBindViewHolder reads its config and rating
     * flag for every row. An unassigned value throws UninitializedPropertyAccessException.
     */
    lateinit var userAccess: AccessManager
    /**
     * Although typed as ProductDetailRef, onBindViewHolder casts it to ProductDetailFragment, so
     * any other implementation throws ClassCastException. When it is null, no download record is
     * found and the row is shown as not downloaded.
     */
    var listener: ProductDetailRef? = null
    /**
     * Compared by equality with each lesson's id to decide which row shows layCastStatus.
     */
    var currentLessonId: Int? = null
    /**
     * A null list is treated as empty by getItemCount.
     */
    var lessons: ArrayList<Lesson>? = null
    var product: Product? = null
    var module: Module? = null

    override fun getItemCount(): Int {
        return lessons?.size ?: 0
    }

    /**
     * Offsets the lesson id by 2000, e.g. id 15 gives 2015, and a null id gives 2000. For ids
     * below 1000 this stays clear of ModuleAdapter's 1000-based ids.
     */
    override fun getItemId(position: Int): Long {
        return (2000 + (lessons?.get(position)?.id ?: 0)).toLong()
    }

    /**
     * Returns the same constant that onCreateViewHolder inflates as the row layout, so every row
     * shares one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return with(2131558704) {
            this
        }
    }

    override fun onBindViewHolder(holder: LessonViewHolder, position: Int) {
        val lesson = lessons?.get(position)
        // Finds the download record whose lesson_id matches this lesson. The result is null if the
        // listener, the lesson, the downloads list or a match is missing.
        val downloads =
            listener
                ?.let { it as ProductDetailFragment }
                ?.let { fragment -> lesson?.let { l -> fragment.viewModel().downloads?.find { d -> d.lesson_id == l.id } } }
        lesson?.apply {
            val adapter = holder.lessonAdapter
            val binding = holder.binding
            binding.root.tag = holder.bindingAdapterPosition
            // Despite its name, this holds the list size, so the last row sits at lastIndex - 1.
            val lastIndex = adapter.lessons?.size ?: 0
            binding.root.setBackgroundResource(
                when {
                    // Every row but the last gets one background and the last row gets the other.
                    // With 4 lessons, positions 0 to 2 use 2131231144 and position 3 uses
                    // 2131231143.
                    holder.bindingAdapterPosition < (lastIndex - 1) -> 2131231144
                    else -> 2131231143
                },
            )

            // The divider appears on every row except the first.
            binding.divider.visibility =
                when (holder.bindingAdapterPosition > 0) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }

            with(this.name) {
                binding.subtitleText.text = this
            }
            with(this.thumb) {
                // A null or empty thumb hides the frame, and return@with skips only the image
                // load. The rest of the bind still runs.
                if (this.isNullOrEmpty()) {
                    binding.thumbnailFrame.visibility = View.GONE
                    return@with
                } else {
                    binding.thumbnailFrame.visibility = View.VISIBLE
                }
                binding.lessonImg.loadImage(
                    this.toString(),
                    placeholderDrawable = 2131231625,
                )
            }
            binding.subtitleText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    when {
                        // isWaiting picks the name colour. The same flag also picks the rating and
                        // label colours further down.
                        this.isWaiting -> 2131100098
                        else -> 2131100555
                    },
                ),
            )

            binding.statusIcon.visibility = if (com.bumptech.glide.d_2.M(this)) View.VISIBLE else View.GONE
            with(this.action) {
                binding.statusIcon.setImageResource(
                    when {
                        // An action of type "WAITING" selects one icon, and a null action or any
                        // other type selects the other.
                        this?.type == "WAITING" -> 2131230954
                        else -> 2131230974
                    },
                )
            }

            // thumbnailProgress is shown only when the lesson's hasDownload() returns true.
            with(this.hasDownload()) {
                binding.thumbnailProgress.visibility =
                    when {
                        this -> View.VISIBLE
                        else -> View.GONE
                    }
            }

            // Download button: hidden while a download is queued or running, gone once it finished
            val localDownloadVisibility =
                when {
                    // A null record (no download) or status -1 shows the button. Status 0 or 1
                    // makes it invisible but keeps its space. Any other value, such as 3, removes
                    // it. Quizzes and a disabled download config always remove it.
                    adapter.userAccess.config.isDownloadEnabled() && !isQuiz ->
                        when (downloads?.download_status) {
                            null, -1 -> View.VISIBLE
                            1, 0 -> View.INVISIBLE
                            else -> View.GONE
                        }
                    else -> View.GONE
                }
            with(localDownloadVisibility) {
                binding.badgeIcon.visibility = this
            }

            // The cancel control appears for the same statuses 0 and 1 that hide the download
            // button. It checks neither the download config nor isQuiz.
            val canCancelDownload = downloads != null && (downloads.download_status == 1 || downloads.download_status == 0)

            val cancelButtonVisibility =
                if (canCancelDownload) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            with(cancelButtonVisibility) {
                binding.card.visibility = this
            }

            // Status 3 is the only value that shows binding.thumbnail, whose click listener below
            // receives the download record.
            val isReady = downloads?.download_status == 3
            val readyVisibility =
                if (isReady) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            with(readyVisibility) {
                binding.thumbnail.visibility = this
            }

            binding.arrowIcon.setImageResource(
                com.bumptech.glide.d_2.K(this, this.action?.type == "WAITING"),
            )

            val dur =
                lesson
                    .formatLessonDuration(holder.itemView.context)
            var labelText =
                lesson
                    .getLessonTypeLabel(holder.itemView.context)
            // The duration is appended only when it is non-empty, e.g. label "Video" with duration
            // "5 min" gives "Video - 5 min".
            if (dur.isNotEmpty()) {
                labelText = "$labelText - $dur"
            }

            // The rating shows only when ratingAvg is non-null and userAccess enables ratings.
            // Both other paths set GONE, so a recycled row never keeps an old value.
            this.ratingAvg?.let { rating ->
                if (adapter.userAccess.isRatingEnabled()) {
                    binding.txtLessonRatingAvg.apply {
                        this.visibility = View.VISIBLE
                        // Swaps the decimal point for a comma, e.g. 4.5 becomes "4,5".
                        this.text = "$rating".replace(".", ",")
                        this.setCompoundDrawablesWithIntrinsicBounds(
                            when {
                                lesson.isWaiting -> 2131231567
                                else -> 2131231566
                            },
                            0,
                            0,
                            0,
                        )
                        this.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                when {
                                    lesson.isWaiting -> 2131100098
                                    else -> 2131099686
                                },
                            ),
                        )
                    }
                } else {
                    binding.txtLessonRatingAvg.visibility = View.GONE
                }
            } ?: run {
                binding.txtLessonRatingAvg.visibility = View.GONE
            }

            // titleText holds the type label with duration, while subtitleText holds the lesson
            // name.
            binding.titleText.apply {
                this.text = labelText
                this.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        when {
                            lesson.isWaiting -> 2131100098
                            else -> 2131099686
                        },
                    ),
                )
            }

            // A null percent_seen counts as 0, which hides the progress bar.
            val progress = lesson.percent_seen ?: 0

            binding.progressSeen.visibility =
                when {
                    progress > 0 -> View.VISIBLE
                    else -> View.GONE
                }
            binding.progressSeen.progress = progress

            // The root, the download button and the ready thumbnail each get a listener built with
            // its own integer mode. LessonActionListener also receives the holder.
            binding.root.setOnClickListener(
                ItemClickListener(
                    10,
                    adapter,
                    lesson,
                ),
            )

            binding.badgeIcon.setOnClickListener(
                LessonActionListener(
                    holder,
                    3,
                    adapter,
                    lesson,
                ),
            )
            // This listener gets the download record, which is non-null with status 3 whenever the
            // view is visible.
            binding.thumbnail.setOnClickListener(
                ItemClickListener(
                    11,
                    downloads,
                    adapter,
                ),
            )
            binding.layCastStatus.visibility =
                when {
                    // Only the row matching currentLessonId shows the cast status. Every other row
                    // sets GONE, so recycled rows are reset.
                    this.id == adapter.currentLessonId -> View.VISIBLE
                    else -> View.GONE
                }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LessonViewHolder {
        // Inflates without attaching to parent, because RecyclerView attaches rows itself. The
        // holder keeps this adapter, which onBindViewHolder reads back as holder.lessonAdapter.
        val binding =
            CardItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(2131558704, parent, false),
            )
        return LessonViewHolder(this@LessonAdapter, binding)
    }
}
