/*
 * Ease-out curve (f-1)^5+1, mapping 0 to 0, 1 to 1, and 0.5 to 0.96875.
 */
package app.widget;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {


    @Override
    public float getInterpolation(float f) {
        float shifted = f - 1.0f;
        return shifted * shifted * shifted * shifted * shifted + 1.0f;
    }
}
