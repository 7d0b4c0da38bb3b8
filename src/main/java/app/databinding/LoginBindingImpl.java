/*
 * Concrete binding for the login layout. It maps seven ids to slots 1 to 7, lets the library fill
 * an 8-slot array from the root view, and passes the slots to LoginBinding, which keeps the email
 * and password fields. The root carries this binding as its dataBinding tag. A dirty-flag word,
 * guarded by the object's monitor, tracks whether a rebind is pending.
 */
package app.databinding;

import android.databinding.DataBindingComponent;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnoro.photoedit.R;

public class LoginBindingImpl extends LoginBinding {

    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the seven mapped views plus slot 0, which holds the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, viewIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows LoginBinding's parameters: bindings[3], slot R.id.et_email, becomes
        // email, and bindings[4], slot R.id.et_password, becomes password.
        super(bindingComponent, root, 0
                , (CardView) bindings[5]
                , (CardView) bindings[6]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
        );
        // All bits are set, then invalidateAll replaces them with 1, so hasPendingBindings() reports true until executeBindings()
        // clears them.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Setting the tag before invalidateAll() lets the library find this binding on the root
        // when the rebind it requests runs.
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

    /**
     * Sets flag 1 under the lock, then calls requestRebind() outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind() runs after the lock is released, so the library's scheduling work is not
        // done while this monitor is held.
        requestRebind();
    }


    static {
        (viewIds = new SparseIntArray()).put(R.id.imageView8, 1);
        LoginBindingImpl.viewIds.put(R.id.textView6, 2);
        // The id names differ from the field names: et_email fills the email field and et_password
        // fills the password field.
        LoginBindingImpl.viewIds.put(R.id.et_email, 3);
        LoginBindingImpl.viewIds.put(R.id.et_password, 4);
        LoginBindingImpl.viewIds.put(R.id.card_login, 5);
        LoginBindingImpl.viewIds.put(R.id.card_sign_up, 6);
        LoginBindingImpl.viewIds.put(R.id.tv_forgot_pass, 7);
    }
}
