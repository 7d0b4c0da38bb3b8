/*
 * Concrete binding for the new-order layout. A static table assigns 36 view ids to slots 1 to 36;
 * the public constructor has the library fill a 37-slot array from the root, passes the slots to
 * NewOrderBinding in its parameter order, tags the root with this binding and marks it dirty. The
 * monitor-guarded dirty flags link the calls: invalidateAll() sets them, hasPendingBindings()
 * reads them and executeBindings() clears them. No layout expressions are bound, so executing
 * bindings changes no view.
 */
package app.databinding;

import android.databinding.DataBindingComponent;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixnoro.photoedit.R;

public class NewOrderBindingImpl extends NewOrderBinding {

    /**
     * Maps resource id to array slot. Several ids differ from the field names they end up in, e.g.
     * spnrServiceName at slot 5 becomes serviceNameSpinner.
     */
    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public NewOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 37 is the 36 mapped views in slots 1 to 36 plus the root layout in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, viewIds));
    }

    private NewOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow NewOrderBinding's parameter order, not slot order. For example, the
        // second argument, downloadLink, is bindings[31], the slot viewIds gives
        // R.id.etDownloadLink, and the last, tvTotalPrice, is bindings[35], the slot of
        // R.id.tvTotalPrice.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[7],
                (EditText) bindings[31],
                (EditText) bindings[16],
                (EditText) bindings[18],
                (EditText) bindings[33],
                (EditText) bindings[15],
                (LinearLayout) bindings[14],
                (ImageView) bindings[36],
                (TextView) bindings[9],
                (TextView) bindings[13],
                (TextView) bindings[6],
                (CheckBox) bindings[24],
                (CheckBox) bindings[29],
                (CheckBox) bindings[21],
                (CheckBox) bindings[20],
                (CheckBox) bindings[26],
                (CheckBox) bindings[28],
                (CheckBox) bindings[22],
                (CheckBox) bindings[25],
                (CheckBox) bindings[27],
                (CheckBox) bindings[23],
                (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[11],
                (Spinner) bindings[8],
                (Spinner) bindings[12],
                (Spinner) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[10],
                (TextView) bindings[34],
                (TextView) bindings[17],
                (TextView) bindings[19],
                (TextView) bindings[30],
                (TextView) bindings[32],
                (Toolbar) bindings[1],
                (TextView) bindings[35]
        );
        // Set before invalidateAll() so the binding reports pending work from construction on.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The binding is attached to the root view before the rebind request, so the library can
        // reach it from the view when the rebind runs.
        root.setTag(android.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Clears all dirty flags under the lock; hasPendingBindings() is false afterwards.
     */
    @Override
    public void executeBindings() {
        // Holding the monitor makes the read and the clear of the flags one step with respect to
        // invalidateAll().
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
    }

    /**
     * True from construction or invalidateAll until executeBindings() clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    /**
     * Writes flag 1 under the lock and calls requestRebind() after releasing it.
     */
    public void invalidateAll() {
        // This sets the whole word to 1 rather than OR-ing in a bit, since one flag is the only
        // one this binding uses.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }


    static {
        (viewIds = new SparseIntArray()).put(R.id.toolbarNewOrder, 1);
        // Slot numbers must stay unique and below 37. A new view needs the next free slot, a
        // larger count in the constructor and a cast in the matching position.
        NewOrderBindingImpl.viewIds.put(R.id.textView11, 2);
        NewOrderBindingImpl.viewIds.put(R.id.textView16, 3);
        NewOrderBindingImpl.viewIds.put(R.id.relativeLayout, 4);
        NewOrderBindingImpl.viewIds.put(R.id.spnrServiceName, 5);
        NewOrderBindingImpl.viewIds.put(R.id.ivSpnrServiceName, 6);
        NewOrderBindingImpl.viewIds.put(R.id.backgroundTypeContainer, 7);
        NewOrderBindingImpl.viewIds.put(R.id.spnrBacgroundType, 8);
        NewOrderBindingImpl.viewIds.put(R.id.ivSpnrBacgroundType, 9);
        NewOrderBindingImpl.viewIds.put(R.id.textView17, 10);
        NewOrderBindingImpl.viewIds.put(R.id.relativeLayout3, 11);
        NewOrderBindingImpl.viewIds.put(R.id.spnrImageSize, 12);
        NewOrderBindingImpl.viewIds.put(R.id.ivSpnrImageSize, 13);
        NewOrderBindingImpl.viewIds.put(R.id.inPixelViewContainer, 14);
        NewOrderBindingImpl.viewIds.put(R.id.etWidthInPixel, 15);
        NewOrderBindingImpl.viewIds.put(R.id.etHeightInPixel, 16);
        NewOrderBindingImpl.viewIds.put(R.id.textView21, 17);
        NewOrderBindingImpl.viewIds.put(R.id.etNumberOfPhotos, 18);
        NewOrderBindingImpl.viewIds.put(R.id.textView23, 19);
        // These ids are stored by NewOrderBinding as CheckBox fields; the slot numbers here must
        // match the CheckBox casts in the constructor.
        NewOrderBindingImpl.viewIds.put(R.id.radioDropShadow, 20);
        NewOrderBindingImpl.viewIds.put(R.id.radioColorCorrection, 21);
        NewOrderBindingImpl.viewIds.put(R.id.radioMirrorReflection, 22);
        NewOrderBindingImpl.viewIds.put(R.id.radionObjectRemoval, 23);
        NewOrderBindingImpl.viewIds.put(R.id.radioAddLogo, 24);
        NewOrderBindingImpl.viewIds.put(R.id.radioRemoveLogo, 25);
        NewOrderBindingImpl.viewIds.put(R.id.radioDustRemoval, 26);
        NewOrderBindingImpl.viewIds.put(R.id.radioWarpingProduct, 27);
        NewOrderBindingImpl.viewIds.put(R.id.radioHairBgRemoval, 28);
        NewOrderBindingImpl.viewIds.put(R.id.radioBasicEnhancement, 29);
        NewOrderBindingImpl.viewIds.put(R.id.textView25, 30);
        NewOrderBindingImpl.viewIds.put(R.id.etDownloadLink, 31);
        NewOrderBindingImpl.viewIds.put(R.id.textView27, 32);
        NewOrderBindingImpl.viewIds.put(R.id.etOrderDescription, 33);
        NewOrderBindingImpl.viewIds.put(R.id.textView19, 34);
        NewOrderBindingImpl.viewIds.put(R.id.tvTotalPrice, 35);
        // ivPlaceOrder uses slot 36, the highest slot, which is why the array holds 37 entries.
        NewOrderBindingImpl.viewIds.put(R.id.ivPlaceOrder, 36);
    }
}
