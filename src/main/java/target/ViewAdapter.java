package target;

import android.view.View;

/**
 * Gives a transition the view that shows the loaded image.
 */
public class ViewAdapter {
    public final View view;

    public ViewAdapter(View view) {
        this.view = view;
    }
}
