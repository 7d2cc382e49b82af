/*
 * Stand-in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe, daimajia), which is not
 * served here. Only what the app and the item manager stand-in use.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose front view can be swiped to the left to uncover the views under it (the actions).
 * The last child is the front ("surface") view; the children before it lie under its right end,
 * and the widest of them sets how far the front opens. Swipe listeners hear each step.
 */
public class SwipeLayout extends FrameLayout {

    /** Hears a swipe: its start and end either way, each move, and the finger's release. */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private final float minFlingVelocity;
    /** The surface's left edge: 0 when closed, minus the drag range when open. */
    private int surfaceLeft;
    /** Whether a move away from open or closed has been announced and not yet ended. */
    private boolean moving;
    /** Set by open(false) before the first layout, when the drag range is not known yet. */
    private boolean openOnLayout;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes reach only FrameLayout here: no drag edge or show mode is read from XML, as
     * the library does, so every row opens by a swipe to the left only.
     */
    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /** Slides the front view back over the actions. */
    public void close() {
        close(true);
    }

    /** Covers the actions, sliding there or at once. */
    public void close(boolean smooth) {
        openOnLayout = false;
        moveSurfaceTo(0, smooth);
    }

    /** Uncovers the actions, sliding there or at once. */
    public void open(boolean smooth) {
        if (!isLaidOut()) {
            openOnLayout = true;
            return;
        }
        moveSurfaceTo(-dragRange(), smooth);
    }

    /** Whether the actions are fully uncovered. */
    public boolean isOpen() {
        return getSurfaceView() != null && surfaceLeft != 0 && surfaceLeft == -dragRange();
    }

    private void moveSurfaceTo(int left, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (smooth && isLaidOut()) {
            if (dragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            dragHelper.abort();
            int dx = left - surface.getLeft();
            surface.offsetLeftAndRight(dx);
            onSurfaceMoved(surface.getLeft(), surface.getTop(), dx);
        }
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** How far the front view opens: the width of the widest view under it. */
    private int dragRange() {
        int range = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            range = Math.max(range, getChildAt(i).getMeasuredWidth());
        }
        return range;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int count = getChildCount();
        for (int i = 0; i < count - 1; i++) {
            // The actions lie under the right end of the row
            View bottomView = getChildAt(i);
            // The actions stay in place while the front slides, as in the library's LayDown show
            // mode. The library's default PullOut mode moves them along with the front view.
            bottomView.layout(width - bottomView.getMeasuredWidth(), 0, width, height);
        }
        View surface = getSurfaceView();
        if (surface != null) {
            if (openOnLayout) {
                openOnLayout = false;
                surfaceLeft = -dragRange();
            }
            surfaceLeft = Math.max(-dragRange(), Math.min(0, surfaceLeft));
            surface.layout(surfaceLeft, 0, surfaceLeft + width, height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** Keeps the new place for the next layout and tells the listeners. */
    private void onSurfaceMoved(int left, int top, int dx) {
        surfaceLeft = left;
        if (dx == 0) {
            return;
        }
        int range = dragRange();
        List<SwipeListener> snapshot = new ArrayList<>(listeners);
        if (!moving) {
            moving = true;
            for (SwipeListener l : snapshot) {
                // Moving left uncovers the actions
                if (dx < 0) {
                    l.onStartOpen(this);
                } else {
                    l.onStartClose(this);
                }
            }
        }
        for (SwipeListener l : snapshot) {
            l.onUpdate(this, left, top);
        }
        if (left == 0 || left == -range) {
            moving = false;
            for (SwipeListener l : snapshot) {
                if (left == 0) {
                    l.onClose(this);
                } else {
                    l.onOpen(this);
                }
            }
        }
    }

    /** Lets the front view be dragged sideways between closed and open. */
    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView() && dragRange() > 0;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // The list must not take over the gesture while the row is dragged
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return dragRange();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(-dragRange(), Math.min(0, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            onSurfaceMoved(left, top, dx);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            for (SwipeListener l : new ArrayList<>(listeners)) {
                l.onHandRelease(SwipeLayout.this, xvel, yvel);
            }
            int range = dragRange();
            boolean open;
            if (xvel < -minFlingVelocity) {
                open = true;
            } else if (xvel > minFlingVelocity) {
                open = false;
            } else {
                open = releasedChild.getLeft() < -range / 2;
            }
            if (dragHelper.settleCapturedViewAt(open ? -range : 0, releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        }
    }
}
