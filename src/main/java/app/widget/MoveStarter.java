/*
 * Slides one started batch of moved views to zero translation. animateMove had shifted each view
 * back to where it was drawn. Each finish is reported, and the move is dropped from its batch
 * through batchItemEnded, which also drops the empty batch and checks whether all animations are
 * done.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * Slides a batch of moved items from where they were drawn back to their new places.
 */
public class MoveStarter implements Runnable {
    public final ItemAnimatorImpl impl;
    public final ArrayList<ItemAnimatorImpl.MoveInfo> moves;

    public MoveStarter(ItemAnimatorImpl impl, ArrayList<ItemAnimatorImpl.MoveInfo> moves) {
        this.impl = impl;
        this.moves = moves;
    }

    @Override
    public void run() {
        // Iterates over a copy because each end callback removes its move from moves.
        for (final ItemAnimatorImpl.MoveInfo move : new ArrayList<>(moves)) {
            final View view = move.holder.itemView;
            final ViewPropertyAnimator animate = view.animate();
            // Uses moveDuration, which was read when the animator was built.
            animate.translationX(0f).translationY(0f).setDuration(impl.moveDuration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animator) {
                    // A cancelled slide snaps to the final place. onAnimationEnd still follows and
                    // does the bookkeeping.
                    view.setTranslationX(0f);
                    view.setTranslationY(0f);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Clearing the listener keeps it from firing again when this view's animator
                    // is reused.
                    animate.setListener(null);
                    impl.dispatchMoveFinished(move.holder);
                    impl.batchItemEnded(impl.movesList, moves, move);
                }
            }).start();
        }
    }
}
