/*
 * Concrete binding for the earn-money layout. A static table gives each view id a slot; the public
 * constructor has the data binding library walk the root view into an 18-slot array, casts the
 * slots into the base class's fields, tags the root with this binding and marks it dirty. The
 * dirty flags, guarded by this object's monitor, are what hasPendingBindings() reports and what
 * executeBindings() clears. No data values are bound, so a rebind only resets the flags.
 */
package app.databinding;

import android.databinding.DataBindingComponent;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnoro.photoedit.R;

public class EarnMoneyBindingImpl extends EarnMoneyBinding {

    /**
     * Maps each view's resource id to its slot in the array mapBindings returns. Slot 0 is not
     * listed here and is read as the root layout.
     */
    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public EarnMoneyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is one more than the highest slot in viewIds, which is 17 for btnViewRequests. A new
        // view needs a new slot, a larger count here and a matching cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, viewIds));
    }

    private EarnMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the view viewIds put at that slot. For example, slot 15 is
        // R.id.CBinvitefriend, so bindings[15] becomes the first view argument, CBinvitefriend.
        super(bindingComponent, root, 0
                , (Button) bindings[15]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (Button) bindings[17]
                , (Button) bindings[16]
                , (CardView) bindings[10]
                , (CardView) bindings[2]
                , (Toolbar) bindings[1]
                , (ImageView) bindings[8]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
        );
        // The flags are set before invalidateAll(), so the binding counts as pending from the
        // moment it exists.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag, which lets the
        // binding be found again from the view. This happens before invalidateAll() asks for a
        // rebind.
        root.setTag(android.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Clears every dirty flag under the lock; hasPendingBindings() returns false afterwards until invalidateAll
     * runs again.
     */
    @Override
    public void executeBindings() {
        // The same monitor guards hasPendingBindings() and invalidateAll(), so a concurrent
        // invalidate cannot be lost halfway through the read and clear.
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

    /**
     * Sets flag 1 under the lock, then calls requestRebind() after releasing it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }


    static {
        (viewIds = new SparseIntArray()).put(R.id.earnMoneyToolbar, 1);
        // Slots must stay unique and below the array size of 18, or mapBindings cannot place the
        // view.
        EarnMoneyBindingImpl.viewIds.put(R.id.cardView, 2);
        EarnMoneyBindingImpl.viewIds.put(R.id.tvFullName, 3);
        EarnMoneyBindingImpl.viewIds.put(R.id.textView30, 4);
        EarnMoneyBindingImpl.viewIds.put(R.id.tvCurrentPoints, 5);
        EarnMoneyBindingImpl.viewIds.put(R.id.textView32, 6);
        EarnMoneyBindingImpl.viewIds.put(R.id.tvPointsValue, 7);
        EarnMoneyBindingImpl.viewIds.put(R.id.imageView13, 8);
        EarnMoneyBindingImpl.viewIds.put(R.id.include, 9);
        EarnMoneyBindingImpl.viewIds.put(R.id.card, 10);
        EarnMoneyBindingImpl.viewIds.put(R.id.CTVBaplycode, 11);
        EarnMoneyBindingImpl.viewIds.put(R.id.CTVdescription, 12);
        EarnMoneyBindingImpl.viewIds.put(R.id.CTVBcode, 13);
        EarnMoneyBindingImpl.viewIds.put(R.id.CTVBcopy, 14);
        EarnMoneyBindingImpl.viewIds.put(R.id.CBinvitefriend, 15);
        EarnMoneyBindingImpl.viewIds.put(R.id.button, 16);
        EarnMoneyBindingImpl.viewIds.put(R.id.btnViewRequests, 17);
    }
}
