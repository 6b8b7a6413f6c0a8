// View binding of a poll option row (layout 2131558715, a ConstraintLayout root holding the
// description); MultiTypeAdapter looks the view up itself and builds it with the public constructor.
package shared;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
  public final int kind;
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final AppCompatTextView description;

  public EmptyStateBinding(int kind, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView description) {
    this.kind = kind;
    this.root = root;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
