// Build scaffolding (not shipped): stands for the first-commit app/postdetail/CheckChangeListener.java while it is left out.
package app.postdetail;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public CheckChangeListener(Object target, int kind) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
