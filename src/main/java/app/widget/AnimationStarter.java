/*
 * Starts one batch of pending item animations for a RecyclerView whose animator is an
 * ItemAnimatorImpl. Removals start at once as fade-outs. Changes and moves wait one removal
 * duration if any removals ran, and additions wait for removals plus the longer of changes and
 * moves. Each later batch is copied, recorded in the animator's running lists and cleared from
 * pending. It is then given to a starter runnable that runs now or is posted on the batch's first
 * view.
 */
package app.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import android.support.v4.view.ViewCompat;

import java.util.ArrayList;

public class AnimationStarter implements Runnable {
    public final RecyclerView recyclerView;

    public AnimationStarter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    @Override
    public void run() {
        RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // The cast requires the animator to be an ItemAnimatorImpl; any other type throws
            // ClassCastException.
            ItemAnimatorImpl impl = (ItemAnimatorImpl) itemAnimator;
            final boolean removalsPending = !impl.pendingRemovals.isEmpty();
            final boolean changesPending = !impl.pendingChanges.isEmpty();
            final boolean additionsPending=!impl.pendingAdditions.isEmpty();
            final boolean movesPending=!impl.pendingMoves.isEmpty();
            if (removalsPending||changesPending||additionsPending||movesPending){
                for (RecyclerView.ViewHolder holder:impl.pendingRemovals) {
                    View view = holder.itemView;
                    ViewPropertyAnimator animate = view.animate();
                    // Each removed holder is added to removeAnimations before its fade starts, and
                    // its listener gets the holder, animator and view.
                    impl.removeAnimations.add(holder);
                    animate.setDuration(impl.duration).alpha(0.0f).setListener(new RemoveAnimatorListener(impl,holder,animate,view)).start();
                }
                impl.pendingRemovals.clear();
                if (changesPending){
                    // Copying the batch lets pending changes be cleared for the next pass while
                    // the starter keeps this batch.
                    ArrayList<ItemAnimatorImpl.ChangeInfo> changes=new ArrayList<>();
                    changes.addAll(impl.pendingChanges);
                    impl.changesList.add(changes);
                    impl.pendingChanges.clear();
                    Runnable changeStarter=new ChangeStarter(impl,changes);
                    if (removalsPending){
                        // The delay is posted on the first change's old view and equals the
                        // removal fade duration, so changes begin as removals end.
                        ViewCompat.postOnAnimationDelayed(changes.get(0).oldHolder.itemView,changeStarter,impl.duration);
                    }
                    else{
                        changeStarter.run();
                    }
                }
                if (movesPending){
                    ArrayList<ItemAnimatorImpl.MoveInfo> moves=new ArrayList<>();
                    moves.addAll( impl.pendingMoves);
                    impl.movesList.add(moves);
                    impl.pendingMoves.clear();
                    Runnable runnable=new MoveStarter(impl,moves);
                    if(removalsPending){
                        ViewCompat.postOnAnimationDelayed(moves.get(0).holder.itemView,runnable,impl.duration);
                    }
                    else{
                        runnable.run();
                    }
                }
                if (additionsPending){
                    ArrayList<RecyclerView.ViewHolder> additions=new  ArrayList<>();
                    additions.addAll(impl.pendingAdditions);
                    impl.additionsList.add(additions);
                    impl.pendingAdditions.clear();
                    Runnable runnable = new AddStarter(impl, additions);
                    if (removalsPending || changesPending || movesPending) {
                        // Example: a removal duration of 120, a change duration of 250 and a move
                        // duration of 200 delay additions by 120 + 250 = 370 ms. With no removals
                        // the delay would be 250.
                        long removeDelay = removalsPending ? impl.duration : 0;
                        long max = Math.max(changesPending ? impl.getChangeDuration() : 0, movesPending ? impl.moveDuration : 0);
                        ViewCompat.postOnAnimationDelayed(additions.get(0).itemView, runnable, removeDelay + max);
                    } else {
                        runnable.run();
                    }
                }
            }
        }
    }
}
