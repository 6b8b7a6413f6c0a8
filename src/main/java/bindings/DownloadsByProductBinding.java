// View binding of a poll result row (layout 2131558716, a MaterialCardView root: the bar of the
// choice's percentage, the voted mark, the description and the label); MultiTypeAdapter looks the
// views up itself and builds it with the public constructor.
package bindings;

import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class DownloadsByProductBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;
  @NonNull
  public final ProgressBar choicePercent;
  @NonNull
  public final AppCompatImageView imgVoted;
  @NonNull
  public final AppCompatTextView description;
  @NonNull
  public final AppCompatTextView label;
  public final int kind;

  public DownloadsByProductBinding(@NonNull MaterialCardView root, @NonNull ProgressBar choicePercent,
      @NonNull AppCompatImageView imgVoted, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView label, int kind) {
    this.root = root;
    this.choicePercent = choicePercent;
    this.imgVoted = imgVoted;
    this.description = description;
    this.label = label;
    this.kind = kind;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }
}
