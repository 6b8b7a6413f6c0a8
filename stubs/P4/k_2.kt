// Stand-in for the minified library value P4.k_2, handed to X4.h_2.r().
package P4

class k_2
