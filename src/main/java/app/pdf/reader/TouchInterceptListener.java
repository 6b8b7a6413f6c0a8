/*
 * Touch listener that decides, event by event, whether the enclosing pager may intercept a gesture
 * on a page image. It reads the scroll orientation from the adapter's fragment settings. While the
 * condition holds, it blocks interception on down and move and releases it on up.
 */
package app.pdf.reader;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ortiz.touchview.TouchImageView;

public final class TouchInterceptListener implements View.OnTouchListener {
    public final PdfPageAdapter parent;
    public final TouchImageView imageView;
    public final ViewGroup pager;

    public TouchInterceptListener(PdfPageAdapter adapter, TouchImageView imageView, ViewGroup captureAreaLayout) {
        this.parent = adapter;
        this.imageView = imageView;
        this.pager = captureAreaLayout;
    }

    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        boolean handled = false;
        // Only take the gesture from the pager while zooming or while the page can still scroll in the reading direction
        if (event.getPointerCount() >= 2 || parent.fragment.getReaderSettings().scrollOrientation.getValue() == 1 && view.canScrollVertically(1) && imageView.canScrollVertically(-1) || parent.fragment.getReaderSettings().scrollOrientation.getValue() != 1 && view.canScrollHorizontally(1) && imageView.canScrollHorizontally(-1)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pager.requestDisallowInterceptTouchEvent(true);
                    // Returning false for down and move lets the touched view's own onTouchEvent
                    // handle the event too.
                    return handled;
                case MotionEvent.ACTION_MOVE:
                    pager.requestDisallowInterceptTouchEvent(true);
                    return handled;
                case MotionEvent.ACTION_UP:
                    pager.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        // Every other path returns true and consumes the event, including up and any event that
        // fails the condition.
        handled = true;
        return handled;
    }
}
