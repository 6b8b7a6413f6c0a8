package users

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.base.BaseFragment
import com.garreno.persistence.model.User

/**
 * Rows of users by name; the post detail screen holds one row, the signed-in user (null when
 * logged out, shown empty).
 */
class UserAdapter(val host: BaseFragment) : ListAdapter<User?, UserAdapter.UserHolder>(UserDiff()) {

    class UserHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    /** Two rows are the same user when their ids match. */
    class UserDiff : DiffUtil.ItemCallback<User?>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder =
        UserHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        holder.nameView.text = getItem(position)?.name.orEmpty()
    }
}
