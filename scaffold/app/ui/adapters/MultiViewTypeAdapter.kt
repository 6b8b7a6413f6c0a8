// Build scaffolding (not shipped): stands for the first-commit app/ui/adapters/MultiViewTypeAdapter.kt
// while it is left out, so that the lesson screens can name it. Deleted once the real one is in.
package app.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.profile.CustomButtonListener
import app.profile.ProfileMenuListener
import com.garreno.app.ui.lesson.attachments.AttachmentsFragment
import com.garreno.app.ui.main.notifications.NotificationsFragment
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.main.downloads.DownloadsFragment
import com.garreno.app.ui.main.downloads.downloads_by_product.DownloadsByProductFragment

class MultiViewTypeAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
    val viewType: Int,
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    var host: Any? = null

    constructor(host: AttachmentsFragment) : this(SameItems(), 9) {
        this.host = host
    }

    constructor(host: CustomButtonListener) : this(SameItems(), 6) {
        this.host = host
    }

    constructor(host: ProfileMenuListener) : this(SameItems(), 7) {
        this.host = host
    }

    constructor(host: NotificationsFragment) : this(SameItems(), 5) {
        this.host = host
    }

    fun isEmpty(empty: Boolean) {}

    constructor(host: LessonDetailFragment) : this(SameItems(), 8) {
        this.host = host
    }

    constructor(host: DownloadsFragment) : this(SameItems(), 3) {
        this.host = host
    }

    constructor(host: DownloadsByProductFragment) : this(SameItems(), 4) {
        this.host = host
    }

    class SameItems : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
