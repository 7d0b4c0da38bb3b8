/*
 * Declares the abstract binding for the order detail layout. Its constructor passes the binding
 * component, the root view and the local field count to ViewDataBinding, then stores ten of the
 * layout's views in public final fields for screen code to read.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

/**
 * Keeps the toolbar and the value views of the order detail screen; the guidelines and labels are
 * accepted but not kept. OrderDetailBindingImpl's casts follow this parameter order.
 */
public abstract class SingleOrderBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView featuresText;
    public final TextView backgroundText;
    public final TextView completedBadge;
    public final TextView quantityText;
    public final TextView sizeText;
    public final TextView descriptionText;
    public final TextView orderIdText;
    public final TextView priceText;
    public final TextView typeText;

    /**
     * Views are matched by position, not by id, so a subclass must pass them in exactly this
     * order. Of the view parameters, the first ten (two Guidelines and eight numbered TextViews)
     * are not stored. Every view from toolbar2 onwards is stored.
     */
    public SingleOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, Guideline guideline2, TextView textView10, TextView textView12, TextView textView15, TextView textView18, TextView textView20, TextView textView22, TextView textView24, TextView textView26, Toolbar toolbar2, TextView tvAddtionalServices, TextView tvBackgroundType, TextView tvDownload, TextView tvImageQty, TextView tvImageSize, TextView tvOrderDescription, TextView tvOrderId, TextView tvOrderPrice, TextView tvServiceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar2;
        this.featuresText = tvAddtionalServices;
        this.backgroundText = tvBackgroundType;
        // The view passed as tvDownload is stored under the name completedBadge, and callers reach
        // it only through that field.
        this.completedBadge = tvDownload;
        this.quantityText = tvImageQty;
        this.sizeText = tvImageSize;
        this.descriptionText = tvOrderDescription;
        this.orderIdText = tvOrderId;
        this.priceText = tvOrderPrice;
        this.typeText = tvServiceName;
    }
}
