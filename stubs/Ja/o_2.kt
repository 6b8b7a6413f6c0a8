// Stand-in for kotlin-reflect's minified KClassValue (Ja.o_2): the constant of a class literal argument.
package Ja

class o_2(val value: m_2)
