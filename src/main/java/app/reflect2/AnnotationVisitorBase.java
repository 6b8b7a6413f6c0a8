/*
 * Receives each annotation by class id and source, returning a visitor for its arguments.
 */
package app.reflect2;

public interface AnnotationVisitorBase {
    AnnotationArgumentVisitor visitAnnotation(kotlin.reflect.jvm.internal.impl.name.ClassId classId, kotlin.reflect.jvm.internal.impl.descriptors.SourceElement source);
    void visitEnd();
}
