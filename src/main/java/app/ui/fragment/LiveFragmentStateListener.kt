/*
 * Reacts to resource states as a Function1 callback, with kind picking the task. Kinds 0 and 1
 * only manage the chat visibility button: hidden while a request loads, restored for a logged-in
 * user on an error and left unchanged on success. The other kind binds a loaded post to the views,
 * starts playback or the placeholder and starts comments polling; on a load error it shows a
 * message and goes back after two seconds through LiveFragmentRunnable kind 4.
 */
package app.ui.fragment

import android.view.View
import app.helpers.LayoutInflaterHelper
import com.garreno.app.api.Resource as ResourceState
import app.util2.formatCount
import com.garreno.app.api.Resource.Status
import com.garreno.app.ui.main.community.live.LiveFragment
import com.garreno.persistence.model.Post
import com.google.android.material.snackbar.Snackbar

/**
 * Kinds 0 and 1 toggle the chat visibility button from a request state,
 * any other kind binds the loaded post to the views.
 */
class LiveFragmentStateListener(private val fragment: LiveFragment, private val kind: Int) : Function1<ResourceState<*>, Unit> {
    override fun invoke(state: ResourceState<*>) {
        when (kind) {
            0, 1 -> {
                when (state.status) {
                    // Success changes nothing here, so the button stays as the loading state left
                    // it.
                    Status.SUCCESS -> {
                    }
                    Status.ERROR -> {
                        fragment.liveBinding.chatVisibilityBtn.setVisibility(
                            if (fragment.sessionState.isLoggedIn()) View.VISIBLE else View.GONE
                        )
                    }
                    Status.LOADING -> {
                        fragment.liveBinding.chatVisibilityBtn.setVisibility(View.GONE)
                    }
                }
            }
            else -> {
                when (state.status) {
                    Status.SUCCESS -> {
                        // The fragment's post is replaced even by null, so later taps then see no
                        // post.
                        val post = state.data as Post?
                        fragment.post = post
                        if (post != null) {
                            fragment.post = post
                            // Bind data to views
                            fragment.liveBinding.textView.setText(fragment.post?.desc)
                            fragment.liveBinding.countView.setText(fragment.post?.desc)
                            fragment.liveBinding.textTwo.setText(
                                formatCount(fragment.post?.views_count ?: 0, showZero = true)
                            )

                            // Access decides between hiding the cover and playing the video, or
                            // showing the placeholder.
                            if (fragment.post?.action?.can_access == true) {
                                fragment.liveBinding.videoCover.setVisibility(View.GONE)
                                fragment.playVideo()
                            } else {
                                fragment.showPlaceholder()
                            }

                            val pollingUrl = fragment.post?.polling_url ?: ""
                            // Polling starts through the same LiveFragmentRunnable kind 3 that the
                            // observer reschedules, posted with zero delay on the handler.
                            if (pollingUrl.isNotEmpty()) {
                                // Start comments polling right away
                                fragment.handler.postDelayed(LiveFragmentRunnable(fragment, 3), 0L)
                            }

                            // The like icon uses the same two images that
                            // LiveFragmentClickListener kind 3 swaps between, so it matches
                            // has_like.
                            if (fragment.post?.has_like == true) {
                                fragment.liveBinding.icon.setImageResource(2131230970)
                            } else {
                                fragment.liveBinding.icon.setImageResource(2131230969)
                            }

                            fragment.liveBinding.sendButton.setText(fragment.post?.call_to_action_title)
                        }
                    }
                    Status.ERROR -> {
                        // On a load error the loading view is hidden and a Snackbar on the loading
                        // layout is styled through LayoutInflaterHelper.
                        fragment.hideLoading()
                        val loadingLayout = fragment.liveBinding.loadingLayout
                        val msg = fragment.getString(2132017602)
                        val bar = Snackbar.make(loadingLayout, msg, Snackbar.LENGTH_LONG)
                        LayoutInflaterHelper.styleSnackbar(loadingLayout, 2131100827, bar.view, 2131100830, bar)
                        val mHandler = fragment.handler
                        val r = LiveFragmentRunnable(fragment, 4)
                        // After 2000 ms LiveFragmentRunnable kind 4 pops the back stack.
                        mHandler.postDelayed(r, 2000L)
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
    }
}
