/*
 * Handles choices from a post's popup menu for two hosts, picked by menuType: 0 treats target as a
 * PostViewHolder in the list, and any other value treats it as a PostDetailFragmentV2. Both hosts
 * react to the same four item ids by showing a confirmation dialog. Its positive button hands the
 * post to a separate listener, and its negative button gets DialogCancelListener(1). Returning
 * true marks the item as handled; any other id returns false, so the menu's other handling can
 * take it.
 */
package app.community.callbacks

import android.view.MenuItem
import android.widget.PopupMenu
import app.postdetail.PostReportClickListener
import app.postdetail.ReportUserClickListener
import app.ui.listeners.DialogCancelListener
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.persistence.model.Post
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * target is cast on each click to the type that menuType selects, and a mismatched target throws
 * ClassCastException.
 */
class PostMenuItemClickListener (val target: Any, val post: Post, val menuType: Int) : PopupMenu.OnMenuItemClickListener{

        override fun onMenuItemClick(item: MenuItem): Boolean {
            when (menuType) {
                0 -> {
                    val holder = target as PostViewHolder
                    val mPost = post
                    // In the list host, a dialog is built only when the holder has a fragment, yet
                    // the item is still reported as handled when it has none.
                    return when (item.itemId) {
                        // In this host the four ids map to PostActionListener modes 2, 1, 3 and 0.
                        // The first and last ids pass the fragment before the post, and the middle
                        // two pass the post first.
                        2131362927 -> {
                            holder.fragment?.let {
                                // setCancelable(false) blocks back and outside taps, so the dialog
                                // closes only through one of its two buttons.
                                MaterialAlertDialogBuilder(it.requireContext())
                                    .setTitle(it.getString(2132018327))
                                    .setPositiveButton(
                                        it.getString(2132018561),
                                        PostActionListener(it, mPost, 2)
                                    )
                                    .setNegativeButton(
                                        it.getString(2132018170),
                                        DialogCancelListener(1)
                                    )
                                    .setCancelable(false)
                                    .create().show()
                            }
                            true
                        }

                        // Same dialog shape as above; only the title and the listener mode differ.
                        2131362928 -> {
                            holder.fragment?.let {
                                MaterialAlertDialogBuilder(it.requireContext())
                                    .setTitle(it.getString(2132018331))
                                    .setPositiveButton(
                                        it.getString(2132018561),
                                        PostActionListener(mPost, it, 1)
                                    )
                                    .setNegativeButton(
                                        it.getString(2132018170),
                                        DialogCancelListener(1)
                                    )
                                    .setCancelable(false)
                                    .create().show()
                            }
                            true
                        }

                        2131362010 -> {
                            holder.fragment?.let {
                                MaterialAlertDialogBuilder(it.requireContext())
                                    .setTitle(it.getString(2132017265))
                                    .setPositiveButton(
                                        it.getString(2132018561),
                                        PostActionListener(mPost, it, 3)
                                    )
                                    .setNegativeButton(
                                        it.getString(2132018170),
                                        DialogCancelListener(1)
                                    )
                                    .setCancelable(false)
                                    .create().show()
                            }

                            true
                        }
                        2131362203 -> {
                            holder.fragment?.let {
                                MaterialAlertDialogBuilder(it.requireContext())
                                    .setTitle(it.getString(2132017517))
                                    .setPositiveButton(it.getString(2132018561), PostActionListener(it, mPost, 0))
                                    .setNegativeButton(it.getString(2132018170), DialogCancelListener(1))
                                    .setCancelable(false)
                                    .create().show()
                            }
                            true
                        }

                        else -> false
                    }

                }
                else -> {
                    // This local target shadows the property with its cast form for the rest of
                    // the branch.
                    val target = target as PostDetailFragmentV2
                    val mPost = post
                    // In the detail host, three ids hand the post to PostReportClickListener with
                    // modes 0, 1 and 2, and one id goes to ReportUserClickListener instead.
                    return when (item.itemId) {
                        2131362927 -> {
                            // The detail host calls show on the builder directly and never calls
                            // setCancelable, so these dialogs keep the builder's default cancel
                            // behaviour.
                            MaterialAlertDialogBuilder(target.requireContext())
                                .setTitle(target.getString(2132018327))
                                .setPositiveButton(
                                    target.getString(2132018561),
                                    PostReportClickListener(target, mPost, 0)
                                )
                                .setNegativeButton(
                                    target.getString(2132018170),
                                    DialogCancelListener(1)
                                )
                                .show()

                            true
                        }

                        2131362928 -> {
                            MaterialAlertDialogBuilder(target.requireContext())
                                .setTitle(target.getString(2132018331))
                                .setPositiveButton(
                                    target.getString(2132018561),
                                    PostReportClickListener(target, mPost, 1)
                                )
                                .setNegativeButton(
                                    target.getString(2132018170),
                                    DialogCancelListener(1)
                                )
                                .show()

                            true
                        }

                        2131362010 -> {
                            // The user id falls back to 0 when the post has no appuser_id.
                            val userId = mPost.appuser_id ?: 0
                            MaterialAlertDialogBuilder(target.requireContext())
                                .setTitle(target.getString(2132017265))
                                .setPositiveButton(
                                    target.getString(2132018561),
                                    ReportUserClickListener(target, mPost, userId, 1)
                                )
                                .setNegativeButton(
                                    target.getString(2132018170),
                                    DialogCancelListener(1)
                                )
                                .show()

                            true
                        }

                        2131362203 -> {
                            MaterialAlertDialogBuilder(target.requireContext())
                                .setTitle(target.getString(2132017517))
                                .setPositiveButton(
                                    target.getString(2132018561),
                                    PostReportClickListener(target, mPost, 2)
                                )
                                .setNegativeButton(
                                    target.getString(2132018170),
                                    DialogCancelListener(1)
                                )
                                .show()

                            true
                        }

                        else -> false
                    }

                }
            }
    }
}
