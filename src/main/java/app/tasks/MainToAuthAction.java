package app.tasks;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import text.LayoutInflaterHelper;

public final class MainToAuthAction implements NavDirections {
  public final int type;

  @Override
  public final Bundle getArguments() {
    Bundle bundle = new Bundle();
    // The destination reads the argument under the key "type".
    bundle.putInt("type", type);
    return bundle;
  }

  @Override
  public final int getActionId() {
    // The action id is fixed, so equals and hashCode depend only on type.
    return 2131361897;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof MainToAuthAction)) return false;
    MainToAuthAction other = (MainToAuthAction) obj;
    return type == other.type;
  }

  @Override
  public final int hashCode() {
    return type;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("ActionMainFragmentToAuthFragment(type=");
    return LayoutInflaterHelper.appendAndClose(type, sb, ")");
  }

  public MainToAuthAction(int type) {
    this.type = type;
  }
}
