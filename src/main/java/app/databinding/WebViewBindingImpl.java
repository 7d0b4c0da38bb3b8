/*
 * Binds a layout made of a root ConstraintLayout, a Toolbar, a WebView and a ProgressBar, and has
 * no variables to apply. The public constructor gathers the views into a four-slot array, passes
 * them to the base binding, tags the root with this instance and marks it dirty. After that,
 * executeBindings() only clears the dirty flags, and hasPendingBindings() reports whether any are
 * still set.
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

public class WebViewBindingImpl extends WebViewBinding {

    // Maps view ids to their slot in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is not mapped here; it is read below as the root layout.
        viewIdMap.put(R.id.toolbarWebView, 1);
        viewIdMap.put(R.id.webView, 2);
        viewIdMap.put(R.id.progressBar, 3);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so everything counts as dirty until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 4 covers the root slot plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIdMap));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[3], (Toolbar) bindings[1], (WebView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Storing this under the library's dataBinding tag id lets the binding be found again from
        // its root view.
        root.setTag(android.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long localSwitchFlag = this.dirtyFlags;
            // Clearing to 0 inside the lock makes hasPendingBindings() return false until
            // invalidateAll() sets a bit again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag before requestRebind() runs, so hasPendingBindings() already reports pending work by then.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
