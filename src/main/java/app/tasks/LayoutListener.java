package app.tasks;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.view.menu.D_2;
import androidx.appcompat.view.menu.f_2;
import androidx.appcompat.view.menu.g_2;

import com.garreno.app.ui.main.MainFragment;

import java.util.ArrayList;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final int kind;

  public final Object target;

  @Override
  public final void onGlobalLayout() {
    switch (kind) {
      case 0:
        MainFragment mainFragment = (MainFragment) target;
        try {
          // Removed first so that the height is posted only once.
          mainFragment.getMainBinding().container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          int n = mainFragment.getMainBinding().container.getHeight();
          mainFragment.getSelectedTab().postValue(n);
        }
        catch (Exception exception) {
        }
        break;
      case 1:
        g_2 popup = (g_2) target;
        if (popup.a()) {
          ArrayList menus = popup.j;
          if (menus.size() > 0) {
            if (((f_2)menus.get(0)).a.C0) break;
            View anchor = popup.t0;
            // A missing or hidden anchor dismisses the popup instead of showing the menus again.
            if (anchor != null && anchor.isShown()) {
              for (f_2 info : (ArrayList<f_2>) menus) {
                info.a.show();
              }
            }
            else {
              popup.dismiss();
            }
          }
        }
        break;
      default:
        D_2 standardPopup = (D_2) target;
        // Stops without showing or dismissing when a() is false or the C0 flag on j is set.
        if (!standardPopup.a() || standardPopup.j.C0) break;
        View view = standardPopup.Z;
        // A missing or hidden view dismisses the popup instead of showing it again.
        if (view != null && view.isShown()) {
          standardPopup.j.show();
        }
        else {
          standardPopup.dismiss();
        }
        break;
    }
  }

  public LayoutListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
