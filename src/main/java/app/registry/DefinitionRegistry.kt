/*
 * Holds definition factories keyed by an index string built from each definition's b, c and a
 * values. Each registry gets a random UUID at construction, and equality and hashing use only that
 * id, so two registries with the same contents are never equal.
 */
package app.registry

import factory.DefinitionFactory
import mapping.MappingKeys
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

class DefinitionRegistry(val root: Boolean) {
    val id = UUID.randomUUID().toString()

    val definitions = HashMap<String, DefinitionFactory>()
    val resolvedKeys = HashSet<Any>()
    val pendingInstances = HashSet<Any>()
    val scopeLinks = arrayListOf<Any>()

    /**
     * A factory whose key matches one already registered replaces the earlier factory without any
     * warning.
     */
    fun register(factory: DefinitionFactory) {
        val definition = factory.definition
        val mapping = MappingKeys.indexKey(definition.b, definition.c, definition.a)
        definitions[mapping] = factory
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DefinitionRegistry

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
