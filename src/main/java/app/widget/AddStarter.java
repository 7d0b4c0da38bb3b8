/*
 * Fades one started batch of added views to full opacity, giving each its own property animation.
 * As each animation ends, it reports the add finished to the item animator. batchItemEnded then
 * drops the holder from the batch, drops the batch once it is empty, and reports all animations
 * done when nothing is running.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * Fades in a batch of added items, the last phase after the removals.
 */
public class AddStarter implements Runnable {
    public final ItemAnimatorImpl impl;
    public final ArrayList<RecyclerView.ViewHolder> additions;

    public AddStarter(ItemAnimatorImpl impl, ArrayList<RecyclerView.ViewHolder> additions) {
        this.impl = impl;
        this.additions = additions;
    }

    @Override
    public void run() {
        // Iterates over a copy because each end callback removes its holder from additions.
        for (final RecyclerView.ViewHolder holder : new ArrayList<>(additions)) {
            final View view = holder.itemView;
            final ViewPropertyAnimator animate = view.animate();
            animate.alpha(1f).setDuration(impl.getAddDuration()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animator) {
                    // A cancelled fade still jumps to full alpha, so the view is never left partly
                    // transparent. onAnimationEnd still runs afterwards and does the bookkeeping.
                    view.setAlpha(1f);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Clearing the listener keeps it from firing again when this view's animator
                    // is reused for a later animation.
                    animate.setListener(null);
                    impl.dispatchAddFinished(holder);
                    impl.batchItemEnded(impl.additionsList, additions, holder);
                }
            }).start();
        }
    }
}
