// View binding of lesson_item.xml (a lesson card of a home row); ContentListAdapter looks the
// views up itself and builds it with the public constructor.
package app.common;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LessonItemBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final View card;

  @NonNull
  public final View checkIcon;

  @NonNull
  public final View iconView;

  @NonNull
  public final View progressSeen;

  @NonNull
  public final View statusIcon;

  @NonNull
  public final View subtitle;

  @NonNull
  public final View title;

  public final int kind;

  public LessonItemBinding(@NonNull View root, @NonNull View card, @NonNull View checkIcon,
      @NonNull View iconView, @NonNull View progressSeen, @NonNull View statusIcon,
      @NonNull View subtitle, @NonNull View title, int kind) {
    this.root = root;
    this.card = card;
    this.checkIcon = checkIcon;
    this.iconView = iconView;
    this.progressSeen = progressSeen;
    this.statusIcon = statusIcon;
    this.subtitle = subtitle;
    this.title = title;
    this.kind = kind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
