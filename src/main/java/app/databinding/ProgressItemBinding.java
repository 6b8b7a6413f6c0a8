/*
 * Inflates a layout whose one required child is a ProgressBar, then wraps the root. inflate
 * confirms that the bar exists, throwing NullPointerException with its resource name if it does
 * not. The binding keeps only the root, so callers reach the bar through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class ProgressItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ProgressItemBinding(ConstraintLayout root) {
        this.root = root;
    }

    public static ProgressItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters, and the caller
        // attaches the returned root.
        View rootView = inflater.inflate(2131558717, parent, false);
        ProgressBar progressBar = (ProgressBar) ViewFinder.findView(2131362563, rootView);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(2131362563);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout's top view is a ConstraintLayout; any other class throws
        // ClassCastException.
        return new ProgressItemBinding((ConstraintLayout) rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
