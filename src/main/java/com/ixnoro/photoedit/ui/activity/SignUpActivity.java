package com.ixnoro.photoedit.ui.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.api.ApiClient;
import app.ui.helpers.AppUtils;
import app.ui.listener.SignUpResponseCallback;

import com.ixnoro.photoedit.R;

import java.util.regex.Pattern;

public class SignUpActivity extends AppCompatActivity {

    public EditText firstNameField, lastNameField, emailField, passwordField, referralCodeField;
    public AlertDialog dialog = null;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        firstNameField = findViewById(R.id.et_firstName);
        lastNameField = findViewById(R.id.et_lastName);
        emailField = findViewById(R.id.et_email);
        passwordField = findViewById(R.id.et_password);
        referralCodeField = findViewById(R.id.etReferralCode);
    }

    public void backToLogin(View view) {
        // Just go to login activity or back
        super.onBackPressed();
    }


    public void signUp(View view) {

        // If first name field is empty, do this
        if (TextUtils.isEmpty(firstNameField.getText().toString())) {
            firstNameField.setError("Enter your first name");
        }
        // If last name field is empty, do this
        else if (TextUtils.isEmpty(lastNameField.getText().toString())) {
            lastNameField.setError("Enter your last name");
        }
        // If email field is empty, do this
        else if (TextUtils.isEmpty(emailField.getText().toString())) {
            emailField.setError("Enter your email");
        }
        // Simple check to validate the email
        else if (!Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE).matcher(emailField.getText().toString()).matches()) {
            emailField.setError("This is not a valid email");
        }
        // If password field is empty, do this
        else if (TextUtils.isEmpty(passwordField.getText().toString())) {
            passwordField.setError("Enter your password");
        } else {
            doSignUp();
        }
    }

    public void showTandA(View view) {
        AppUtils.openUrl("http://policy.example/2018/09/privacy-policy.html", this);
    }

    public final void doSignUp() {

        String email, firstName, lastName, password, referralCode;
        email = emailField.getText().toString();
        firstName = firstNameField.getText().toString();
        lastName = lastNameField.getText().toString();
        password = passwordField.getText().toString();
        referralCode = referralCodeField.getText().toString();
        TelephonyManager manager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // 返回请求权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
                requestPermissions(permissions, 100);
            }
            return;
        }
        String imei = manager.getDeviceId();
        Log.e("IMEI", "doSignUp: " + imei);


        progressDialog = ProgressDialog.show(SignUpActivity.this, "", "Please wait...", true, false);


        // Create the call object for sign up task
        // call a method from service to create a request for sign up
        // and queue the request, the callback handles the server response
        ApiClient.getService().signUp("1.0.1", email, firstName, lastName, password, referralCode, imei).enqueue(new SignUpResponseCallback(this));
    }


    /**
     * Dismiss any showing progress dialog/Alert Dialog before the activity is destroyed
     */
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

    public static ProgressDialog getProgressDialog(SignUpActivity activity) {
        return activity.progressDialog;
    }

    public static AlertDialog setDialog(SignUpActivity activity, AlertDialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    public static AlertDialog getDialog(SignUpActivity activity) {
        return activity.dialog;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // If request code is for the phone state permission
            case 100:
                // if permission is granted continue the sign up
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    doSignUp();
                } else {
                    // if its not granted explain why the permission is needed
                    dialog = AppUtils.showAlertDialog(this, "We need this permission to prevent fraud account creation in our system. We can not create your account without this permission.", "Okay");
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }
}
