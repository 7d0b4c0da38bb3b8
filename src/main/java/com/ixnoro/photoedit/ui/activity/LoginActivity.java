/*
 * Handles sign-in. The login card checks connectivity, non-empty fields and an email pattern, then
 * shows a progress dialog and queues a login request whose result goes to LoginCallback. The
 * sign-up card opens SignUpActivity, and the forgot-password action offers a live-chat dialog.
 * saveUserDetails is a static helper that stores the returned user details, calls
 * setFirstTimeLogin(false) and shows a toast. onDestroy dismisses any dialog still showing.
 */
package com.ixnoro.photoedit.ui.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.api.ApiClient;
import app.databinding.LoginBinding;
import app.model.response.UserResponse;
import app.ui.helpers.AppUtils;
import app.ui.helpers.PrefsManager;
import app.ui.listener.LoginCallback;
import app.ui.listener.LoginLiveChatDialogListener;
import app.ui.listener.LoginNoOpClickListener;

import com.ixnoro.photoedit.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends AppCompatActivity {
    public LoginBinding binding;
    public ProgressDialog progressDialog;
    public AlertDialog dialog = null;
    public PrefsManager sessionManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        sessionManager = new PrefsManager(this);

    }

    public void forgotPassword(View view){
        // The dialog cannot be cancelled by back or an outside touch, so the user must pick a
        // button; Chat Later has a null listener and only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("To reset your password you need to contact with our live support agent");
        LoginLiveChatDialogListener chatListener = new LoginLiveChatDialogListener(this);
        builder.setPositiveButton("Chat now", chatListener);
        builder.setNegativeButton("Chat Later", null);
        builder.setCancelable(false);
        // Kept in the field so onDestroy can dismiss it if it is still showing.
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Static and given the activity, so code outside the class can store the login result through
     * this activity's preferences manager.
     */
    public static void saveUserDetails(LoginActivity context, UserResponse response) {
        context.sessionManager.saveUserDetails(response.userDetails);
        context.sessionManager.setFirstTimeLogin(false);
        Toast.makeText(context, "Login successful.", Toast.LENGTH_SHORT).show();
    }

    public static AlertDialog setDialog(LoginActivity activity, AlertDialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    public static ProgressDialog getProgressDialog(LoginActivity activity) {
        return activity.progressDialog;
    }

    public static AlertDialog getDialog(LoginActivity activity) {
        return activity.dialog;
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    public void doLoginOrSignup(View view) {
        Intent intent;
        // One handler serves both cards and picks its branch by view id; clicks from any other
        // view do nothing.
        switch (view.getId()) {
            case R.id.card_login:
                // Without a network, the indefinite snackbar stays on screen and no request is
                // sent.
                if (!AppUtils.isNetworkAvailable(this)) {
                    Snackbar snackbar = Snackbar
                            .make(view, "Please connect to the internet first.", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Okay", new LoginNoOpClickListener(this));
                    snackbar.show();
                } else {
                    // The checks run in order and stop at the first failure, so only one field
                    // shows an error at a time.
                    if (TextUtils.isEmpty(binding.email.getText().toString())) {
                        binding.email.setError("Enter your email");
                    } else if (TextUtils.isEmpty(binding.password.getText().toString())) {
                        binding.password.setError("Enter your password");
                    } else {
                        String email = binding.email.getText().toString();
                        // Case is ignored. The last label must be 2 or more letters, so an ending
                        // like "com" or "travel" passes, while one with digits is rejected.
                        Pattern VALID_EMAIL_ADDRESS_REGEX =
                                Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);
                        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(email);
                        if (!matcher.matches()) {
                            binding.email.setError("Enter a valid email");
                        } else {
                            // Shown only once every check passes; it is not cancelable by the user
                            // and is exposed through getProgressDialog.
                            progressDialog = ProgressDialog.show(this, "", "Please wait...", true, false);

                            ApiClient.getService().
                                    login("1.0.1", binding.email.getText().toString(), binding.password.getText().toString())
                                    .enqueue(new LoginCallback(this));
                        }
                    }
                }
                break;
            case R.id.card_sign_up:
                intent = new Intent(this, SignUpActivity.class);
                startActivity(intent);
                break;
        }
    }

}
