package com.ixnoro.photoedit.ui.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Toast;

import app.model.request.Order;
import app.databinding.NewOrderBinding;
import app.orders.DropdownAdapter;
import app.ui.helpers.PrefsManager;
import app.ui.listener.DismissClickListener;
import app.ui.listener.LiveChatClickListener;
import app.ui.listener.PaymentConnectionListener;
import app.ui.listener.PlaceOrderLiveChatDialogListener;
import app.ui.listener.PlaceOrderNoOpClickListener;
import app.ui.listener.PriceTextWatcher;

import com.ixnoro.photoedit.R;

import java.util.Objects;
import java.util.Random;

public class PlaceNewOrderActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /* This activity is designed to take all neccessory input from client to place new order
     *
     * User will select a service to Place New Order
     * Service name contains following name from which user will make choice.
     *
     * 1. Background Removal
     * 2. Complex Background Removal
     * 3. Beauty retouch
     * 4. Custom Order
     *
     * Background type will be asked when client will place order for background removal or complex background removal
     * If background type will be applied on any other image then the field will be hidden
     * Background type contains following type of background from which one may be selected as background
     * 1. White
     * 2. Transparent
     *
     * Image size option will contains following sized of image from which one will be selected for processing
     * 1. Keep Original
     * 2. In Pixel
     */

    public final String[] serviceNames = {"Select a service", "Background Removal", "Complex Background Removal", "Beauty Retouch", "Custom Order"};
    public String[] backgroundTypes = {"White", "Transparent"};
    public String[] imageSizes = {"Keep Original", "In Pixel"};
    public DropdownAdapter serviceAdapter, backgroundAdapter, imageSizeAdapter;
    public NewOrderBinding binding;
    public AlertDialog dialog = null;
    public double total;
    public String selectedService = "none", backgroundType = "original", imageSizeOption = "original";
    public int photoCount = 0;
    public String pixelWidth = "original", pixelHeight = "original";
    public PrefsManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_new_order);

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        //Initialize Preference Manager and Editor
        session = new PrefsManager(this);

        // Create All Spinner Adapters from Abstract Dropdown Adapter
        serviceAdapter = new DropdownAdapter(this, serviceNames);
        backgroundAdapter = new DropdownAdapter(this, backgroundTypes);
        imageSizeAdapter = new DropdownAdapter(this, imageSizes);

        // Set its Functionality And OnItem Selected Listener for All
        binding.serviceNameSpinner.setAdapter(serviceAdapter);
        binding.backgroundTypeSpinner.setAdapter(backgroundAdapter);
        binding.imageSizeSpinner.setAdapter(imageSizeAdapter);

        binding.serviceNameSpinner.setOnItemSelectedListener(this);
        binding.backgroundTypeSpinner.setOnItemSelectedListener(this);
        binding.imageSizeSpinner.setOnItemSelectedListener(this);

        // Add Text Watcher For Number Of Photo Text Field
        binding.numberOfPhotos.addTextChangedListener(new PriceTextWatcher(this));

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        resetForm();
        // Apply Change According to  Select Item by this selection


        // If this item Is Service Name Spinner Item
        if (adapterView.getSelectedItem().equals(serviceNames[1])) {

            // Set The Background Type Layout Visibility to VISIBLE To Client
            binding.backgroundTypeContainer.setVisibility(View.VISIBLE);
            // Store it in serviceName String
            selectedService = "removal";
        } else if (adapterView.getSelectedItem().equals(serviceNames[2])) {

            // Set The Background Type Layout Visibility to VISIBLE To Client
            binding.backgroundTypeContainer.setVisibility(View.VISIBLE);

            // Store it in serviceName String
            selectedService = "complexBgRemove";

        } else if (adapterView.getSelectedItem().equals(serviceNames[3])) {

            // Set The Background Type Layout Visibility to GONE To Client
            binding.backgroundTypeContainer.setVisibility(View.GONE);

            // Store it in serviceName String
            selectedService = "retouch";

        } else if (adapterView.getSelectedItem().equals(serviceNames[4])) {

            // Set The Background Type Layout Visibility to GONE To Client
            binding.backgroundTypeContainer.setVisibility(View.GONE);

            // Build a dialog to inform user about connecting with LiveChat
            AlertDialog.Builder builder = new AlertDialog.Builder(PlaceNewOrderActivity.this);

            builder.setMessage("For custom order you are requested to contact with one of our live support agent. They will guide you how to place custom orer.");

            //If he Agrees To Chat Now then  perform according action
            builder.setPositiveButton("Chat Now", new LiveChatClickListener(this));

            // If he doesn't want to chat then do this
            builder.setNegativeButton("Chat Later", new DismissClickListener(this));

            // Build the dialog for Client
            dialog = builder.create();

            // Show dialog to Client To Confirm Its Action
            dialog.show();

            selectedService = "none";

            // Do not let him select CustomOrder
            binding.serviceNameSpinner.setSelection(0, true);

        } else if (adapterView.getSelectedItem().equals(serviceNames[0])) {
            // Set The Background Type Layout Visibility to GONE To Client
            binding.backgroundTypeContainer.setVisibility(View.GONE);

            // Store it in serviceName String
            selectedService = "none";
        }

        // If this item Is Background Type Spinner Item
        else if (adapterView.getSelectedItem().equals(backgroundTypes[0])) {
            // Store it in backgroundType String
            backgroundType = "white";
        } else if (adapterView.getSelectedItem().equals(backgroundTypes[1])) {
            // Store it in backgroundType String
            backgroundType = "transparent";
        }


        // If this Item is Image Size Spinner Item
        else if (adapterView.getSelectedItem().equals(imageSizes[0])) {
            // Set The Image Width And Height Layout Visibility to GONE To Client
            binding.inPixelContainer.setVisibility(View.GONE);
            // Store it in imageSize String
            imageSizeOption = "original";
        } else if (adapterView.getSelectedItem().equals(imageSizes[1])) {
            // Set The Image Width And Height Layout Visibility to VISIBLE To Client
            binding.inPixelContainer.setVisibility(View.VISIBLE);
            // Store it in imageSize String
            imageSizeOption = "pixel";
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    // On Click Listener For All Checkbox
    public void radioStateChanged(View v) {
        // First check if user gave the number of photos in number of photo box
        if (binding.numberOfPhotos.getText().toString().equals("")) {
            resetForm();
            Toast.makeText(this, "Please enter number of photo's first", Toast.LENGTH_LONG).show();
            return;
        }

        switch (v.getId()) {

            // If he selected basic enhancement then do this
            case R.id.radioBasicEnhancement:
                updateTotal((CheckBox) v, 1);
                break;

            // If he selected basic Color Correction, Add Logo options, Mirror Reflection, Object Removal, Remove Logo,
            // wrapping product, Dust Removal or Drop Shadow option then do this
            case R.id.radioColorCorrection:
            case R.id.radioAddLogo:
            case R.id.radioMirrorReflection:
            case R.id.radioRemoveLogo:
            case R.id.radionObjectRemoval:
            case R.id.radioWarpingProduct:
            case R.id.radioDustRemoval:
            case R.id.radioDropShadow:
                updateTotal((CheckBox) v, 1.5);
                break;

            // If he selected hair background removal then do this
            case R.id.radioHairBgRemoval:
                updateTotal((CheckBox) v, 2.5);
                break;
        }


    }

    // Called when the place order button will be clicked
    // It validates the form and asks the client to confirm before payment
    public void placeNewOrder(final View v) {

        Order newOrder = new Order();

        // If the client not select any service so do this
        if (selectedService.equals("none")) {
            showSnackbar(v, "Please select a service first");
            return;
        }

        // If he selected image in pixel option then do this
        if (imageSizeOption.equals("pixel")) {
            if (binding.widthInPixel.getText().toString().equals("")) {
                showSnackbar(v, "Please enter In pixel width ");
                binding.widthInPixel.setError("Enter Width");
                return;
            }
            if (binding.heightInPixel.getText().toString().equals("")) {
                showSnackbar(v, "Please enter In pixel height");
                binding.heightInPixel.setError("Enter Height");
                return;
            }

            pixelWidth = binding.widthInPixel.getText().toString();
            pixelHeight = binding.heightInPixel.getText().toString();

        }

        if (photoCount <= 0) {
            showSnackbar(v, "Please enter number of photo's you have.");
            return;
        }

        if (binding.downloadLink.getText().toString().equals("")) {
            showSnackbar(v, "Please enter your image download link");
            return;
        }

        if (total <= 0) {
            showSnackbar(v, "Data in the form not provided properly. Kindly recheck or fill up again.");
            return;
        }

        if (binding.colorCorrectionCheck.isChecked() == true)
            newOrder.setColorCorrection("yes");

        if (binding.dropShadowCheck.isChecked() == true)
            newOrder.setDropShadow("yes");

        if (binding.addLogoCheck.isChecked() == true)
            newOrder.setAddLogo("yes");

        if (binding.basicEnhancementCheck.isChecked() == true)
            newOrder.setBasicEnhancement("yes");

        if (binding.dustRemovalCheck.isChecked() == true)
            newOrder.setDustRemoval("yes");

        if (binding.hairBgRemovalCheck.isChecked() == true)
            newOrder.setHairBgRemoval("yes");

        if (binding.mirrorReflectionCheck.isChecked() == true)
            newOrder.setMirrorReflection("yes");

        if (binding.objectRemovalCheck.isChecked() == true)
            newOrder.setObjectRemoval("yes");

        if (binding.removeLogoCheck.isChecked() == true)
            newOrder.setRemoveLogo("yes");

        if (binding.warpingProductCheck.isChecked() == true)
            newOrder.setWarpingProduct("yes");


        String imageDownloadLink = binding.downloadLink.getText().toString();
        String orderDescription = binding.orderDescription.getText().toString();


        newOrder.amount = total;
        newOrder.email = session.getEmail();

        Random rand = new Random();
        int orderId = rand.nextInt(88888);
        newOrder.serviceName = selectedService;
        newOrder.backgroundType = backgroundType;
        newOrder.imageSize = imageSizeOption;
        newOrder.width = pixelWidth;
        newOrder.height = pixelHeight;
        newOrder.imageQuantity = photoCount;
        newOrder.downloadLink = imageDownloadLink;
        newOrder.orderDescription = orderDescription;
        newOrder.orderId = orderId;


        // Create an alert Dialog for user to inform about its Liveschat
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("We calculated an average price for basic photo edit. If your photo is more complex then please contact with our Live support to know actual price of your order and get your work done faster. Otherwise payment will be refunded and order will be canceled.");
        alert.setCancelable(false);
        alert.setPositiveButton("Chat Now", new PlaceOrderLiveChatDialogListener(this));
        alert.setNegativeButton("Proceed", new PaymentConnectionListener(this, newOrder, v));
        dialog = alert.create();
        dialog.show();

    }

    public final void showSnackbar(View v, String message) {
        Snackbar snackbar = Snackbar.make(v, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Okay", new PlaceOrderNoOpClickListener(this));
        snackbar.show();
    }

    public void spnrImageSelected(final View view) {
        switch (view.getId()) {
            case R.id.ivSpnrImageSize:
                binding.imageSizeSpinner.performClick();
                break;
            case R.id.ivSpnrServiceName:
                binding.serviceNameSpinner.performClick();
                break;
            case R.id.ivSpnrBacgroundType:
                binding.backgroundTypeSpinner.performClick();
                break;
            default:
                break;
        }
    }

    public final void updateTotal(CheckBox radio, double price) {
        if (radio.isChecked() == true) {
            if (photoCount > 0) {
                total = total + (photoCount * price);
            } else {
                // If he first checked any item when declared no photo or some
                // Erroneous data
                Toast.makeText(this, "Please enter number of photo's first", Toast.LENGTH_LONG).show();

            }
        } else {
            if (photoCount > 0) {
                total = total - (photoCount * price);
            } else {
                // If he first checked any item when declared no photo or some
                // Erroneous data
                Toast.makeText(this, "Please enter number of photo's first", Toast.LENGTH_LONG).show();
            }
        }
        // Set total text and currency string
        binding.totalPriceText.setText(new StringBuilder("$").append(total).toString());
    }

    public final void resetForm() {
        total = 0;
        binding.numberOfPhotos.setText("");
        binding.warpingProductCheck.setChecked(false);
        binding.removeLogoCheck.setChecked(false);
        binding.objectRemovalCheck.setChecked(false);
        binding.mirrorReflectionCheck.setChecked(false);
        binding.hairBgRemovalCheck.setChecked(false);
        binding.dustRemovalCheck.setChecked(false);
        binding.basicEnhancementCheck.setChecked(false);
        binding.addLogoCheck.setChecked(false);
        binding.dropShadowCheck.setChecked(false);
        binding.colorCorrectionCheck.setChecked(false);

        binding.totalPriceText.setText("$0.00");
    }

    public static int setPhotoCount(PlaceNewOrderActivity activity, int photoCount) {
        activity.photoCount = photoCount;
        return photoCount;
    }

    public static NewOrderBinding getBinding(PlaceNewOrderActivity activity) {
        return activity.binding;
    }

    public static String getSelectedService(PlaceNewOrderActivity activity) {
        return activity.selectedService;
    }

    public static int getPhotoCount(PlaceNewOrderActivity activity) {
        return activity.photoCount;
    }

    public static double setTotal(PlaceNewOrderActivity activity, double total) {
        activity.total = total;
        return total;
    }

    public static double getTotal(PlaceNewOrderActivity activity) {
        return activity.total;
    }

    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
