package app.reflect2;

public interface AnnotationVisitorBase {
    /**
     * Returns the visitor that receives this annotation's arguments.
     */
    AnnotationArgumentVisitor visitAnnotation(Ea.b_2 classId, ka.a_2 source);
    void visitEnd();
}
