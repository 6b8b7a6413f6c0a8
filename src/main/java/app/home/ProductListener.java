/*
 * A callback for clicks on a Product that also supplies a title string.
 */
package app.home;

import com.garreno.persistence.model.Product;

public interface ProductListener {
    String getTitle();

    void onProductClick(Product product);
}
