/*
 * Concrete binding for the payment layout. It maps three view ids to slots, has the library fill a
 * 4-slot array from the root view, casts the slots into PaymentBinding's fields, tags the root
 * with this binding and marks it dirty under the object's monitor.
 */
package app.databinding;

import android.databinding.DataBindingComponent;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ixnoro.photoedit.R;

public class PaymentBindingImpl extends PaymentBinding {

    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public PaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is one slot each for the toolbar, WebView and progress bar, plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIds));
    }

    private PaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 3, the slot viewIds gives R.id.progressBar2, because
        // PaymentBinding lists the progress bar first even though its slot is last.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[3]
                , (Toolbar) bindings[1]
                , (WebView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(android.databinding.library.R.id.dataBinding, this);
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
        (viewIds = new SparseIntArray()).put(R.id.toolbarPayment, 1);
        PaymentBindingImpl.viewIds.put(R.id.webPayment, 2);
        // Slots 1 to 3 must stay in step with the casts in the constructor.
        PaymentBindingImpl.viewIds.put(R.id.progressBar2, 3);
    }
}
