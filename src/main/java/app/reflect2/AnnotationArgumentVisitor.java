/*
 * Callback interface for annotation arguments. Each method gets the argument name, and nested
 * annotations and arrays are handed back as further visitors for their contents.
 */
package app.reflect2;

/**
 * Visitor for the arguments of an annotation.
 */
public interface AnnotationArgumentVisitor {

    /**
     * Returns the visitor that receives the arguments of a nested annotation of the given class.
     */
    AnnotationArgumentVisitor visitAnnotation2(kotlin.reflect.jvm.internal.impl.name.ClassId annotationClassId, kotlin.reflect.jvm.internal.impl.name.Name name);

    void visitConstant2(kotlin.reflect.jvm.internal.impl.name.Name name, Object value);

    ArrayArgumentVisitor visitArray(kotlin.reflect.jvm.internal.impl.name.Name name);

    void visitEnum2(kotlin.reflect.jvm.internal.impl.name.Name name, kotlin.reflect.jvm.internal.impl.name.ClassId enumClassId, kotlin.reflect.jvm.internal.impl.name.Name enumEntryName);

    void visitClassLiteral(kotlin.reflect.jvm.internal.impl.name.Name name, kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue value);

    void visitEnd();
}
