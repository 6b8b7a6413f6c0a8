// Stands in for the country-code picker's CCPColors (com.simon.xmaterialccp.data, shrunk to x9.a_2;
// the library is not served). The picker stand-in draws in the theme's colours, so no caller reads
// a member.
package x9

class a_2
