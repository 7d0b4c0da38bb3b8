/*
 * Recomputes the order total on every edit of the photo-count field and shows it in dollars. The
 * count, the total and the selected service live in the order activity and are read and written
 * only through its static accessors.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixnoro.photoedit.ui.activity.PlaceNewOrderActivity;

public class PriceTextWatcher implements TextWatcher {
    public final PlaceNewOrderActivity activity;

    public PriceTextWatcher(PlaceNewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Reads the binding's field rather than s. When the text is empty or not a whole
            // number, parseInt throws, the trace is printed and the previous count stays, so
            // clearing the field keeps pricing the old count.
            PlaceNewOrderActivity.setPhotoCount(activity,
                    Integer.parseInt(PlaceNewOrderActivity.getBinding(activity).numberOfPhotos.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The price per photo depends on the selected service.
        switch (PlaceNewOrderActivity.getSelectedService(activity)) {
            case "removal":
                // A count of zero or less leaves both the stored total and the label unchanged.
                if (PlaceNewOrderActivity.getPhotoCount(activity) > 0) {
                    PlaceNewOrderActivity.setTotal(activity, PlaceNewOrderActivity.getPhotoCount(activity)
                            * 2.0);
                    // Concatenating a double always prints at least one decimal: 5 retouch photos
                    // give 5 * 3.0 = 15.0, shown as $15.0.
                    PlaceNewOrderActivity.getBinding(activity).totalPriceText.setText("$" + PlaceNewOrderActivity.getTotal(activity));
                }
                break;

            case "complexBgRemove":
                if (PlaceNewOrderActivity.getPhotoCount(activity) > 0) {
                    PlaceNewOrderActivity.setTotal(activity, PlaceNewOrderActivity.getPhotoCount(activity)
                            * 4.0);
                    PlaceNewOrderActivity.getBinding(activity).totalPriceText.setText("$" + PlaceNewOrderActivity.getTotal(activity));
                }
                break;

            case "retouch":
                if (PlaceNewOrderActivity.getPhotoCount(activity) > 0) {
                    PlaceNewOrderActivity.setTotal(activity, PlaceNewOrderActivity.getPhotoCount(activity)
                            * 3.0);
                    PlaceNewOrderActivity.getBinding(activity).totalPriceText.setText("$" + PlaceNewOrderActivity.getTotal(activity));
                }
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
