/*
 * Wraps one of nine cleanup actions in a single Disposable. The value of kind picks the branch in
 * runAction, and that branch casts target to the type it needs. The actions include cancelling a
 * list of cancellables, clearing a holder's field, popping a stack until it is empty and invoking
 * a stored callback.
 */
package app.compose.util;

import androidx.compose.foundation.text.selection.f_2;
import androidx.compose.ui.window.h_2;
import androidx.compose.ui.window.i_2;
import androidx.lifecycle.g_2;

import callbacks.CancellableCallback;

import androidx.activity.Cancellable;

import handlers.CallbackHolder;

import java.util.concurrent.CopyOnWriteArrayList;

import nodes.NodeStack;
import nodes.ObserverHolder;
import nodes.ScopeHolder;

import state.Disposable;

public final class ActionRunnable implements Disposable {
    /**
     * Values 0 to 7 each have their own case, and any other value falls to the default branch.
     */
    public final int kind;

    /**
     * The target is cast only inside runAction, so a target of the wrong type throws
     * ClassCastException when the action runs, not when the object is built.
     */
    public final Object target;

    public ActionRunnable(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void runAction() {
        switch (this.kind) {
            case 0:
                ((androidx.compose.material3.internal.b_2) this.target).c();
                return;
            case 1:
                h_2 dialog = (h_2) this.target;
                dialog.dismiss();
                dialog.d.c();
                return;
            case 2:
                i_2 popup = (i_2) this.target;
                popup.c();
                g_2.p(popup, null);
                popup.k0.removeViewImmediate(popup);
                return;
            case 3:
                // A CopyOnWriteArrayList iterator walks a snapshot of the list, so the loop is
                // unaffected if a cancel call changes the list.
                for (Cancellable cancellable : (CopyOnWriteArrayList<Cancellable>) ((CancellableCallback) this.target).cancellables) {
                    cancellable.cancel();
                }
                return;
            case 4:
                ((ScopeHolder) this.target).scope = null;
                return;
            case 5:
                ((ObserverHolder) this.target).observer = null;
                return;
            case 6:
                NodeStack stack = (NodeStack) this.target;
                // The size is read once before the loop, so exactly the entries present at the
                // start are popped.
                int size = stack.size();
                for (int i2 = 0; i2 < size; i2++) {
                    stack.pop();
                }
                return;
            case 7:
                ((CallbackHolder) this.target).callback.invoke();
                return;
            default:
                ((f_2) this.target).m();
                return;
        }
    }
}
