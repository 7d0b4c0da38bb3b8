/*
 * Item click handler for the order list in which both tap and long press do nothing; it only keeps
 * the activity passed in, as a public final field.
 */
package app.ui.listener;

import android.view.View;

import app.ui.helpers.RecyclerClickListener;
import com.ixnoro.photoedit.ui.activity.ManageOrderActivity;

public class ManageOrderItemListener implements RecyclerClickListener.OnItemClickListener {

	public final ManageOrderActivity manageOrderActivity;

	public ManageOrderItemListener(ManageOrderActivity activity) {
		this.manageOrderActivity = activity;
	}

	@Override
	public void onItemClick(View view, int position) {
		// No operation
	}

	@Override
	public void onItemLongClick(View view, int position) {
		// No operation
	}

}
