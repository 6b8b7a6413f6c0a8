/*
 * Puts an optional HomeMenu into a Bundle for one navigation action. It stores the value under
 * "menu" as Parcelable or Serializable, depending on what HomeMenu's class implements, and throws
 * UnsupportedOperationException when the class implements neither.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import app.nav.NavArgs2
import com.garreno.app.R
import com.garreno.persistence.model.HomeMenu
import java.io.Serializable

data class ActionHomeToHomeMenu(val menu: HomeMenu?) : NavArgs2 {
    override val actionId: Int = R.id.action_home_to_homeMenu
    override fun toBundle(): Bundle {
        val bundle = Bundle()
        // The branch is picked from HomeMenu's class, not from the value, so a null menu still
        // goes through it and is stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(HomeMenu::class.java)) {
            bundle.putParcelable(
                "menu",
                menu as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(HomeMenu::class.java)) {
            bundle.putSerializable(
                "menu",
                menu as Serializable?
            )
        } else {
            throw UnsupportedOperationException(
                HomeMenu::class.java
                    .name + " must implement Parcelable or Serializable or must"
                        + " be an Enum."
            )
        }
        return bundle
    }

    override fun toString(): String = "ActionHomeFragmentToHomeMenuFragment(menu=" + menu + ")"
}
