package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Ends a removal's fade: the view gets its alpha back for reuse and the animator is told the
 * removal finished.
 */
public class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final ItemAnimatorImpl impl;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator animate;
    public final View view;

    public RemoveAnimatorListener(ItemAnimatorImpl impl, RecyclerView.ViewHolder holder, ViewPropertyAnimator animate, View view) {
        this.impl = impl;
        this.holder = holder;
        this.animate = animate;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animate.setListener(null);
        view.setAlpha(1f);
        impl.dispatchRemoveFinished(holder);
        impl.removeAnimations.remove(holder);
        impl.dispatchFinishedWhenDone();
    }
}
