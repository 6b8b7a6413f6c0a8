/*
 * Wraps a header row in a ViewBinding: getRoot returns the rootView given to the public
 * constructor, and recyclerView is kept as a field for callers. The class has no inflate or bind,
 * so the caller finds both views before building it.
 */
package app.widgets;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a header row whose root is itself the horizontal list.
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public ToolbarBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }
}
