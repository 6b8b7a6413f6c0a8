// Generated from layout layout_lesson_actions.xml, as the viewBinding generator does.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.garreno.app.R;

/**
 * Holds the lesson action row: the action, materials, add-to-list, rate, notebook and download
 * buttons with their icons, spinners and check animation, each looked up once in bind.
 */
public final class LayoutLessonActionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btAction;

  @NonNull
  public final LinearLayout btMaterials;

  @NonNull
  public final FrameLayout btAddToMyList;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LottieAnimationView checkAnimation;

  @NonNull
  public final LinearLayout btRate;

  @NonNull
  public final ImageView imgRate;

  @NonNull
  public final LinearLayout btNotebook;

  @NonNull
  public final ImageView imgNotebook;

  @NonNull
  public final FrameLayout btDownload;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ProgressBar downloadProgress;

  /**
   * Private, so instances come only from bind, which has already checked that each view exists
   * before passing it here.
   */
  private LayoutLessonActionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btAction, @NonNull LinearLayout btMaterials, @NonNull FrameLayout btAddToMyList, @NonNull ImageView imgAdd, @NonNull ProgressBar loading, @NonNull LottieAnimationView checkAnimation, @NonNull LinearLayout btRate, @NonNull ImageView imgRate, @NonNull LinearLayout btNotebook, @NonNull ImageView imgNotebook, @NonNull FrameLayout btDownload, @NonNull ImageView imgDownload, @NonNull ProgressBar downloadProgress) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.btMaterials = btMaterials;
    this.btAddToMyList = btAddToMyList;
    this.imgAdd = imgAdd;
    this.loading = loading;
    this.checkAnimation = checkAnimation;
    this.btRate = btRate;
    this.imgRate = imgRate;
    this.btNotebook = btNotebook;
    this.imgNotebook = imgNotebook;
    this.btDownload = btDownload;
    this.imgDownload = imgDownload;
    this.downloadProgress = downloadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLessonActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from XML are not applied until it
    // is added to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLessonActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit it, but attachToRoot is false
    // and the view is added by hand. The binding therefore wraps the inflated row, not the parent.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_lesson_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLessonActionsBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Each lookup stores its id before searching. The first view not found breaks out of this
    // block with id still naming it, and the checks run in field order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.btAction;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id.
      LinearLayout btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }
      id = R.id.btMaterials;
      LinearLayout btMaterials = ViewBindings.findChildViewById(rootView, id);
      if (btMaterials == null) {
        break missingId;
      }
      id = R.id.btAddToMyList;
      FrameLayout btAddToMyList = ViewBindings.findChildViewById(rootView, id);
      if (btAddToMyList == null) {
        break missingId;
      }
      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.checkAnimation;
      LottieAnimationView checkAnimation = ViewBindings.findChildViewById(rootView, id);
      if (checkAnimation == null) {
        break missingId;
      }
      id = R.id.btRate;
      LinearLayout btRate = ViewBindings.findChildViewById(rootView, id);
      if (btRate == null) {
        break missingId;
      }
      id = R.id.imgRate;
      ImageView imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }
      id = R.id.btNotebook;
      LinearLayout btNotebook = ViewBindings.findChildViewById(rootView, id);
      if (btNotebook == null) {
        break missingId;
      }
      id = R.id.imgNotebook;
      ImageView imgNotebook = ViewBindings.findChildViewById(rootView, id);
      if (imgNotebook == null) {
        break missingId;
      }
      id = R.id.btDownload;
      FrameLayout btDownload = ViewBindings.findChildViewById(rootView, id);
      if (btDownload == null) {
        break missingId;
      }
      id = R.id.imgDownload;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }
      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }
      // The root is cast to LinearLayout here, so a layout whose root is another type throws
      // ClassCastException even when every child was found.
      return new LayoutLessonActionsBinding((LinearLayout) rootView, btAction, btMaterials, btAddToMyList, imgAdd, loading, checkAnimation, btRate, imgRate, btNotebook, imgNotebook, btDownload, imgDownload, downloadProgress);
    }
    // The id is turned into its full resource name, so the message names the missing view instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
