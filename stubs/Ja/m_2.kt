// Stand-in for kotlin-reflect's minified KClassValue.Value.NormalClass (Ja.m_2): a class literal's value.
package Ja

class m_2(val value: f_2)
