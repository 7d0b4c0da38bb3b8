/*
 * Abstract view binding for the order list screen, exposing the RecyclerView, toolbar and
 * empty-list text as fields under names that differ from their constructor parameters.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public abstract class OrdersBinding extends ViewDataBinding {
    public final RecyclerView ordersList;
    public final Toolbar toolbar;
    public final TextView noOrderText;

    public OrdersBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView ordersList, Toolbar toolbarManageOrder, TextView tvNoOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ordersList = ordersList;
        this.toolbar = toolbarManageOrder;
        this.noOrderText = tvNoOrder;
    }
}
