// Stand-in for kotlin-reflect's minified EnumValue (Ja.h_2): the constant of an enum entry argument.
package Ja

class h_2(val enumClassId: Ea.b_2, val enumEntryName: Ea.f_2)
