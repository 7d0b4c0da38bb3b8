/*
 * Runs the referral and wallet screen. It shows the user's name and referral code from
 * preferences, lets the user copy or share that code, loads the point balance and requests a
 * payout. loadWallet and withDraw each show a blocking progress dialog and queue a request whose
 * result goes to EarnMoneyCallback or EarnMoneyActionCallback. The static accessors expose the
 * binding, wallet, dialogs and a reloadWallet entry point to outside code. wallet stays null until
 * setWallet assigns it, and withDraw does nothing until then.
 */
package com.ixnoro.photoedit.ui.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.databinding.EarnMoneyBinding;
import app.model.response.PointsResponse;
import app.ui.helpers.AppUtils;
import app.ui.helpers.PrefsManager;
import app.ui.listener.EarnMoneyActionCallback;
import app.ui.listener.EarnMoneyCallback;
import app.api.ApiClient;
import app.util.TextBuilders;

import com.ixnoro.photoedit.R;

import java.util.Objects;

public class EarnMoneyActivity extends AppCompatActivity {
    public EarnMoneyBinding binding;
    public PrefsManager sessionManager;
    public PointsResponse wallet;
    public ProgressDialog progressDialog;
    public AlertDialog dialog = null;

    /**
     * Copies the code as currently shown on screen, not the stored value, to the clipboard as
     * plain text.
     */
    public void copyCode(View view){
        String copy = binding.CTVBcode.getText().toString();
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("user name", copy);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this,"Saved to clip board",Toast.LENGTH_SHORT).show();
    }

    public void inviteFriend(View view){
        shareReferralCode();
    }

    public void shareReferralCode() {
        // If no referralCode is stored, an empty string is used, so the message then carries no
        // code.
        String shareBody = TextBuilders.newBuilder("Hi, Please install this app using my referral code ")
                .append(sessionManager.preferences.getString("referralCode", ""))
                .append("\n\n")
                .append("https://play.google.com/store/apps/details?id=com.king.candycrushsodasaga").toString();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sendIntent.setType("text/plain");
        // resolveActivity returns null when no installed app accepts a plain-text share, so a
        // toast is shown instead of a start that would fail.
        if (sendIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(sendIntent);
        } else {
            Toast.makeText(this, "No app present to handle this request.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_earn_money);
        sessionManager = new PrefsManager(this);

        setSupportActionBar(binding.earnMoneyToolbar);
        // Throws at once if no support action bar is present after setSupportActionBar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The text contains no format specifiers, so String.format returns it unchanged.
        binding.CTVdescription.setText(String.format(
                "Refer your friend and earn money with Referral code. To get started with the referral program, " +
                        "share the Referral code to your friends and family and tell them to install this app and use the Referral code" +
                        " while sign up. When they sign up using your Referral code both of you will get 10 Points each. Now it's fun to earn money."
        ));
        binding.tvFullName.setText(sessionManager.preferences.getString("fullName", ""));
        binding.CTVBcode.setText(sessionManager.preferences.getString("referralCode", ""));
        loadWallet();
    }

    public final void loadWallet(){
        // Indeterminate and not cancelable by the user; getProgressDialog exposes it so other code
        // can dismiss it.
        progressDialog = ProgressDialog.show(EarnMoneyActivity.this,"","Please wait...",true,false);

        ApiClient.getService().
                getPoints("1.0.1",sessionManager.getEmail())
                .enqueue(new EarnMoneyCallback(this));
    }

    public void withDraw(View view){
        // Nothing happens until a balance has been loaded; the comparison is done in long, so 999
        // points shows the minimum-payout alert and 1000 or more requests a withdrawal.
        if(this.wallet!=null){
            if(this.wallet.points<1000L){
                dialog = AppUtils.showAlertDialog(this,"Minimum payout is 1000 points.","Okay");
                dialog.show();
            }else{
                progressDialog = ProgressDialog.show(EarnMoneyActivity.this,"","Please wait...",true,false);
                // The full wallet.points value is sent, and the tapped view goes to the callback
                // along with the activity.
                ApiClient.getService().
                        withdrawPoints("1.0.1",sessionManager.getEmail(),wallet.points)
                        .enqueue(new EarnMoneyActionCallback(this,view));
            }
        }
    }

    public static AlertDialog setDialog(EarnMoneyActivity activity, AlertDialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    public static ProgressDialog getProgressDialog(EarnMoneyActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Returns its argument so assignment and use can be chained.
     */
    public static PointsResponse setWallet(EarnMoneyActivity activity, PointsResponse wallet) {
        activity.wallet = wallet;
        return wallet;
    }

    public static PointsResponse getWallet(EarnMoneyActivity activity) {
        return activity.wallet;
    }

    public static EarnMoneyBinding getBinding(EarnMoneyActivity activity) {
        return activity.binding;
    }

    public static PrefsManager getSessionManager(EarnMoneyActivity activity) {
        return activity.sessionManager;
    }

    public static AlertDialog getDialog(EarnMoneyActivity activity) {
        return activity.dialog;
    }

    /**
     * Each reload shows a new progress dialog and queues a fresh points request.
     */
    public static void reloadWallet(EarnMoneyActivity activity) {
        activity.loadWallet();
    }

    @Override
    public void onDestroy() {
        // Both dialogs are dismissed before destruction so no window outlives the activity.
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    public void viewMyRequest(View view){
        startActivity(new Intent(this, MyRequestsActivity.class));
    }

}
