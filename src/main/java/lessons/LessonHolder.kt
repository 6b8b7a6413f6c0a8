package lessons

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ErrorViewBinding
import com.garreno.app.ui.main.favorites.FavoritesFragment

/**
 * One favourite lesson row of [fragment]'s list; the binding's card is the item view.
 */
class LessonHolder(
    val fragment: FavoritesFragment,
    val binding: ErrorViewBinding
) : RecyclerView.ViewHolder(binding.card)
