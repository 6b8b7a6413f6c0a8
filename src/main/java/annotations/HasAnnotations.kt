package annotations

import app.annotations.AnnotationSet

/** A declaration that carries annotations. */
interface HasAnnotations {
    val annotations: AnnotationSet
}
