package app.reflect2

import app.core.wrapper.AbstractAdapter

/**
 * The adapter role that collects one annotation's arguments by name; AbstractAdapter's visitor
 * callbacks put each argument's constant into [entries].
 */
abstract class AnnotationCollector(value: Any?, kind: Int) : AbstractAdapter(value, kind) {
    val entries: HashMap<Ea.f_2, Any?> = HashMap()
}
