/*
 * Concrete binding for the order-detail layout, built on SingleOrderBinding. It assigns 20 view
 * ids to slots 1 to 20, has the library fill a 21-slot array from the root, and passes the slots
 * to the superclass constructor in its declared parameter order. The root view carries this
 * binding under the dataBinding tag. A monitor-guarded dirty-flag word is set at construction and
 * by invalidateAll(), reported by hasPendingBindings() and cleared by executeBindings().
 */
package app.databinding;

import android.databinding.DataBindingComponent;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ixnoro.photoedit.R;

public class OrderDetailBindingImpl extends SingleOrderBinding {

    /**
     * Keys are view resource ids and values are array slots; the root layout is not listed because
     * it always occupies slot 0.
     */
    public static final SparseIntArray viewIds;

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the 20 mapped views plus the root in slot 0; the highest mapped slot is 20, for
        // tvDownload.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, viewIds));
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order, not slot order. The two Guideline
        // casts come first, from slots 2 and 3, and bindings[6], the slot of R.id.tvOrderId,
        // appears near the end.
        super(bindingComponent, root, 0
                , (Guideline) bindings[2]
                , (Guideline) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (Toolbar) bindings[1]
                , (TextView) bindings[17]
                , (TextView) bindings[13]
                , (TextView) bindings[20]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[19]
                , (TextView) bindings[7]
        );
        // All bits are set, then invalidateAll replaces them with 1, so hasPendingBindings() reports true until executeBindings()
        // clears them.
        this.mDirtyFlags = -1L;
        // Slot 0 is cast to ConstraintLayout, so the layout's root element must be a
        // ConstraintLayout or the cast fails with ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This must come before invalidateAll(), whose rebind request relies on the binding being
        // attached to the root.
        root.setTag(android.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {

        // Shares the monitor with hasPendingBindings() and invalidateAll(), so a flag set during
        // execution is not half-read.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        // Reads under the same monitor as the writers so a thread sees the latest flag value.
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    /**
     * Sets flag 1 under the lock, then calls requestRebind() outside it.
     */
    public void invalidateAll() {
        // Replaces the all-bits value from construction with 1; any nonzero value counts as
        // pending.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }


    static {
        (viewIds = new SparseIntArray()).put(R.id.toolbar2, 1);
        // Guideline slots 2 and 3 go to the first two view parameters; changing their type in the
        // layout means changing the casts.
        OrderDetailBindingImpl.viewIds.put(R.id.guideline, 2);
        OrderDetailBindingImpl.viewIds.put(R.id.guideline2, 3);
        OrderDetailBindingImpl.viewIds.put(R.id.textView10, 4);
        OrderDetailBindingImpl.viewIds.put(R.id.textView12, 5);
        OrderDetailBindingImpl.viewIds.put(R.id.tvOrderId, 6);
        OrderDetailBindingImpl.viewIds.put(R.id.tvServiceName, 7);
        OrderDetailBindingImpl.viewIds.put(R.id.textView15, 8);
        OrderDetailBindingImpl.viewIds.put(R.id.tvOrderDescription, 9);
        OrderDetailBindingImpl.viewIds.put(R.id.textView18, 10);
        OrderDetailBindingImpl.viewIds.put(R.id.tvImageQty, 11);
        OrderDetailBindingImpl.viewIds.put(R.id.textView20, 12);
        OrderDetailBindingImpl.viewIds.put(R.id.tvBackgroundType, 13);
        OrderDetailBindingImpl.viewIds.put(R.id.textView22, 14);
        OrderDetailBindingImpl.viewIds.put(R.id.tvImageSize, 15);
        OrderDetailBindingImpl.viewIds.put(R.id.textView24, 16);
        OrderDetailBindingImpl.viewIds.put(R.id.tvAddtionalServices, 17);
        OrderDetailBindingImpl.viewIds.put(R.id.textView26, 18);
        OrderDetailBindingImpl.viewIds.put(R.id.tvOrderPrice, 19);
        OrderDetailBindingImpl.viewIds.put(R.id.tvDownload, 20);
    }
}
