package app.ui.listener;

import android.view.View;

import com.ixnoro.photoedit.ui.activity.PlaceNewOrderActivity;

/**
 * Click handler that does nothing; the order activity given to its constructor is neither stored
 * nor used.
 */
public class PlaceOrderNoOpClickListener implements View.OnClickListener {

	public PlaceOrderNoOpClickListener(PlaceNewOrderActivity activity) {
		// No operation
	}

	@Override
	public void onClick(View view) {
		// No operation
	}
}
