/*
 * Stand-in for AndroidSwipeLayout's SwipeItemMangerInterface (com.daimajia.swipe.interfaces), which
 * is not served here. The app calls none of its members, so it declares none.
 */
package com.daimajia.swipe.interfaces;

/**
 * Marks an adapter whose rows' open and closed states an item manager keeps.
 */
public interface SwipeItemMangerInterface {
}
