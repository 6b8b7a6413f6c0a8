// View binding of an attachment row (layout 2131558671, a ConstraintLayout root holding the title);
// MultiViewTypeAdapter looks the views up itself and builds it with the public constructor.
package app.widgets;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AttachmentBinding implements ViewBinding {
  @NonNull
  public final View container;
  public final int kind;
  @NonNull
  public final View title;
  public final boolean flag;

  public AttachmentBinding(@NonNull View container, int kind, @NonNull View title, boolean flag) {
    this.container = container;
    this.kind = kind;
    this.title = title;
    this.flag = flag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }
}
