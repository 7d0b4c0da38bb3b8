/*
 * Concrete binding for the order list layout. It maps three view ids to slots 1 to 3, has the
 * library fill a 4-slot array from the root, and hands the slots to OrdersBinding. The root
 * carries this binding as its dataBinding tag, and a monitor-guarded dirty flag tracks a pending
 * rebind.
 */
package app.databinding;

import android.databinding.DataBindingComponent;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ixnoro.photoedit.R;

public class OrdersBindingImpl extends OrdersBinding {

    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public OrdersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the three mapped views plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIds));
    }

    private OrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow OrdersBinding's parameter order: slot 2, R.id.rvOrders, becomes ordersList,
        // and slot 3, R.id.tvNoOrder, becomes noOrderText.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (Toolbar) bindings[1]
                , (TextView) bindings[3]
        );
        // All bits are set, then invalidateAll lowers this to 1, so hasPendingBindings() stays true until executeBindings() runs.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(android.databinding.library.R.id.dataBinding, this);
        // Runs last, after the fields and the root tag are set, so a rebind never sees a
        // half-built binding.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }


    static {
        (viewIds = new SparseIntArray()).put(R.id.toolbarManageOrder, 1);
        // The slot numbers must match the indexes cast in the constructor and stay below 4.
        OrdersBindingImpl.viewIds.put(R.id.rvOrders, 2);
        OrdersBindingImpl.viewIds.put(R.id.tvNoOrder, 3);
    }
}
