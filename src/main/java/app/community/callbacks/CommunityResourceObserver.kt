/*
 * Observes Resource updates for a [BaseCommunityFragment], with kind choosing what the resource
 * carries and how it is shown. Kind 0 applies a single edited post, and kind 1 applies the first
 * page with its stories and posts. Kind 2 applies a further page and drives its state through
 * [CommunityStateCallback] instances. Any other kind tracks a request that returns a raw
 * ResponseBody. Each branch turns the SUCCESS, LOADING and ERROR statuses into calls on the
 * fragment's item listener, so loading, error and list state all flow through that listener and
 * its refresh.
 */
package app.community.callbacks

import androidx.lifecycle.Observer
import dialogs.DialogUtils
import com.garreno.app.R
import com.garreno.app.api.Resource
import com.garreno.app.api.Resource.Status
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.app.ui.main.community.model.SocialCommunityResponse
import com.garreno.app.ui.stories.model.Stories
import com.garreno.persistence.model.Post
import okhttp3.ResponseBody

class CommunityResourceObserver(private val fragment: BaseCommunityFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Every kind casts the value to Resource, so this observer must only be attached
                // to LiveData of Resource values.
                val resource = value as Resource<*>
                val iTemListener = fragment.itemListener
                when (resource.status) {
                    Status.SUCCESS -> {
                        val data = resource.data as Post?
                        data ?: return
                        // Success needs both data and extraData to be posts, and only extraData is
                        // applied. A null in either returns without touching the loading or error
                        // state.
                        val extraData = resource.extraData
                        val post = extraData as Post?
                        post ?: return
                        fragment.postsAdapter.updateItem(post, true, false)
                        iTemListener.setLoading(false)
                        iTemListener.setErrorVisible(false)
                        iTemListener.refresh()
                    }

                    Status.LOADING -> {
                        // Loading shows the spinner and hides the error, then refresh redraws the
                        // listener's state.
                        iTemListener.setLoading(true)
                        iTemListener.setErrorVisible(false)
                        iTemListener.refresh()
                    }

                    Status.ERROR -> {
                        // Error drops all items before showing the error, so no stale posts stay
                        // under it.
                        iTemListener.clearItems()
                        iTemListener.setLoading(false)
                        iTemListener.setErrorVisible(true)
                        iTemListener.refresh()
                    }
                }
            }

            1 -> {
                val resource = value as Resource<*>
                val iTemListener = fragment.itemListener
                when (resource.status) {
                    Status.SUCCESS -> {
                        val result = resource.data as SocialCommunityResponse?
                        result ?: return
                        // Callback kinds 0 and 1 are registered again on each success of this
                        // kind.
                        iTemListener.addCallback(CommunityStateCallback(fragment, 0))
                        iTemListener.addCallback(CommunityStateCallback(fragment, 1))
                        val stories = result.stories?.toMutableList()
                        if (stories != null) {
                            if (fragment.binding != null) {
                                // With no stories and the stories adapter not yet loaded, the
                                // empty list is submitted before the row is placed in the status
                                // adapter; otherwise the row is placed first and then given the
                                // stories. Both steps are skipped when the view binding is gone.
                                if (stories.isEmpty() && !fragment.storiesAdapter.loaded) {
                                    fragment.storiesAdapter.submitStories(ArrayList<Stories>())
                                    fragment.statusAdapter.submitList(listOf(fragment.storiesAdapter))
                                } else {
                                    fragment.statusAdapter.submitList(listOf(fragment.storiesAdapter))
                                    fragment.storiesAdapter.submitStories(ArrayList(stories.toMutableList()))
                                }
                            }
                            // Open the stories holding the requested story, only once
                            val storyId = fragment.storyIdToOpen
                            // storyOpened makes this fire only on the first success with a
                            // positive storyIdToOpen and a non-empty stories list, however many
                            // successes the observer sees.
                            if (storyId != null && storyId > 0 && stories.isNotEmpty() && !fragment.storyOpened) {
                                fragment.storyOpened = true
                                // Finds the group whose lastStories contains the id. With id 42 in
                                // the third group the viewer opens at index 2, and an id found in
                                // no group opens index 0.
                                val index = stories.indexOfFirst { story ->
                                    story.lastStories.any { item -> item.id == storyId }
                                }
                                fragment.openStories(if (index < 0) 0 else index, stories.toTypedArray())
                            }
                        }
                        // Posts are submitted whether or not the response had stories.
                        fragment.submitPosts(result.posts)

                        fragment.hasLoaded = true
                    }

                    Status.LOADING -> {
                        // Loading for this kind resets loadingFlag and hides the error without
                        // showing the spinner.
                        fragment.loadingFlag = false
                        iTemListener.setErrorVisible(false)
                        iTemListener.refresh()
                    }

                    Status.ERROR -> {
                        iTemListener.clearItems()
                        iTemListener.setLoading(false)
                        iTemListener.setErrorVisible(true)
                        iTemListener.refresh()
                    }
                }
            }

            2 -> {
                val resource = value as Resource<*>
                val iTemListener = fragment.itemListener
                when (resource.status) {
                    Status.SUCCESS -> {
                        val result = resource.data as SocialCommunityResponse?
                        result ?: return

                        // This kind does not drive the listener's loading or error state directly.
                        // Callback kinds 2, 3 and 4 handle success, loading and error, and a null
                        // response returns before kind 2 is added.
                        iTemListener.addCallback(CommunityStateCallback(fragment, 2))
                        fragment.submitPosts(result.posts)
                    }

                    Status.LOADING -> {
                        iTemListener.addCallback(CommunityStateCallback(fragment, 3))
                        fragment.loadingFlag = false
                    }

                    Status.ERROR -> {
                        iTemListener.addCallback(CommunityStateCallback(fragment, 4))
                    }
                }
            }

            else -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Only a non-null body ends the loading; a success with no body leaves the
                        // fragment loading.
                        val result = resource.data as ResponseBody?
                        result ?: return
                        fragment.setLoading(false)
                    }

                    Status.LOADING -> {
                        fragment.itemListener.setLoading(true)
                    }

                    Status.ERROR -> {
                        fragment.itemListener.setLoading(false)
                        // The error appears as a dialog anchored to the main screen's bottom
                        // navigation when that exists, with the action built from
                        // KoinModuleInit(0).
                        val message = fragment.getString(R.string.api_error_social_profile)
                        DialogUtils.showMessage(
                            fragment.itemListener,
                            message,
                            { KoinModuleInit(0)(it) },
                            (fragment.parentMainFragment)?.getMainBinding()?.bottomNavigation
                        )
                    }
                }
            }
        }
    }
}
