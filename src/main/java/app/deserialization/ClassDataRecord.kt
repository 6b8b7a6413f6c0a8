package app.deserialization

/** The serialized metadata of one Kotlin class, as a class data source finds it. */
interface ClassDataRecord
