package app.widget;

import android.content.res.TypedArray;
import android.support.v7.appcompat.R;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Reads a compound button's settings from its style: the button drawable, loaded through
 * AppCompatResources so vector and themed drawables resolve.
 */
public class CompoundButtonHelper {
    public final CompoundButton view;

    public CompoundButtonHelper(CompoundButton view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attributes, int defStyleAttr) {
        TypedArray array = view.getContext().obtainStyledAttributes(attributes, R.styleable.CompoundButton, defStyleAttr, 0);
        try {
            int resId = array.getResourceId(R.styleable.CompoundButton_android_button, 0);
            if (resId != 0) {
                view.setButtonDrawable(AppCompatResources.getDrawable(view.getContext(), resId));
            }
        } finally {
            array.recycle();
        }
    }
}
