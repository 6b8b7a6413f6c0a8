package app.reflect2;

/**
 * Visitor for the elements of an array argument of an annotation.
 */
public interface ArrayArgumentVisitor {

    /**
     * Unlike the argument visitor, element callbacks take no name.
     */
    AnnotationArgumentVisitor visitAnnotation(Ea.b_2 annotationClassId);

    void visitConstant(Object value);

    void visitEnum(Ea.b_2 enumClassId, Ea.f_2 enumEntryName);

    void visitClass(Ja.f_2 value);

    void visitEnd();
}
