// View binding of a highlights pager page (layouts 2131558692 with a CoordinatorLayout root and
// AppCompatButtons, 2131558693 with a ConstraintLayout root and MaterialButtons); HighlightAdapter
// looks the views up itself and builds it with the public constructor.
package binding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class ItemHighlightBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final AppCompatButton lastButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ItemHighlightBinding(@NonNull ViewGroup rootView, @NonNull AppCompatButton firstButton,
      @NonNull ImageView coverImg, @NonNull AppCompatButton lastButton, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.coverImg = coverImg;
    this.lastButton = lastButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }
}
