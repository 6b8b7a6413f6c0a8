// View binding of a product card of a home row (card, image and the no-access mask over it);
// ContentListAdapter looks the views up itself and builds it with the public constructor.
package app.bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomButtonBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final View card;

  @NonNull
  public final View iconView;

  @NonNull
  public final View noAccessMask;

  public final int kind;

  public CustomButtonBinding(@NonNull View root, @NonNull View card, @NonNull View iconView,
      @NonNull View noAccessMask, int kind) {
    this.root = root;
    this.card = card;
    this.iconView = iconView;
    this.noAccessMask = noAccessMask;
    this.kind = kind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
