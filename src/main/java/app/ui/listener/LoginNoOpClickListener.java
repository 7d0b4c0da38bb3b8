/*
 * Click handler that does nothing on click; the activity passed in is not even stored.
 */
package app.ui.listener;

import android.view.View;

import com.ixnoro.photoedit.ui.activity.LoginActivity;

public class LoginNoOpClickListener implements View.OnClickListener {

	public LoginNoOpClickListener(LoginActivity activity) {
		// No operation
	}

	@Override
	public void onClick(View view) {
		// Do nothing
	}
}
