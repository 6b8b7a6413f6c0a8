package futures

import com.google.common.util.concurrent.ListenableFuture

/**
 * The future of several futures' values, as a list.
 */
class ListFuture(private val future: ListenableFuture<List<Any?>>) : ListenableFuture<List<Any?>> by future
