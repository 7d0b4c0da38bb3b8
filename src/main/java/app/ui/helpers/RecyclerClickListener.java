/*
 * Touch listener for the order list: a tap opens the detail screen for the tapped order, and a
 * long press reaches the item listener through RecyclerLongPressListener. The listener passed in
 * must be a ManageOrderItemListener, because both classes cast it.
 */
package app.ui.helpers;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import app.model.response.OrdersResponse;
import app.ui.listener.ManageOrderItemListener;

import com.ixnoro.photoedit.ui.activity.ManageOrderActivity;
import com.ixnoro.photoedit.ui.activity.SingleOrderActivity;

public class RecyclerClickListener implements RecyclerView.OnItemTouchListener {
	public GestureDetector gestureDetector;
	public OnItemClickListener listener;

	public RecyclerClickListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
		this.listener = listener;
		gestureDetector = new GestureDetector(context, new RecyclerLongPressListener(this, recyclerView, listener));
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
		View child = view.findChildViewUnder(e.getX(), e.getY());
		// The detector returns true on a tap's up event because onSingleTapUp returns true; down,
		// scroll and long-press events skip this branch.
		if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
			// The adapter position indexes straight into the activity's order list, so the list
			// and the adapter must hold the same orders in the same order.
			int position = view.getChildAdapterPosition(child);
			List<OrdersResponse.Order> orders = ManageOrderActivity.getOrders(((ManageOrderItemListener) listener).manageOrderActivity);
			((ManageOrderItemListener) listener).manageOrderActivity.startActivity(new Intent(((ManageOrderItemListener) listener).manageOrderActivity, SingleOrderActivity.class)
					.putExtra("singleOrder", orders.get(position)));
		}
		// Returning false never claims the gesture, so the RecyclerView keeps scrolling and
		// handling touches as usual.
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView view, MotionEvent event) {

	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);

		void onItemLongClick(View view, int position);
	}
}
