// View binding of item_horizontal_recyclerview.xml, whose root is the RecyclerView itself; the
// adapter builds it with the public constructor.
package app.bindings;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView recycler;

  public EmptyStateBinding(@NonNull RecyclerView root, @NonNull RecyclerView recycler) {
    this.root = root;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }
}
