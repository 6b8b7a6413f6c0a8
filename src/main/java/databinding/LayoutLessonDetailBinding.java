// Generated from layout layout_lesson_detail.xml, as the viewBinding generator does.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.BadgeIconLayoutBinding;
import com.garreno.app.R;
import databinding.LayoutLessonActionsBinding;

/**
 * Holds the lesson detail card's views, including two nested bindings, the badge and the action
 * row, which are bound from views found inside it.
 */
public final class LayoutLessonDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as rootView: bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final BadgeIconLayoutBinding badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ComposeView readMoreView;

  @NonNull
  public final LayoutLessonActionsBinding actions;

  @NonNull
  public final LinearLayout llNextLesson;

  @NonNull
  public final ComposeView aiActionsView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LayoutLessonDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card, @NonNull BadgeIconLayoutBinding badge, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView divider, @NonNull TextView closeButton, @NonNull ComposeView readMoreView, @NonNull LayoutLessonActionsBinding actions, @NonNull LinearLayout llNextLesson, @NonNull ComposeView aiActionsView) {
    this.rootView = rootView;
    this.card = card;
    this.badge = badge;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
    this.closeButton = closeButton;
    this.readMoreView = readMoreView;
    this.actions = actions;
    this.llNextLesson = llNextLesson;
    this.aiActionsView = aiActionsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but attaches by hand afterwards, so the binding's
    // root is the card itself. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_lesson_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLessonDetailBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Lookups run in field order, and the first missing one ends the block with its id kept for
    // the message.
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before missing views are checked.
      ConstraintLayout card = (ConstraintLayout) rootView;
      id = R.id.badge;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }
      // The included view found under the badge id is handed to BadgeIconLayoutBinding.bind, so
      // its children are looked up by that binding, not by this block.
      BadgeIconLayoutBinding badge = BadgeIconLayoutBinding.bind(badgeView);
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.readMoreView;
      ComposeView readMoreView = ViewBindings.findChildViewById(rootView, id);
      if (readMoreView == null) {
        break missingId;
      }
      id = R.id.actions;
      View actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }
      // The actions row is bound by LayoutLessonActionsBinding.bind. That method throws its own
      // missing-view NullPointerException naming the absent child before the remaining lookups
      // here run.
      LayoutLessonActionsBinding actions = LayoutLessonActionsBinding.bind(actionsView);
      id = R.id.llNextLesson;
      LinearLayout llNextLesson = ViewBindings.findChildViewById(rootView, id);
      if (llNextLesson == null) {
        break missingId;
      }
      id = R.id.aiActionsView;
      // aiActionsView and readMoreView are ComposeViews; the binding only finds them and sets no
      // content.
      ComposeView aiActionsView = ViewBindings.findChildViewById(rootView, id);
      if (aiActionsView == null) {
        break missingId;
      }
      return new LayoutLessonDetailBinding((ConstraintLayout) rootView, card, badge, icon, title, subtitle, divider, closeButton, readMoreView, actions, llNextLesson, aiActionsView);
    }
    // Reached only through a break, with id holding the last id tried: a layout without
    // llNextLesson reports that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
