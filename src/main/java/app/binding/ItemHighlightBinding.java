// View binding of a related-item row of the lesson screen (layout 2131558703, a ConstraintLayout
// root); MultiViewTypeAdapter looks the views up itself and builds it with the public constructor.
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHighlightBinding implements ViewBinding {
  @NonNull
  public final View root;
  @NonNull
  public final View actionButton;
  @NonNull
  public final View imageCard;
  @NonNull
  public final View image;
  @NonNull
  public final View firstText;
  @NonNull
  public final View secondText;

  public ItemHighlightBinding(@NonNull View root, @NonNull View actionButton, @NonNull View imageCard,
      @NonNull View image, @NonNull View firstText, @NonNull View secondText) {
    this.root = root;
    this.actionButton = actionButton;
    this.imageCard = imageCard;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
