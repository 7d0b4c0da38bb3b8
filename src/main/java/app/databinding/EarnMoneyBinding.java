/*
 * Abstract view binding for the earn-money screen. Its constructor receives every mapped view of
 * the layout and exposes six of them, the code, the description, the toolbar and the three text
 * views for name and points, as public final fields for the screen to fill in.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class EarnMoneyBinding extends ViewDataBinding {
    public final TextView CTVBcode;
    public final TextView CTVdescription;
    public final Toolbar earnMoneyToolbar;
    public final TextView tvCurrentPoints;
    public final TextView tvFullName;
    public final TextView tvPointsValue;

    /**
     * EarnMoneyBindingImpl calls this with views cast from its mapped array. The parameter order
     * must match its cast list exactly, because views are matched by position, not by name.
     */
    public EarnMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button CBinvitefriend, TextView CTVBaplycode, TextView CTVBcode, TextView CTVBcopy, TextView CTVdescription, Button btnViewRequests, Button button, CardView card, CardView cardView, Toolbar earnMoneyToolbar, ImageView imageView13, RelativeLayout include, TextView textView30, TextView textView32, TextView tvCurrentPoints, TextView tvFullName, TextView tvPointsValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.CTVBcode = CTVBcode;
        this.CTVdescription = CTVdescription;
        this.earnMoneyToolbar = earnMoneyToolbar;
        this.tvCurrentPoints = tvCurrentPoints;
        this.tvFullName = tvFullName;
        this.tvPointsValue = tvPointsValue;
    }
}
