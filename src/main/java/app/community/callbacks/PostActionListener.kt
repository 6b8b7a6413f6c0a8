/*
 * Handles the buttons of post action dialogs for a [BaseCommunityFragment], with kind choosing the
 * action. Kind 0 hides the post. Every other kind records a report in a persisted list, read and
 * written through the fragment's purchase logger, then fires the view model's report event, stops
 * loading and confirms with a snackbar. Kind 2 records post ids under "reported_posts". Kind 1 and
 * every kind above 2 record author ids under "reported_users" and differ only in the snackbar text
 * and action.
 */
package app.community.callbacks

import android.content.DialogInterface
import com.garreno.app.R
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.ReportedPosts

class PostActionListener(
    private val fragment: BaseCommunityFragment,
    private val postDto: Post,
    private val kind: Int
) : DialogInterface.OnClickListener {
    /**
     * Same as the primary constructor with the first two arguments swapped, for callers that pass
     * the post first.
     */
    constructor(postDto: Post, fragment: BaseCommunityFragment, kind: Int) : this(fragment, postDto, kind)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // A post without an id is sent as 0.
                fragment.getCommunityViewModel().hidePostEvent.setValue(postDto.id ?: 0)
            }

            1 -> {
                // An author without an id is stored as 0, so all such authors share one entry.
                val user_id = postDto.appuser_id ?: 0
                val reportedUsers = fragment.getPurchaseLogger().read<ReportedPosts?>(
                    ReportedPosts::class.java,
                    "reported_users",
                )?.ids ?: ArrayList()
                // The list is written back only when the id is new, so reporting the same author
                // twice stores it once; the report event still fires each time.
                if (!reportedUsers.contains(user_id)) {
                    reportedUsers.add(user_id)
                    val savedReportedPosts = ReportedPosts(reportedUsers)
                    fragment.getPurchaseLogger().write(savedReportedPosts, "reported_users")
                }
                fragment.getCommunityViewModel().reportPostEvent.setValue(postDto.id ?: 0)
                fragment.setLoading(false)

                fragment.itemListener.showSnackbar(
                    fragment.getString(R.string.post_report_user_sent_message),
                    R.color.colorPrimaryDark,
                    { KoinModuleInit(3)(it) },
                    (fragment.parentMainFragment)?.getMainBinding()?.bottomNavigation
                )
            }

            2 -> {
                val reportedPosts = fragment.getPurchaseLogger().read<ReportedPosts?>(
                    ReportedPosts::class.java,
                    "reported_posts",
                )?.ids ?: ArrayList()
                // Unlike the other kinds, this one requires a post id: a null id throws
                // NullPointerException here, before anything is stored or sent.
                if (!reportedPosts.contains(postDto.id!!)) {
                    reportedPosts.add(postDto.id!!)
                    val savedReportedPosts = ReportedPosts(reportedPosts)
                    fragment.getPurchaseLogger().write(savedReportedPosts, "reported_posts")
                }
                fragment.getCommunityViewModel().reportPostEvent.setValue(postDto.id ?: 0)
                fragment.setLoading(false)

                fragment.itemListener.showSnackbar(
                    fragment.getString(R.string.post_report_sent_message),
                    R.color.red,
                    { KoinModuleInit(4)(it) },
                    (fragment.parentMainFragment)?.getMainBinding()?.bottomNavigation
                )
            }

            else -> {
                val user_id = postDto.appuser_id ?: 0
                val reportedUsers = fragment.getPurchaseLogger().read<ReportedPosts?>(
                    ReportedPosts::class.java,
                    "reported_users",
                )?.ids ?: ArrayList()
                if (!reportedUsers.contains(user_id)) {
                    reportedUsers.add(user_id)
                    val savedReportedPosts = ReportedPosts(reportedUsers)
                    fragment.getPurchaseLogger().write(savedReportedPosts, "reported_users")
                }
                fragment.getCommunityViewModel().reportPostEvent.setValue(postDto.id ?: 0)
                fragment.setLoading(false)

                fragment.itemListener.showSnackbar(
                    fragment.getString(R.string.reported_users_success),
                    R.color.colorPrimaryDark,
                    { KoinModuleInit(5)(it) },
                    (fragment.parentMainFragment)?.getMainBinding()?.bottomNavigation
                )
            }
        }
    }
}
