/*
 * Wraps the views of the PDF reader layout for typed access: inflate creates the layout and hands
 * its root to bind, which looks up nine views by id and throws NullPointerException naming the
 * first one missing. Three of them, the app bar, the empty state and the loading state, are kept
 * as ViewBinding objects made from lambdas that return the found view, and the actions bar is kept
 * inside the nested Actions holder. All fields are final and are set once in the private
 * constructor.
 */
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.garreno.app.R;

public final class FragmentPdfReaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /** The app bar (its root holds the toolbar). */
  @NonNull
  public final ViewBinding appBarLayout;

  /**
   * Found by its own id under the root, not through appBarLayout.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 pdfPager;

  /**
   * Only getRoot is available on this field; it returns the view found under the emptyState id.
   */
  @NonNull
  public final ViewBinding emptyState;

  @NonNull
  public final ViewBinding loadingState;

  @NonNull
  public final TextView pageCounter;

  @NonNull
  public final View previousPageView;

  @NonNull
  public final View nextPageView;

  @NonNull
  public final Actions actions;

  /** The bar with the page buttons, shown on demand. */
  public static final class Actions {
    @NonNull
    public final LinearLayout container;

    /**
     * Package-private, so only code in this package, such as the outer constructor, can build an
     * Actions.
     */
    Actions(@NonNull LinearLayout container) {
      this.container = container;
    }
  }

  private FragmentPdfReaderBinding(@NonNull View rootView, @NonNull View appBarLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 pdfPager, @NonNull View emptyState,
      @NonNull View loadingState, @NonNull TextView pageCounter, @NonNull View previousPageView,
      @NonNull View nextPageView, @NonNull LinearLayout actions) {
    this.rootView = rootView;
    // ViewBinding has the single method getRoot, so a lambda returning the found view is enough to
    // expose that view through the interface.
    this.appBarLayout = () -> appBarLayout;
    this.toolbar = toolbar;
    this.pdfPager = pdfPager;
    this.emptyState = () -> emptyState;
    this.loadingState = () -> loadingState;
    this.pageCounter = pageCounter;
    this.previousPageView = previousPageView;
    this.nextPageView = nextPageView;
    this.actions = new Actions(actions);
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is kept as a plain View, with no cast in bind, so any root type is accepted.
    return rootView;
  }

  @NonNull
  public static FragmentPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no one-argument inflate here; callers give parent and attachToParent, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pdf_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfReaderBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.pdfPager;
      ViewPager2 pdfPager = ViewBindings.findChildViewById(rootView, id);
      if (pdfPager == null) {
        break missingId;
      }
      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      id = R.id.loadingState;
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      id = R.id.pageCounter;
      TextView pageCounter = ViewBindings.findChildViewById(rootView, id);
      if (pageCounter == null) {
        break missingId;
      }
      id = R.id.previousPageView;
      View previousPageView = ViewBindings.findChildViewById(rootView, id);
      if (previousPageView == null) {
        break missingId;
      }
      id = R.id.nextPageView;
      View nextPageView = ViewBindings.findChildViewById(rootView, id);
      if (nextPageView == null) {
        break missingId;
      }
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      return new FragmentPdfReaderBinding(rootView, appBarLayout, toolbar, pdfPager, emptyState,
          loadingState, pageCounter, previousPageView, nextPageView, actions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
