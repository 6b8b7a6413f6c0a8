/*
 * Binds an app bar by checking that the root is an AppBarLayout in which a collapsing toolbar
 * layout and a toolbar can be found, and keeps only the toolbar. Both static bind methods run the
 * same checks and throw for the first missing view, and getRoot later climbs back from the toolbar
 * to reach the root.
 */
package app.databinding;

import android.view.View;

import com.garreno.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {

    public final MaterialToolbar toolbar;

    public ToolbarBinding(
        final MaterialToolbar materialToolbar
    ) {
        this.toolbar = materialToolbar;
    }

    public static ToolbarBinding bindToolbar(View rootView) {
        // The cast checks the root's type, throwing ClassCastException for anything but an
        // AppBarLayout.
        AppBarLayout appBarLayout = (AppBarLayout) rootView;
        // id is moved forward before each lookup so that the message below names whichever view
        // was missing; a missing collapsing_toolbar leaves id at R.id.collapsing_toolbar.
        int id = R.id.collapsing_toolbar;

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewFinder.findById(R.id.collapsing_toolbar, rootView);
        if (collapsingToolbarLayout != null) {
            id = R.id.toolbar;

            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findById(R.id.toolbar, rootView);
            if (toolbar != null) {
                return new ToolbarBinding(
                    toolbar);
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ToolbarBinding bindToolbarChecked(View rootView) {
        // This runs the same steps as bindToolbar: the type check through the cast, then
        // collapsing_toolbar, then toolbar, with id naming the view that was not found.
        AppBarLayout appBarLayout = (AppBarLayout) rootView;
        int id = R.id.collapsing_toolbar;

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewFinder.findById(R.id.collapsing_toolbar, rootView);
        if (collapsingToolbarLayout != null) {
            id = R.id.toolbar;

            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findById(R.id.toolbar, rootView);
            if (toolbar != null) {
                return new ToolbarBinding(
                    toolbar);
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The AppBarLayout that holds the collapsing layout and the toolbar. */
    @Override
    public View getRoot() {
        // This depends on the toolbar sitting exactly two levels below the returned view. If the
        // toolbar is moved, a different view comes back, and a toolbar without a parent throws
        // NullPointerException.
        return (View) toolbar.getParent().getParent();
    }
}
