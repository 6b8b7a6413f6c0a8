package listeners

import android.view.View
import com.garreno.app.api.Resource
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.home_menu.HomeMenuFragment
import com.garreno.app.ui.main.my_purchases.MyPurchasesFragment
import com.garreno.persistence.model.HomeMenuItem

/**
 * A callback of one screen; [kind] picks what it does with the value handed to it: 14 is a click on
 * an item of the home app menu ([target] is the HomeMenuFragment), whose action the main screen runs,
 * in the external browser when the item says so; 15 renders the purchases state on [target] (a
 * MyPurchasesFragment): the progress while loading, the list on success, and the empty state when
 * there is nothing to show or the load failed.
 */
class ItemClickListener(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            14 -> {
                val menuItem = value as HomeMenuItem
                val mainFragment = (target as HomeMenuFragment).getParentMainFragment() ?: return
                MainFragment.handleAction(
                    mainFragment,
                    menuItem.action,
                    openExternalBrowser = menuItem.open_external == true
                )
            }
            15 -> {
                val fragment: MyPurchasesFragment = target as MyPurchasesFragment
                val resource: Resource<*> = value as Resource<*>
                val binding = fragment.purchasesBinding
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        binding.taggedHolder.container.visibility = View.VISIBLE
                        binding.emptyState.container.visibility = View.GONE
                    }
                    Resource.Status.SUCCESS -> {
                        val products: List<Any>? = (resource.data as List<*>?)?.filterNotNull()
                        binding.taggedHolder.container.visibility = View.GONE
                        binding.emptyState.container.visibility =
                            if (products.isNullOrEmpty()) View.VISIBLE else View.GONE
                        fragment.adapter.submitList(products)
                    }
                    Resource.Status.ERROR -> {
                        binding.taggedHolder.container.visibility = View.GONE
                        binding.emptyState.container.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
