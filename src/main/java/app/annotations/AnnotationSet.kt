package app.annotations

/** The annotations a declaration carries, as copied onto a declaration by a copy builder. */
interface AnnotationSet
