/*
 * Starts one batch of changes as a cross-fade. Each old view slides by the change's offset while
 * fading out, and each new view, already placed at the old spot and hidden, slides to zero offset
 * while fading in. Each side ends on its own through changeEnded, and the batch is dropped once it
 * is empty.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * Cross-fades a batch of changed items: each old view slides to the new place while fading out,
 * and its new view fades in there.
 */
public class ChangeStarter implements Runnable {
    public final ItemAnimatorImpl impl;
    public final ArrayList<ItemAnimatorImpl.ChangeInfo> changes;

    public ChangeStarter(ItemAnimatorImpl impl, ArrayList<ItemAnimatorImpl.ChangeInfo> changes) {
        this.impl = impl;
        this.changes = changes;
    }

    @Override
    public void run() {
        // Iterates over a copy because changeEnded can remove entries from changes while this loop
        // runs.
        for (ItemAnimatorImpl.ChangeInfo change : new ArrayList<>(changes)) {
            if (change.oldHolder != null) {
                // The old view moves by the change's offset. For example, fromX 0 and toX 100 give
                // translationX 100 while alpha goes to 0.
                animate(change, change.oldHolder, change.toX - change.fromX, change.toY - change.fromY, 0f);
            }
            if (change.newHolder != null) {
                // animateChange left the new view translated back to the old spot at alpha 0.
                // Animating to 0, 0 and alpha 1 brings it into place.
                animate(change, change.newHolder, 0, 0, 1f);
            }
        }
    }

    private void animate(final ItemAnimatorImpl.ChangeInfo change, final RecyclerView.ViewHolder holder, float x, float y, float alpha) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animate = view.animate();
        animate.translationX(x).translationY(y).alpha(alpha).setDuration(impl.getChangeDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                animate.setListener(null);
                // Restores alpha and translation so that a recycled holder draws normally.
                ItemAnimatorImpl.reset(view);
                impl.changeEnded(changes, change, holder);
                // null is passed as the item, so nothing is removed from the batch. The batch is
                // only dropped if changeEnded has emptied it, and then the finish check runs.
                impl.batchItemEnded(impl.changesList, changes, null);
            }
        }).start();
    }
}
