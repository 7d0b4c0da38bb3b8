/*
 * Shows the details of one order passed in the launching intent under "singleOrder". onCreate
 * fills the bound layout's text fields from that order, shows the completed badge when it applies
 * and builds a newline-separated list of the extra services requested. The order is kept in a
 * field so the download handler can later pass its dropBox value to AppUtils.openUrl. If the
 * intent carries no order, the layout keeps its defaults.
 */
package com.ixnoro.photoedit.ui.activity;

import android.support.v7.app.AppCompatActivity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import app.databinding.SingleOrderBinding;
import app.model.response.OrdersResponse;
import app.ui.helpers.AppUtils;
import app.util.TextBuilders;

import com.ixnoro.photoedit.R;

import java.util.Objects;

public class SingleOrderActivity extends AppCompatActivity {

    public SingleOrderBinding binding;

    public OrdersResponse.Order order;

    /**
     * Built up in onCreate with one line per requested service; it starts empty, so an order with
     * no extras shows blank text.
     */
    public String features = "";

    /**
     * Handler with a View parameter that reads the order field, so it needs onCreate to have set
     * order before it runs.
     */
    public void dowloadOrder(View view) {
        AppUtils.openUrl(order.dropBox, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_order);

        setSupportActionBar(binding.toolbar);
        // getSupportActionBar only returns the bar set just above; requireNonNull stops here
        // rather than failing later if it is missing.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The extra must have been stored as a Serializable OrdersResponse.Order; a missing extra
        // gives null and skips all filling below.
        order = (OrdersResponse.Order) getIntent().getSerializableExtra("singleOrder");

        if (order != null) {
            binding.orderIdText.setText(order.orderId);
            // Appending "" turns the value into a String, so a null description shows as the text
            // "null".
            binding.descriptionText.setText(order.orderDescription + "");
            binding.quantityText.setText(order.imageQuantity);
            binding.priceText.setText(TextBuilders.newBuilder("$").append(order.price).toString());
            // For example, width 800 and height 600 show as "800 X 600".
            binding.sizeText.setText(order.width + " X " + order.height);

            // Only the exact text "Completed" shows the badge; any other status leaves its
            // visibility as the layout sets it.
            if (order.status.equals("Completed")) binding.completedBadge.setVisibility(View.VISIBLE);

            // Both "white" and "transparent" backgrounds are shown as "White"; every other value
            // is shown as "Original".
            binding.backgroundText.setText(order.backgroundType.equals("white") || order.backgroundType.equals("transparent") ? "White" : "Original");

            // One line per extra service the order asked for
            if (order.shadow.equals("yes")) features += "Drop shadow\n";
            if (order.colorCorrection.equals("yes")) features += "Color Correction\n";
            if (order.mirror.equals("yes")) features += "Mirror Shadow\n";
            if (order.objRemoval.equals("yes")) features += "Object Removal\n";
            if (order.addLogo.equals("yes")) features += "Add Logo\n";
            if (order.removeLogo.equals("yes")) features += "Remove Watermark/Logo\n";
            if (order.dustRemoval.equals("yes")) features += "Dust Removal\n";
            if (order.warping.equals("yes")) features += "Warping Product\n";

            if (order.hairBgRemoval.equals("yes"))
                features += "Hair Background Removal\n";
            if (order.basicEnhance.equals("yes")) features += "Basic Enhancement\n";

            // With only shadow and mirror set to "yes", this shows "Drop shadow\nMirror Shadow\n",
            // including the trailing newline.
            binding.featuresText.setText(features);

            // Any service name other than the three listed falls through to "Custom Order".
            switch (order.serviceName) {
                case "removal":
                    binding.typeText.setText("Background Removal");
                    break;

                case "retouch":
                    binding.typeText.setText("Beauty Retouch");
                    break;

                case "complexBgRemove":
                    binding.typeText.setText("Complex Background Removal");
                    break;

                default:
                    binding.typeText.setText("Custom Order");
                    break;
            }
        }
    }
}
