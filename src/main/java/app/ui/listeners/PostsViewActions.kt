/*
 * Callback whose kind selects one owner action: 0 sends the argument, cast to PostsViewRequest, to
 * the repository; 1, 2 and any other call load, refresh or fetch on source.
 */
package app.ui.listeners

import kotlin.Function1 as Callback2

import com.garreno.persistence.model.PostsViewRequest

class PostsViewActions(private val owner: PostsViewModel, private val kind: Int) : Callback2<Any?, Any?> {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> owner.repository.viewPosts(o as PostsViewRequest)
        1 -> owner.source.load()
        2 -> owner.source.refresh()
        else -> owner.source.fetch()
    }
}
