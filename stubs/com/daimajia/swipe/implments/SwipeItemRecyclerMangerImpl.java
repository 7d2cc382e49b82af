/*
 * Stand-in for AndroidSwipeLayout's SwipeItemRecyclerMangerImpl (com.daimajia.swipe.implments),
 * which is not served here. Only the member the app calls: bind(view, position).
 */
package com.daimajia.swipe.implments;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps which row of a RecyclerView is open, one at a time: a recycled row view shows the state of
 * the position it is bound to, and opening a row closes the one open before.
 */
public class SwipeItemRecyclerMangerImpl {

    /** The position each bound row view shows. */
    private final Map<SwipeLayout, Integer> positions = new WeakHashMap<>();
    private int openPosition = RecyclerView.NO_POSITION;

    /**
     * The adapter is ignored in this stub, while the library keeps it to ask for each row's swipe
     * layout id.
     */
    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter<?> adapter) {
    }

    /** Ties the swipe row in the item view to the position, from the adapter's onBindViewHolder. */
    public void bind(View view, int position) {
        // This stub takes the first SwipeLayout in the view tree and quietly skips a row without
        // one, while the library looks the layout up by the adapter's id and throws when it is
        // missing.
        SwipeLayout layout = findSwipeLayout(view);
        if (layout == null) {
            return;
        }
        if (!positions.containsKey(layout)) {
            layout.addSwipeListener(new OpenStateListener());
        }
        positions.put(layout, position);
        if (position == openPosition) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    private static SwipeLayout findSwipeLayout(View view) {
        if (view instanceof SwipeLayout) {
            return (SwipeLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeLayout found = findSwipeLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Notes the open position and closes the other rows when one starts to open. */
    private final class OpenStateListener implements SwipeLayout.SwipeListener {
        @Override
        public void onStartOpen(SwipeLayout layout) {
            for (SwipeLayout other : positions.keySet()) {
                if (other != layout) {
                    other.close();
                }
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            Integer position = positions.get(layout);
            openPosition = position == null ? RecyclerView.NO_POSITION : position;
        }

        @Override
        public void onStartClose(SwipeLayout layout) {
        }

        @Override
        public void onClose(SwipeLayout layout) {
            Integer position = positions.get(layout);
            if (position != null && position == openPosition) {
                openPosition = RecyclerView.NO_POSITION;
            }
        }

        @Override
        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
        }

        @Override
        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
        }
    }
}
