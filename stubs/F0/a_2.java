// Stands in for Compose runtime's shrunk slot-table Anchor (a_2): a is its location, negative when
// counted back from the end of the table.
package F0;

public final class a_2 {
    public int a;

    public a_2(int location) {
        this.a = location;
    }
}
