// Stand-in for kotlin-reflect's minified AbstractAnnotationArgumentVisitor (B6.h_2): the base of the
// visitors that collect one annotation's arguments.
package B6

abstract class h_2 : xa.o_2
