package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Only email and password are stored; the other views are accepted but not kept, and
 * LoginBindingImpl's casts follow this parameter order.
 */
public abstract class LoginBinding extends ViewDataBinding {
    public final EditText email;
    public final EditText password;

    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardLogin, CardView cardSignUp, EditText email, EditText password, ImageView imageView8, TextView textView6, TextView tvForgotPass) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.password = password;
    }
}
