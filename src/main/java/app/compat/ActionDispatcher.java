/*
 * Bundles several small callbacks into one class, and the kind chosen at construction decides what
 * each interface method does. Transition events go to a listener, playback commands go to a
 * SessionState, item lists are replaced, and feature-check results are routed to SDK static
 * methods. A kind outside a method's case labels falls to that method's default branch.
 */
package app.compat;

import support.Checks;
import app.util.ValueConsumer;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;

import java.util.List;

import org.json.JSONObject;

public final class ActionDispatcher implements ValueConsumer, SessionCommandTask, SessionCommandDispatcher, androidx.transition.y_2, FeatureManager.Callback, FacebookSdk.GraphRequestCreator {
    // Selects which of the merged callbacks this instance performs.
    public final int kind;

    /**
     * No range check is made, so any int is stored.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override // androidx.transition.y_2
    public void a(androidx.transition.Transition.TransitionListener listener, androidx.transition.Transition transition, boolean isReverse) {
        // Kinds 16 to 19 give start, end, cancel and pause, and any other kind resumes. Cancel,
        // pause and resume take no isReverse flag.
        switch (this.kind) {
            case 16:
                listener.onTransitionStart(transition, isReverse);
                return;
            case 17:
                listener.onTransitionEnd(transition, isReverse);
                return;
            case 18:
                listener.onTransitionCancel(transition);
                return;
            case 19:
                listener.onTransitionPause(transition);
                return;
            default:
                listener.onTransitionResume(transition);
                return;
        }
    }

    /**
     * Delegates the same way for every kind; kind is not consulted.
     */
    public void applyRequest(SessionState sessionState, SessionRequest sessionRequest) {
        SessionRequests.apply(sessionState, sessionRequest);
    }

    /**
     * Passes the four arguments to FacebookSdk.e and returns its request, for every kind.
     */
    @Override
    public GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject jSONObject, GraphRequest.Callback callback) {
        return FacebookSdk.e(accessToken, str, jSONObject, callback);
    }

    @Override
    public Object dispatch(SessionConnection sessionConnection, ControllerKey controllerKey, int sequence) {
        int kind = this.kind;
        Checks.verify(sessionConnection);
        switch (kind) {
            case 1:
                throw null;
            case 7:
                throw null;
            case 9:
                throw null;
            case 12:
                throw null;
            default:
                throw null;
        }
    }

    @Override // app.util.ValueConsumer
    public void accept(Object obj) {
        int kind = this.kind;
        // A non-SessionState argument throws ClassCastException. For example, kind 5 pauses and
        // kind 11 skips to next, while kinds with no case, such as 1 or 4, reach seekToPrevious.
        SessionState sessionState = (SessionState) obj;
        switch (kind) {
            case 0:
                sessionState.play();
                break;
            case 2:
                sessionState.seekForward();
                break;
            case 3:
                sessionState.seekBack();
                break;
            case 5:
                sessionState.pause();
                break;
            case 8:
                sessionState.stop();
                break;
            case 10:
                sessionState.prepare();
                break;
            case 11:
                sessionState.seekToNext();
                break;
            default:
                sessionState.seekToPrevious();
                break;
        }
    }

    @Override
    public void applyItems(SessionState sessionState, ControllerKey controllerKey, List list) {
        // Both branches call setItems with the same list, so every kind behaves alike.
        switch (this.kind) {
            case 4:
                sessionState.setItems(list);
                break;
            default:
                sessionState.setItems(list);
                break;
        }
    }

    @Override
    public void onCompleted(boolean enabled) {
        // Kinds 21 to 23 go to InstrumentManager and kinds 25 to 28 go to FacebookSdk. Any other
        // kind, 24 included, ends at FacebookSdk.h, and the flag is passed on unchanged.
        switch (this.kind) {
            case 21:
                InstrumentManager.a(enabled);
                break;
            case 22:
                InstrumentManager.b(enabled);
                break;
            case 23:
                InstrumentManager.c(enabled);
                break;
            case 25:
                FacebookSdk.b(enabled);
                break;
            case 26:
                FacebookSdk.f(enabled);
                break;
            case 27:
                FacebookSdk.g(enabled);
                break;
            case 28:
                FacebookSdk.c(enabled);
                break;
            default:
                FacebookSdk.h(enabled);
                break;
        }
    }

    public ActionDispatcher(Object owner, int kind) {
        this.kind = kind;
    }

    /**
     * Always yields kind 7, which dispatch matches as case 7 and every other switch here treats as
     * its default.
     */
    public ActionDispatcher(String name, int first, int second, SessionOptions sessionOptions) {
        this.kind = 7;
    }

    public ActionDispatcher(String name, SessionOptions sessionOptions, int kind) {
        this.kind = kind;
    }
}
