// Build scaffolding (not shipped): stands in for DownloadsByProductFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package com.garreno.app.ui.main.downloads.downloads_by_product

import com.garreno.app.base.BaseFragment

open class DownloadsByProductFragment : BaseFragment() {
    companion object {
        val FACTORY: DownloadsByProductFragment = DownloadsByProductFragment()
    }
}
