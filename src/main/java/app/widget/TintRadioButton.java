/*
 * A RadioButton whose button drawable can be tinted through the support tint interface. The
 * AppCompat theme check runs before the superclass builds the view. A tint helper and a compound
 * helper are then created and loaded from the same attributes and default style. The tint getters
 * and setters read or change the tint helper's fields and reapply the tint.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import android.support.design.internal.ThemeEnforcement;
import android.support.v4.widget.TintableCompoundButton;
import android.support.v7.appcompat.R;
import android.support.v7.content.res.AppCompatResources;

public class TintRadioButton  extends RadioButton implements TintableCompoundButton {
   
  public  final ButtonTintHelper tintHelper;
  public final CompoundButtonHelper compoundHelper;
  
  public TintRadioButton(Context context, AttributeSet attributes) {
    super(checkTheme(context), attributes, R.attr.radioButtonStyle);
    tintHelper = new ButtonTintHelper(this);
    tintHelper.loadFromAttributes(attributes, R.attr.radioButtonStyle);
    
    compoundHelper = new CompoundButtonHelper(this);
    compoundHelper.loadFromAttributes(attributes, R.attr.radioButtonStyle);
 
  }

  // Runs the theme check before the superclass constructor.
  private static Context checkTheme(Context context) {
    ThemeEnforcement.checkAppCompatTheme(context);
    return context;
  }

    /**
     * These overrides check tintHelper for null because overridden methods can run from the
     * superclass constructor before the field is assigned.
     */
    @Override
    public PorterDuff.Mode getSupportButtonTintMode() {

        ButtonTintHelper helper=tintHelper;
        return helper != null? helper.tintMode:null;
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        ButtonTintHelper helper=tintHelper;
        return helper != null? helper.tintList:null;
    }

    @Override
    public void setSupportButtonTintList(ColorStateList colorStateList) {
        ButtonTintHelper helper=tintHelper;
        if (helper!= null) {
            helper.tintList = colorStateList;
            helper.hasTintList = true;
            helper.applySupportButtonTint();
        }
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        ButtonTintHelper helper=tintHelper;
        if (helper!=null) {
            helper.tintMode = mode;
            helper.hasTintMode = true;
            helper.applySupportButtonTint();
        }
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        ButtonTintHelper helper=tintHelper;
        if (helper!=null) {
            // If the flag is set, the call only clears it. Otherwise the flag is set before the
            // tint is applied, so a drawable set again during that apply is not tinted twice.
            if (helper.skipDrawable) {
                helper.skipDrawable=false;
            }
            else{
                helper.skipDrawable = true;
                helper.applySupportButtonTint();
            }
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        int leftPadding=super.getCompoundPaddingLeft();
        ButtonTintHelper helper=tintHelper;
        if (helper!=null) {
            // The helper is given the padding, but the value returned is unchanged.
            helper.onCompoundPaddingLeft(leftPadding);
        }
        return leftPadding;
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Resolves the resource with AppCompatResources and goes through the Drawable overload, so
        // the tint handling applies.
        setButtonDrawable(AppCompatResources.getDrawable(getContext(),resId));
    }


}
