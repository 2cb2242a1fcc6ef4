// Stands in for Coil 3's Image (coil3.Image; Coil 3 isn't served).
package z3

interface i_2
