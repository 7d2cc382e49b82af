/*
 * Stand-in for AndroidSwipeLayout's SwipeAdapterInterface (com.daimajia.swipe.interfaces), which is
 * not served here. The app calls none of its members, so it declares none.
 */
package com.daimajia.swipe.interfaces;

/**
 * Marks an adapter whose rows are {@link com.daimajia.swipe.SwipeLayout}s.
 */
public interface SwipeAdapterInterface {
}
