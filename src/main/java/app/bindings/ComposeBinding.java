// View binding of item_home_category_compose.xml, whose root is the ComposeView itself; the
// adapter builds it with the public constructor.
package app.bindings;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeBinding implements ViewBinding {
  @NonNull
  public final ComposeView root;

  @NonNull
  public final ComposeView composeView;

  public ComposeBinding(@NonNull ComposeView root, @NonNull ComposeView composeView) {
    this.root = root;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return root;
  }
}
