/*
 * Lets an adapter give the swipe layout resource id for each list position.
 */
package com.privania.xiaodongandroid.base.swipdelete.intef;

public interface SwipeAdapterInterface {
	public int getSwipeLayoutResourceId(int position);
}
