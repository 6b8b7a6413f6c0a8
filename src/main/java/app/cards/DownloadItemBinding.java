// View binding shared by two card rows of MultiViewTypeAdapter: a downloaded lesson (layout
// 2131558689) and a notification (layout 2131558713). Each field holds the view of the same place
// in both rows, so the names give both meanings. Built with the public constructor.
package app.cards;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DownloadItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;
  @NonNull
  public final View icon;
  @NonNull
  public final View imageCard;
  @NonNull
  public final View imageOrMessage;
  @NonNull
  public final View metaOrImage;
  @NonNull
  public final View nameOrUnreadIcon;
  @NonNull
  public final View progress;
  @NonNull
  public final View dividerOrAgo;
  @NonNull
  public final View typeIconOrTitle;

  public DownloadItemBinding(@NonNull View rootView, @NonNull View icon, @NonNull View imageCard,
      @NonNull View imageOrMessage, @NonNull View metaOrImage, @NonNull View nameOrUnreadIcon,
      @NonNull View progress, @NonNull View dividerOrAgo, @NonNull View typeIconOrTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageCard = imageCard;
    this.imageOrMessage = imageOrMessage;
    this.metaOrImage = metaOrImage;
    this.nameOrUnreadIcon = nameOrUnreadIcon;
    this.progress = progress;
    this.dividerOrAgo = dividerOrAgo;
    this.typeIconOrTitle = typeIconOrTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
