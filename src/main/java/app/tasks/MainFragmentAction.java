package app.tasks;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import cast.CastSessions;
import com.garreno.app.ui.main.MainFragment;
import com.garreno.app.ui.main.community.BaseCommunityFragment;
import com.garreno.app.ui.main.community.CommunityFragment;
import com.garreno.persistence.model.Action;
import com.garreno.persistence.model.Lesson;
import com.garreno.persistence.model.Post;
import com.google.android.gms.cast.framework.CastContext;
import community.CommunityActions;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Kind 0 ends any cast session and then may open comments. Other kinds need arg to be an Action
 * and parcelable to be a Lesson.
 */
public final class MainFragmentAction implements Function0<Object> {
  public final int kind;

  public final MainFragment fragment;

  public final Object arg;

  public final Parcelable parcelable;

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        CastContext castContext = fragment.getCastContext();
        // With no cast context, the session step is skipped but the rest still runs.
        if (castContext != null) {
          CastSessions.end(castContext);
        }
        // Comments open only when arg is a CommunityFragment. Otherwise this call only ends the
        // session.
        if ((Fragment) arg instanceof CommunityFragment) CommunityActions.openComment((BaseCommunityFragment) arg, 0, (Post) parcelable, true);
        return Unit.INSTANCE;
      default:
        Lesson lesson = (Lesson) parcelable;
        MainFragment.Companion.handleAction(fragment, (Action) arg, null, lesson, false);
        return Unit.INSTANCE;
    }
  }

  public MainFragmentAction(MainFragment fragment, Object obj, Parcelable parcelable, int kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.arg = obj;
    this.parcelable = parcelable;
  }
}
