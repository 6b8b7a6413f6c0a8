// View binding of a product card on the downloads screen (layout 2131558688, a MaterialCardView
// root); MultiViewTypeAdapter looks the views up itself and builds it with the public constructor.
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DownloadsByProductBinding implements ViewBinding {
  @NonNull
  public final View card;
  @NonNull
  public final View count;
  @NonNull
  public final View productImg;
  @NonNull
  public final View name;
  @NonNull
  public final View divider;
  public final int kind;

  public DownloadsByProductBinding(@NonNull View card, @NonNull View count, @NonNull View productImg,
      @NonNull View name, @NonNull View divider, int kind) {
    this.card = card;
    this.count = count;
    this.productImg = productImg;
    this.name = name;
    this.divider = divider;
    this.kind = kind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return card;
  }
}
