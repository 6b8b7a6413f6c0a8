// View binding of a home tag row (layout 2131558698, a TextView root that is also the tag's name);
// MultiTypeAdapter inflates the layout itself and builds it with the public constructor.
package shared;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final TextView root;
  @NonNull
  public final TextView tagName;

  public ToolbarBinding(@NonNull TextView root, @NonNull TextView tagName) {
    this.root = root;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }
}
