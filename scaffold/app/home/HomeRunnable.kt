// Build scaffolding (not shipped): stands for the first-commit app/home/HomeRunnable.kt (home) while it is left out.
package app.home

import com.garreno.app.ui.main.home.HomeFragment

class HomeRunnable(val homeFragment: HomeFragment, val task: Int) : Runnable {
    override fun run() {}
}
