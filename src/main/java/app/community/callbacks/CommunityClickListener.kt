/*
 * Handles taps on a post item in the community list and picks one action from the actionType it
 * was built with. Each branch works through the holder's fragment, so most taps do nothing when
 * that fragment is null. Type 5 plays the post's video inline. It resets the item the adapter last
 * cached and removes any existing player fragment. It then tries cast playback through the main
 * fragment, and otherwise places a web player fragment in this holder's container.
 */
package app.community.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.View
import dialogs.DialogUtils as MessageUtils
import community.CommunityActions as PostNavigation
import app.utils.Functions
import com.garreno.app.ui.main.product_detail.web_videoplayer.WebVideoPlayerFragment
import com.garreno.persistence.model.Post

class CommunityClickListener(val post: Post, val holder: PostViewHolder, val actionType: Int) : View.OnClickListener {

        /**
         * Takes the holder and the post in swapped order and only forwards them to the primary
         * constructor.
         */
        constructor(holder: PostViewHolder, post: Post, actionType: Int) : this(post, holder, actionType)

        override fun onClick(view: View) {
            // Types 0, 2, 3 and 6 open the comment screen for this adapter position; type 0 passes
            // 8 as the last argument where the others pass 12.
            when (actionType) {
                0 -> holder.fragment?.let { PostNavigation.openComment(it, holder.bindingAdapterPosition, post, false, 8) }
                // The type check is case-sensitive, and a null action or null type compares as
                // false, so such posts go to onPostAction instead of the comment screen.
                1 -> if (post.action?.type.equals("IMAGE", false)) holder.fragment?.let { PostNavigation.openComment(it, holder.bindingAdapterPosition, post, false, 12) } else holder.fragment?.onPostAction(post)
                2 -> holder.fragment?.let { PostNavigation.openComment(it, holder.bindingAdapterPosition, post, false, 12) }
                3 -> holder.fragment?.let { PostNavigation.openComment(it, holder.bindingAdapterPosition, post, false, 12) }
                4 -> holder.fragment?.onPostAction(post)
                5 -> {
                    // Inline playback needs can_access to be exactly true; false or a null action
                    // falls through to onPostAction in the else branch.
                    val autoVideoPlayback = post.action?.can_access == true

                    val communityParentFragment = holder.fragment

                    if (autoVideoPlayback && communityParentFragment != null) {
                        val currentVH = holder
                        val currentPost = post
                        val adapter = holder.adapter

                        // Reset the previously playing item before playing this one
                        adapter.cachedId?.let { communityParentFragment.resetVideoItem(it) }

                        // The container id comes from View.generateViewId in PostViewHolder, so
                        // the transaction below targets only this item's frame.
                        val containerId = currentVH.container.id
                        val fragmentManager = communityParentFragment.childFragmentManager
                        // commitNow removes the tagged player synchronously, so a player sitting
                        // in another item's container is torn down before this item's replace is
                        // queued.
                        val previousPlayer = fragmentManager.findFragmentByTag("video_player_fragment_community")
                        if (previousPlayer != null) {
                            val transaction = fragmentManager.beginTransaction()
                            transaction.remove(previousPlayer)
                            transaction.commitNow()
                        }

                        var successfullyPlayed = false
                        val mainFragment = communityParentFragment.findMainFragment()
                        // When a main fragment exists and tryCastPlayback returns true, local
                        // playback is skipped; successfullyPlayed stays false, and cachedId and
                        // the description are left unchanged.
                        if (mainFragment == null || !mainFragment.tryCastPlayback(null, currentPost)) {
                            val playerFragment = communityParentFragment.videoPlayerFragment
                            // The player fragment is kept on the parent fragment and reused: the
                            // first tap creates it with the post's url as url_param, and later
                            // taps overwrite url and arguments on the same instance.
                            if (playerFragment == null) {
                                val url = currentPost.action?.url
                                communityParentFragment.videoPlayerFragment = WebVideoPlayerFragment().apply {
                                    arguments = Bundle().apply { putString("url_param", url) }
                                }
                            } else {
                                playerFragment.url = currentPost.action?.url.toString()
                                playerFragment.arguments = Bundle().apply { putString("url_param", playerFragment.url) }
                            }
                            val transaction = fragmentManager.beginTransaction()
                            val videoFragment = communityParentFragment.videoPlayerFragment ?: WebVideoPlayerFragment().apply {
                                arguments = Bundle().apply { putString("url_param", null) }
                            }
                            // Show the player inside this item's container
                            transaction.replace(containerId, videoFragment, "video_player_fragment_community")
                            // Unlike the removal above, this commit is scheduled rather than run
                            // at once.
                            transaction.commit()
                            successfullyPlayed = true
                        }

                        if (successfullyPlayed) {
                            // Stores the adapter position so the next tap can reset it; for
                            // example, playing item 3 and then tapping item 5 calls
                            // resetVideoItem(3) before item 5 starts.
                            adapter.cachedId = currentVH.bindingAdapterPosition
                            // Hide the description while the video plays
                            currentVH.binding?.description?.visibility = View.GONE
                        }
                    } else {
                        val currentPost = post
                        holder.fragment?.onPostAction(currentPost)
                    }
                }
                6 -> holder.fragment?.let { PostNavigation.openComment(it, holder.bindingAdapterPosition, post, false, 12) }
                7 -> {
                    // Type 7 acts only while the tapped view is visible; a tap on a hidden view is
                    // ignored.
                    if (view.visibility == View.VISIBLE) {
                        if (post.action?.can_access == true) {
                            // With access, a non-empty call_to_action_link is opened through
                            // Functions with the fragment's activity; a null or empty link opens
                            // the comment screen instead.
                            if (post.call_to_action_link.isNullOrEmpty().not()) {
                                holder.fragment?.let {
                                    Functions.openFacebookInApp(post.call_to_action_link.toString(), it.requireActivity())
                                }
                            } else {
                                holder.fragment?.let {
                                    PostNavigation.openComment(
                                        it,
                                        holder.bindingAdapterPosition,
                                        post,
                                        false,
                                        12
                                    )
                                }
                            }
                        } else {
                            holder.fragment?.onPostAction(post)
                        }
                    }
                }

                else -> {
                    // Any other type shares the post: it records the share with the post id, or 0
                    // when the id is null, then offers url_share as plain text through a chooser.
                    holder.fragment?.let {
                        it.viewModel().registerShare(post.id ?: 0)
                        val urlShare = post.url_share
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, "" + urlShare)
                        // If starting the chooser throws, the stack trace is printed and a message
                        // is shown, anchored to the main fragment's bottom navigation when one is
                        // found.
                        try {
                            it.startActivity(Intent.createChooser(intent, it.getString(2132018406)))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            MessageUtils.showMessage(
                                it.messageHost(),
                                it.getString(2132017602),
                                { KoinModuleInit(2)(it) },
                                it.findMainFragment()?.let { main -> main.getMainBinding().bottomNavigation }
                            )
                        }
                    }
                }
            }
        }
    }
