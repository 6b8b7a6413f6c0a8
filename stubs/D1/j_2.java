// Stands in for Compose runtime's shrunk OperationArgContainer (j_2): e reads an int parameter,
// f an object parameter.
package D1;

public interface j_2 {
    int e(int parameter);

    Object f(int parameter);
}
