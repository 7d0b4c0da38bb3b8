/*
 * Holds a compound button's support tint, read from its style by loadFromAttributes.
 * applySupportButtonTint then puts that tint on a tintable copy of the button drawable. The two
 * must run in that order, because applying the tint only uses what has been loaded.
 */
package app.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Keeps a compound button's support tint (buttonTint and buttonTintMode) and applies it to its
 * button drawable.
 */
public class ButtonTintHelper {
    public final CompoundButton view;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    /**
     * These flags record whether each attribute was present. A present tint can still be null, so
     * a null tintList alone cannot tell "set" from "unset".
     */
    public boolean hasTintList;
    public boolean hasTintMode;
    public boolean skipDrawable;

    public ButtonTintHelper(CompoundButton view) {
        this.view = view;
    }

    /**
     * Only attributes present in the style set their field and flag. An absent attribute leaves
     * any earlier value as it was.
     */
    public void loadFromAttributes(AttributeSet attributes, int defStyleAttr) {
        TypedArray array = view.getContext().obtainStyledAttributes(attributes, R.styleable.CompoundButton, defStyleAttr, 0);
        try {
            if (array.hasValue(R.styleable.CompoundButton_buttonTint)) {
                tintList = array.getColorStateList(R.styleable.CompoundButton_buttonTint);
                hasTintList = true;
            }
            if (array.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                // The attribute's values are the PorterDuff.Mode ordinals.
                tintMode = PorterDuff.Mode.values()[array.getInt(R.styleable.CompoundButton_buttonTintMode, 0)];
                hasTintMode = true;
            }
        } finally {
            // recycle runs in finally, so the TypedArray goes back to the system even when reading
            // throws. It must not be used after this.
            array.recycle();
        }
    }

    public void applySupportButtonTint() {
        Drawable drawable = CompoundButtonCompat.getButtonDrawable(view);
        // With no drawable, or no tint loaded, the button keeps its drawable untouched.
        if (drawable != null && (hasTintList || hasTintMode)) {
            // wrap makes the drawable tintable through DrawableCompat. mutate gives it its own
            // state, so tinting this button does not tint other views that share the same
            // drawable.
            drawable = DrawableCompat.wrap(drawable).mutate();
            if (hasTintList) {
                DrawableCompat.setTintList(drawable, tintList);
            }
            if (hasTintMode) {
                DrawableCompat.setTintMode(drawable, tintMode);
            }
            // A newly wrapped drawable has no state yet. Copying the view's state now picks the
            // right colour at once, for example the checked colour, instead of at the next state
            // change.
            if (drawable.isStateful()) {
                drawable.setState(view.getDrawableState());
            }
            view.setButtonDrawable(drawable);
        }
    }

    public int onCompoundPaddingLeft(int padding) {
        // From API 17 on, the framework's padding already holds the button's width.
        return padding;
    }
}
