/*
 * Runs one of many unrelated actions from a single Runnable, picked by the integer kind, with
 * target and argument cast to whatever that branch expects. The branches cover several areas:
 * notification navigation in MainFragment, a strict-mode penalty that logs and rethrows, delivery
 * of image-capture results, surface and texture setup for a processing pipeline, community tag and
 * post list updates, passing cancellation between futures, and video source state changes. Several
 * branches build a new TaskRunnable and hand it to an executor or a view's post queue, so one
 * action continues later as another kind: 5 leads to 6, 7 or 8; 7 leads to 11; 8 leads to 10; and
 * 26 leads to 16. If the kind and its operands do not match, the cast fails with
 * ClassCastException when the task runs.
 */
package app.tasks

import D.D_2
import D.G_2
import D.J_2
import D.V_2
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.widget.ImageView
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.O_2
import androidx.camera.video.VideoOutput.SourceState
import androidx.core.os.bundleOf
import androidx.fragment.app.strictmode.Violation
import app.community.callbacks.KoinModuleInit
import app.community.callbacks.PostViewHolder
import app.community.tags.PrivateTagViewHolder
import app.community.tags.TagViewHolder
import app.dispatch.DispatchTask
import app.util2.loadImage
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.certificates.CertificatesFragment
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.app.ui.main.community.CommunityFragment
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.app.utils.navigation.NavigationResult
import com.garreno.persistence.model.CommunityRequest
import com.garreno.persistence.model.CommunityTag
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.NotificationDirection
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.Product
import com.google.android.material.transition.MaterialSharedAxis
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/** Runnable whose action is selected by [kind]; [target] and [argument] are the operands of that action. */
class TaskRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        // Each run performs exactly one branch, and every kind outside 0..28 falls to the final
        // else branch.
        when (kind) {
            0 -> {
                val direction = target as NotificationDirection
                // If reading or converting the screen throws, the action returns before any
                // navigation and before the event is reset.
                val screen = try {
                    direction.screen?.toString()
                } catch (ignored: Exception) {
                    return
                }
                val mainFragment = argument as MainFragment
                try {
                    // A null or unrecognised screen matches no branch, but the activity's
                    // direction event is still reset below.
                    when (screen) {
                        "post" -> {
                            // Only the id is passed, so every other Post field keeps its
                            // constructor default.
                            val post = Post(id = direction.id)
                            // A missing comment_id is passed as -1, and the "comment" branch below
                            // behaves exactly the same.
                            mainFragment.openPostComments(post, direction.comment_id ?: -1)
                        }
                        "comment" -> {
                            val post = Post(id = direction.id)
                            mainFragment.openPostComments(post, direction.comment_id ?: -1)
                        }
                        "lesson" -> {
                            val lesson = Lesson(id = direction.id)
                            mainFragment.openLessonScreen(lesson)
                        }
                        "product" -> {
                            val product = Product(id = direction.id)
                            mainFragment.openProductDetail(product)
                        }
                        "live" -> {
                            val post = Post(id = direction.id)
                            // The main tab switch and the delayed open happen only when
                            // redirectToLoginIfNeeded returns false.
                            if (!MainFragment.redirectToLoginIfNeeded(mainFragment)) {
                                MainFragment.navigateToMainTab(mainFragment)
                                val bundle = bundleOf("post" to post)
                                val handler = mainFragment.mainHandler2
                                // Removing every pending callback and message on this handler
                                // first means that live directions arriving in quick succession
                                // leave only the latest scheduled open, which runs 600 ms later.
                                handler.removeCallbacksAndMessages(null)
                                handler.postDelayed(MainFragmentNavigationTask(mainFragment, bundle, 1), 600L)
                            }
                        }
                        "story" -> {
                            val bundle = Bundle()
                            // story_id is put in the bundle only for a non-null id, so a story
                            // direction without an id navigates with an empty bundle.
                            if (direction.id != null) {
                                bundle.putInt("story_id", direction.id!!)
                            }
                            MainFragment.navigateToMainTab(mainFragment, resetStack = true, args = bundle, navigate = true)
                        }
                    }
                    // After any handled or unmatched screen, notificationDirectionEvent is set to
                    // null; every exception in this block, including one from requireActivity, is
                    // swallowed.
                    val mainActivity = mainFragment.requireActivity() as MainActivity?
                    mainActivity?.notificationDirectionEvent?.value = null
                } catch (ignored: Exception) {
                }
            }
            1 -> {
                // Logs the violation under the fragment name held in target, then rethrows the
                // same Violation, so this kind always ends by throwing on the running thread.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (target as String), argument as Violation)
                throw argument
            }
            // Kinds 2 to 4 each forward one operand to a single method of the other operand and do
            // nothing more.
            2 -> {
                (argument as O_2<K6.u_2>).b(target as K6.u_2)
            }
            3 -> {
                (argument as O_2<G_2>).b(target as G_2)
            }
            4 -> {
                (target as J_2).a(argument as V_2)
            }
            5 -> {
                // Processing runs on the current thread, while the outcome is handed to the
                // executor from com.bumptech.glide.c_2.C() as kind 6, 7 or 8.
                val processingNode = target as E.m_2
                val request = argument as E.e_2
                val requestCallback = request.a
                try {
                    // A null requestCallback.a selects d and kind 6; otherwise e is called and its
                    // result goes out as kind 7.
                    if (requestCallback.a == null) {
                        com.bumptech.glide.c_2.C().execute(TaskRunnable(6, requestCallback, processingNode.d(request)))
                    } else {
                        com.bumptech.glide.c_2.C().execute(TaskRunnable(7, requestCallback, processingNode.e(request)))
                    }
                } catch (e: ImageCaptureException) {
                    // No failure escapes: an ImageCaptureException passes through unchanged, while
                    // OutOfMemoryError and other RuntimeExceptions are wrapped with ERROR_UNKNOWN
                    // and a message, and all of them go out as kind 8.
                    com.bumptech.glide.c_2.C().execute(TaskRunnable(8, requestCallback, e))
                } catch (e: OutOfMemoryError) {
                    com.bumptech.glide.c_2.C().execute(TaskRunnable(8, requestCallback, ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Processing failed due to low memory.", e)))
                } catch (e: RuntimeException) {
                    com.bumptech.glide.c_2.C().execute(TaskRunnable(8, requestCallback, ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Processing failed.", e)))
                }
            }
            6 -> {
                // Kinds 6, 7 and 8 share one pattern: after H.r_2.d(), a request whose g flag is
                // set is skipped silently. Otherwise c.b.isDone is checked with the message about
                // call order, a() is called, and the result is passed on through the executor in
                // callbacks.b.
                val captureRequest = (target as E.n_2).f
                H.r_2.d()
                if (!captureRequest.g) {
                    g2.g_2.g(captureRequest.c.b.isDone, "onImageCaptured() must be called before onFinalResult()")
                    captureRequest.a()
                    val callbacks = captureRequest.a
                    // Kind 6 calls c directly inside a lambda, so a null c throws
                    // NullPointerException on the executor's thread.
                    callbacks.b.execute { callbacks.c!!.c(argument as D_2) }
                }
            }
            7 -> {
                val captureRequest = (target as E.n_2).f
                H.r_2.d()
                if (!captureRequest.g) {
                    g2.g_2.g(captureRequest.c.b.isDone, "onImageCaptured() must be called before onFinalResult()")
                    captureRequest.a()
                    val callbacks = captureRequest.a
                    val image = argument as h6.a_2
                    // Kind 7 passes the image on as kind 11, which looks up the callback on that
                    // executor.
                    callbacks.b.execute(TaskRunnable(11, callbacks, image))
                }
            }
            8 -> {
                val captureRequest = (target as E.n_2).f
                H.r_2.d()
                if (!captureRequest.g) {
                    g2.g_2.g(captureRequest.c.b.isDone, "onImageCaptured() must be called before onFinalResult()")
                    captureRequest.a()
                    // Kind 8 calls H.r_2.d() a second time before handing the exception on as kind
                    // 10.
                    H.r_2.d()
                    val callbacks = captureRequest.a
                    val exception = argument as ImageCaptureException
                    callbacks.b.execute(TaskRunnable(10, callbacks, exception))
                }
            }
            9 -> {
                (target as E.s_2).e.remove(argument as E.p_2)
            }
            10 -> {
                // A null c is reported as an IllegalStateException carrying the one-callback
                // message, and the failure is not delivered.
                val callbacks = target as E.f_2
                val callback = callbacks.c
                if (callback == null) {
                    throw IllegalStateException("One and only one callback is allowed.")
                }
                callback.a(argument as ImageCaptureException)
            }
            11 -> {
                // Unlike kind 10, a null c here fails the !! check with NullPointerException.
                val callbacks = target as E.f_2
                val callback = callbacks.c
                callback!!
                callback.b(argument as h6.a_2)
            }
            12 -> {
                (target as CertificatesFragment).adapter.selectUuid(argument as String, true)
            }
            13 -> {
                // The scale type is set to FIT_CENTER before the post's image string is loaded; a
                // null binding throws.
                val postImage = (target as PostViewHolder).binding!!.mediaImage
                postImage.scaleType = ImageView.ScaleType.FIT_CENTER
                loadImage(postImage, (argument as Post).image.toString(), placeholder = 2131231627)
            }
            // Runs the given callback first. It then inserts the header adapter at position 0 only
            // when the view model has tags and the concat adapter does not already contain it, so
            // repeated runs add it at most once.
            14 -> {
                (target as () -> Unit).invoke()
                val communityFragment = argument as CommunityFragment
                if (communityFragment.viewModel.tags.isNotEmpty() && communityFragment.concatAdapter?.adapters?.contains(communityFragment.headerAdapter) != true) {
                    // With a null concatAdapter the safe call skips the insert without evaluating
                    // headerAdapter!!.
                    communityFragment.concatAdapter?.addAdapter(0, communityFragment.headerAdapter!!)
                }
            }
            // The IntRef is read when the task runs, so the callback receives the value current at
            // that moment rather than the value when the task was scheduled.
            15 -> {
                (target as (Int) -> Unit).invoke((argument as Ref.IntRef).element)
            }
            16 -> {
                // Clears the shown items and requests posts for the tag's id, passing 0 as the
                // first request argument.
                val communityFragment: BaseCommunityFragment = target as CommunityFragment
                communityFragment.clearItems()
                communityFragment.viewModel.loadPosts(CommunityRequest(0, (argument as CommunityTag).id))
            }
            17 -> {
                val processor = target as O.i_2
                val surfaceOutput = argument as O.r_2
                val executor = processor.c
                // The executor, close listener and flag are exchanged under the lock held in
                // surfaceOutput.a, so they stay consistent with other code locking the same
                // object.
                val closeListener = E.h_2(2, processor, surfaceOutput)

                val closeRequested: Boolean
                synchronized(surfaceOutput.a) {
                    surfaceOutput.g = executor
                    surfaceOutput.f = closeListener
                    closeRequested = surfaceOutput.i
                }
                // If the flag read under the lock was set, b() is called right away, outside the
                // lock.
                if (closeRequested) {
                    surfaceOutput.b()
                }

                val surface = surfaceOutput.b
                val renderer = processor.a
                renderer.d(true)
                renderer.c()
                val outputSurfaces = renderer.b
                // A surface is registered in renderer.b only once; an existing entry keeps its
                // value. processor.i then maps the output to that surface.
                if (!outputSurfaces.containsKey(surface)) {
                    outputSurfaces[surface] = O.k_2.t
                }
                processor.i[surfaceOutput] = surface
            }
            18 -> {
                (target as O.i_2).p.add(argument as O.a_2)
            }
            19 -> {
                val processor = target as O.i_2
                // Increments j, runs d(true) and c() on processor.a, then builds a SurfaceTexture
                // on its texture id i.
                processor.j++
                processor.a.d(true)
                processor.a.c()
                val texture = SurfaceTexture(processor.a.i)
                val surfaceRequest = argument as V_2
                // The buffer size comes from the request's b dimensions; for example, 1920x1080
                // gives a 1920x1080 default buffer.
                texture.setDefaultBufferSize(surfaceRequest.b.width, surfaceRequest.b.height)
                val surface = Surface(texture)
                val resultListener = O.h_2(processor, texture, surface)
                surfaceRequest.b(surface, processor.c, resultListener)
                // The frame listener is registered last, with callbacks delivered through the
                // Handler in processor.d.
                texture.setOnFrameAvailableListener(processor, processor.d)
            }
            20 -> {
                val surfaceOutput = target as O.r_2
                ((argument as AtomicReference<*>).get() as androidx.core.util.Consumer<D.g_2>).accept(D.g_2(surfaceOutput))
            }
            21 -> {
                val value = (target as P2.s_2).g()
                (argument as n3.e_2).a(value)
            }
            22 -> {
                // Cancellation passes one way only: a cancelled settable future cancels the other
                // future without interrupting it; otherwise nothing happens.
                if ((target as SettableFuture<*>).isCancelled) {
                    (argument as ListenableFuture<*>).cancel(false)
                }
            }
            23 -> {
                val wrapper = target as P4.t_2
                val listenableFuture = argument as ListenableFuture<*>
                // Here the cancel allows interruption, and it happens only when t0.a is a Z4.a_2.
                if (wrapper.t0.a is Z4.a_2) {
                    listenableFuture.cancel(true)
                }
            }
            24 -> {
                // Scrolls to position 1 only when target is null; any non-null Int leaves the list
                // where it is.
                if ((target as Int?) == null) {
                    (argument as PostDetailFragmentV2).getBinding().recyclerView.scrollToPosition(1)
                }
            }
            25 -> {
                ((target as Q4.d_2).c as X4.h_2).r(argument as P4.k_2, 3)
            }
            26 -> {
                val tagViewHolder = target as TagViewHolder
                // Does nothing when the holder has no community fragment.
                tagViewHolder.communityFragment?.let { communityFragment ->
                    tagViewHolder.bindingAdapterPosition
                    val communityTag = argument as CommunityTag
                    communityFragment.selectedTag = communityTag
                    // selectTagById receives a KoinModuleInit(6) invoke as its callback.
                    communityFragment.selectTagById(communityTag.id, KoinModuleInit(6)::invoke)
                    communityFragment.viewModel.posts.clear()
                    val postsAdapter = communityFragment.postsAdapter
                    val items = postsAdapter.items
                    // The count is taken before clear() because the removal notice needs the
                    // number of items removed; for example, 12 items produce
                    // notifyItemRangeRemoved(0, 12).
                    val itemCount = items.size
                    items.clear()
                    postsAdapter.notifyItemRangeRemoved(0, itemCount)
                    // Kind 16 runs once the recycler processes the posted runnable; it clears the
                    // items again and requests posts for this tag.
                    communityFragment.communityBinding.recycler.post(TaskRunnable(16, communityFragment, communityTag))
                }
            }
            27 -> {
                val privateTagViewHolder = target as PrivateTagViewHolder
                privateTagViewHolder.communityFragment?.let { communityFragment ->
                    privateTagViewHolder.bindingAdapterPosition
                    val communityTag = argument as CommunityTag
                    // The pending navigation result is dropped only for a tag that has an id.
                    if (communityTag.id != null) {
                        // Drops any pending navigation result so it is not delivered again
                        communityFragment.getNavController().currentBackStackEntry?.savedStateHandle
                            ?.remove<NavigationResult>("navigation_result")
                    }
                    // Z-axis exit (forward) and reenter (backward) transitions of 600 ms each are
                    // set before openTag, so this navigation uses them.
                    val exitAxis = MaterialSharedAxis(MaterialSharedAxis.Z, true)
                    exitAxis.setDuration(600L)
                    communityFragment.exitTransition = exitAxis
                    val reenterAxis = MaterialSharedAxis(MaterialSharedAxis.Z, false)
                    reenterAxis.setDuration(600L)
                    communityFragment.reenterTransition = reenterAxis
                    val tagAdapter = communityFragment.tagAdapter
                    tagAdapter?.let { adapter ->
                        val tags = adapter.currentList.toMutableList()
                        val matchingTag = tags.find { item -> (item as CommunityTag).id == communityTag.id }
                        (matchingTag as CommunityTag?)?.badgeNotification = false
                        adapter.submitList(tags)
                    }
                    communityFragment.openTag(communityTag, false)
                }
            }
            28 -> {
                val recorder = target as androidx.camera.video.h_2
                val previousState = recorder.W
                val newState = argument as SourceState
                // The new state is always stored, but it is acted on only when it differs from the
                // previous state.
                recorder.W = newState
                if (previousState != newState) {
                    D.c_2.s("Recorder", "Video source has transitioned to state: $newState")
                    if (newState == SourceState.INACTIVE) {
                        // On INACTIVE with a null z, s(false) is called. Otherwise Y is set, and a
                        // recording whose p flag is false is passed to q with 4.
                        if (recorder.z == null) {
                            recorder.s(false)
                        } else {
                            recorder.Y = true
                            val recording = recorder.o
                            if (recording != null && !recording.p) {
                                recorder.q(recording, 4, null)
                            }
                        }
                    } else if (newState == SourceState.ACTIVE_NON_STREAMING) {
                        val pendingFuture = recorder.X_3
                        // cancel(false) returns true only if the future had not already completed
                        // or been cancelled, so the static p runs on the encoder only after such a
                        // successful cancel.
                        if (pendingFuture != null && pendingFuture.cancel(false)) {
                            val encoder = recorder.D_3
                            if (encoder != null) {
                                androidx.camera.video.h_2.p(encoder)
                            }
                        }
                    }
                } else {
                    D.c_2.s("Recorder", "Video source transitions to the same state: $newState")
                }
            }
            else -> {
                // Any other kind wraps the task in DispatchTask with 15 and runs it on the
                // recorder's d executor.
                val recorder = target as androidx.camera.video.h_2
                val task = argument as Z.n_2
                recorder.d.execute(DispatchTask(task, 15))
            }
        }
    }
}
