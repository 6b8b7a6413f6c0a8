package app.deserialization

import app.names.ClassIdentifier

/** Finds the serialized data of a class by its id. */
interface ClassDataSource {
    /** The data of [classId], or null when this source has none for it. */
    fun findClassData(classId: ClassIdentifier): ClassDataRecord?
}
