// View binding shared by several two-view rows (a root and two child views), told apart by kind:
// 6 is a home category title row (subtitle, title), 7 a user row (avatar, verified badge). The adapters look the views up themselves and
// build it with the public constructor.
package app.sheet;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetItemBinding implements ViewBinding {
  @NonNull
  public final View root;

  public final int kind;

  @NonNull
  public final View subtitle;

  @NonNull
  public final View title;

  public BottomSheetItemBinding(@NonNull View root, int kind, @NonNull View subtitle,
      @NonNull View title) {
    this.root = root;
    this.kind = kind;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Kind 7: the user's avatar (held in subtitle). */
  @NonNull
  public View getUserAvatar() {
    return subtitle;
  }

  /** Kind 7: the verified badge (held in title). */
  @NonNull
  public View getVerifiedIcon() {
    return title;
  }
}
