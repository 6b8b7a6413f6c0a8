package app.reflect2;

/**
 * Visitor for the elements of an array argument of an annotation.
 */
public interface ArrayArgumentVisitor {

    /**
     * Unlike the argument visitor, element callbacks take no name.
     */
    AnnotationArgumentVisitor visitAnnotation(kotlin.reflect.jvm.internal.impl.name.ClassId annotationClassId);

    void visitConstant(Object value);

    void visitEnum(kotlin.reflect.jvm.internal.impl.name.ClassId enumClassId, kotlin.reflect.jvm.internal.impl.name.Name enumEntryName);

    void visitClass(kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue value);

    void visitEnd();
}
