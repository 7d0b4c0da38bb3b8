/*
 * Gesture callbacks for the order list: taps are acknowledged so the detector reports them, and
 * each long press is mapped to the item under the finger.
 */
package app.ui.helpers;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.ui.listener.ManageOrderItemListener;

public class RecyclerLongPressListener extends GestureDetector.SimpleOnGestureListener {
	public final RecyclerView recyclerView;
	public final RecyclerClickListener.OnItemClickListener listener;

	public RecyclerLongPressListener(RecyclerClickListener recyclerClickListener, RecyclerView recyclerView, RecyclerClickListener.OnItemClickListener onItemClickListener) {
		this.recyclerView = recyclerView;
		this.listener = onItemClickListener;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Returning true here makes the detector report a tap's up event, which
		// RecyclerClickListener uses to open an order.
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
		if (child != null && listener != null) {
			// This can be RecyclerView.NO_POSITION, which is -1, while the child's adapter
			// position is unknown, and that value is passed on unchanged.
			int position = recyclerView.getChildAdapterPosition(child);
			((ManageOrderItemListener) listener).onItemLongClick(child, position);
		}
	}
}
