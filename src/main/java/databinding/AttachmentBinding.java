package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ortiz.touchview.TouchImageView;

/**
 * Binding of a PDF page item (layout item_pdf_page, kind 14): the zoomable page image is both the
 * root and imageView.
 */
public final class AttachmentBinding implements ViewBinding {
  @NonNull
  public final TouchImageView root;

  @NonNull
  public final TouchImageView imageView;

  public final int kind;

  public final boolean attached;

  public AttachmentBinding(@NonNull TouchImageView root, int kind, @NonNull View imageView,
      boolean attached) {
    this.root = root;
    this.kind = kind;
    this.imageView = (TouchImageView) imageView;
    this.attached = attached;
  }

  @Override
  @NonNull
  public TouchImageView getRoot() {
    return root;
  }
}
