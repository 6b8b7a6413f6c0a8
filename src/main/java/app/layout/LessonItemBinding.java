// View binding of a lesson row (layout 2131558722, a ConstraintLayout root); MultiViewTypeAdapter
// looks the views up itself and builds it with the public constructor.
package app.layout;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds references to one lesson row's views so the adapter can bind data without looking them up
 * again.
 */
public final class LessonItemBinding implements ViewBinding {
  @NonNull
  public final View root;
  @NonNull
  public final View aiDescription;
  @NonNull
  public final View description;
  @NonNull
  public final View thumb;
  @NonNull
  public final View meta;
  @NonNull
  public final View title;
  @NonNull
  public final View gamificationInfo;
  @NonNull
  public final View typeIcon;
  /**
   * Stored as given; nothing in this class reads it.
   */
  public final int kind;

  public LessonItemBinding(@NonNull View root, @NonNull View aiDescription, @NonNull View description,
      @NonNull View thumb, @NonNull View meta, @NonNull View title, @NonNull View gamificationInfo,
      @NonNull View typeIcon, int kind) {
    this.root = root;
    this.aiDescription = aiDescription;
    this.description = description;
    this.thumb = thumb;
    this.meta = meta;
    this.title = title;
    this.gamificationInfo = gamificationInfo;
    this.typeIcon = typeIcon;
    this.kind = kind;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root given to the constructor, which users of a ViewBinding treat as the whole
    // row's view.
    return root;
  }
}
