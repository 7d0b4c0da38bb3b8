/*
 * Abstract view binding for the new-order form. Its constructor takes all 36 mapped views in a
 * fixed order and keeps the ones a screen reads or changes as public final fields: the text inputs
 * for link, size, count and description, the ten service check boxes, the three spinners, the
 * background-type and pixel-size containers, the toolbar and the total-price text.
 * NewOrderBindingImpl supplies the views by casting slots of its mapped array.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

public abstract class NewOrderBinding extends ViewDataBinding {
    /**
     * Holds the background-type spinner row, so the whole row can be shown or hidden as a single
     * view.
     */
    public final RelativeLayout backgroundTypeContainer;
    public final EditText downloadLink;
    public final EditText heightInPixel;
    public final EditText numberOfPhotos;
    public final EditText orderDescription;
    public final EditText widthInPixel;
    /**
     * Holds the width and height inputs for a size given in pixels.
     */
    public final LinearLayout inPixelContainer;
    public final CheckBox addLogoCheck;
    public final CheckBox basicEnhancementCheck;
    public final CheckBox colorCorrectionCheck;
    public final CheckBox dropShadowCheck;
    public final CheckBox dustRemovalCheck;
    public final CheckBox hairBgRemovalCheck;
    public final CheckBox mirrorReflectionCheck;
    public final CheckBox removeLogoCheck;
    public final CheckBox warpingProductCheck;
    public final CheckBox objectRemovalCheck;
    public final Spinner backgroundTypeSpinner;
    public final Spinner imageSizeSpinner;
    public final Spinner serviceNameSpinner;
    /**
     * Filled from the constructor parameter toolbarNewOrder; the field and parameter names differ.
     */
    public final Toolbar toolbar;
    /**
     * Filled from the constructor parameter tvTotalPrice.
     */
    public final TextView totalPriceText;

    /**
     * The 36 view parameters are matched by position to the casts in NewOrderBindingImpl, so
     * adding or reordering one means changing that cast list in the same way.
     */
    public NewOrderBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, RelativeLayout backgroundTypeContainer,
                              EditText downloadLink, EditText heightInPixel, EditText numberOfPhotos, EditText orderDescription, EditText widthInPixel, LinearLayout inPixelContainer, ImageView placeOrderImage, TextView backgroundTypeIcon, TextView imageSizeIcon, TextView serviceNameIcon, CheckBox addLogoCheck, CheckBox basicEnhancementCheck, CheckBox colorCorrectionCheck, CheckBox dropShadowCheck, CheckBox dustRemovalCheck, CheckBox hairBgRemovalCheck, CheckBox mirrorReflectionCheck, CheckBox removeLogoCheck, CheckBox warpingProductCheck, CheckBox objectRemovalCheck, RelativeLayout relativeLayout, RelativeLayout relativeLayout3, Spinner backgroundTypeSpinner, Spinner imageSizeSpinner, Spinner serviceNameSpinner, TextView textView11, TextView textView16, TextView textView17, TextView textView19, TextView textView21, TextView textView23, TextView textView25, TextView textView27, Toolbar toolbarNewOrder, TextView tvTotalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundTypeContainer = backgroundTypeContainer;
        this.downloadLink = downloadLink;
        this.heightInPixel = heightInPixel;
        this.numberOfPhotos = numberOfPhotos;
        this.orderDescription = orderDescription;
        this.widthInPixel = widthInPixel;
        this.inPixelContainer = inPixelContainer;
        this.addLogoCheck = addLogoCheck;
        this.basicEnhancementCheck = basicEnhancementCheck;
        this.colorCorrectionCheck = colorCorrectionCheck;
        this.dropShadowCheck = dropShadowCheck;
        this.dustRemovalCheck = dustRemovalCheck;
        this.hairBgRemovalCheck = hairBgRemovalCheck;
        this.mirrorReflectionCheck = mirrorReflectionCheck;
        this.removeLogoCheck = removeLogoCheck;
        this.warpingProductCheck = warpingProductCheck;
        this.objectRemovalCheck = objectRemovalCheck;
        this.backgroundTypeSpinner = backgroundTypeSpinner;
        this.imageSizeSpinner = imageSizeSpinner;
        this.serviceNameSpinner = serviceNameSpinner;
        this.toolbar = toolbarNewOrder;
        this.totalPriceText = tvTotalPrice;
    }
}
