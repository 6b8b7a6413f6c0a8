// Stands in for the minified library interface F2.b_2 (not identified; handler.NoOpHandler implements
// it and no code calls a member of it).
package F2;

public interface b_2 {
}
