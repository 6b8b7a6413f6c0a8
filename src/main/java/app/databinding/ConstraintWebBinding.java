/*
 * Holds a root ConstraintLayout, a nested header binding and a WebView, all set once by the
 * constructor and never changed. getRoot returns the layout, and the header's own views are
 * reached through header.
 */
package app.databinding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.garreno.app.databinding.HeaderBinding;

public final class ConstraintWebBinding implements ViewBinding {

    public final HeaderBinding header;

    public final ConstraintLayout root;

    public final WebView webView;

    public ConstraintWebBinding(
        final ConstraintLayout constraintLayout,
        final HeaderBinding headerBinding,
        final WebView webView
    ) {
        this.root = constraintLayout;
        this.header = headerBinding;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
