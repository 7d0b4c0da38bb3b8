/*
 * Runs a RecyclerView's item animations in two stages. The animate* calls end any earlier
 * animation of the holder, set its starting look, and queue it in a pending list.
 * runPendingAnimations then hands the work to AnimationStarter, and started work lives in
 * removeAnimations and the three batch lists. Starters' listeners call changeEnded and
 * batchItemEnded, and dispatchFinishedWhenDone reports the end once all eight lists are empty.
 * endAnimation and endAnimations jump held or queued items to their end state.
 */
package app.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator of a RecyclerView: removals fade out, changes cross-fade, moves slide and
 * additions fade in. AnimationStarter starts what is pending, in phases.
 */
public class ItemAnimatorImpl extends SimpleItemAnimator {
    public final RecyclerView recyclerView;
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();
    public final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    /**
     * Holders whose removal fade has started; RemoveAnimatorListener takes each out when its fade
     * ends.
     */
    public final ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    /**
     * Started batches, one inner list per batch. An inner list is dropped once it empties, which
     * lets isRunning return false.
     */
    public final ArrayList<ArrayList<ChangeInfo>> changesList = new ArrayList<>();
    public final ArrayList<ArrayList<MoveInfo>> movesList = new ArrayList<>();
    public final ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();
    /**
     * Both durations are read once, when the object is built, so later calls to setRemoveDuration
     * or setMoveDuration do not change these fields. MoveStarter uses moveDuration.
     */
    public long duration = getRemoveDuration();
    public long moveDuration = getMoveDuration();

    public ItemAnimatorImpl(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Either holder may be null. Each side is set to null as it ends, and the change is dropped
     * once both sides are null.
     */
    public static class ChangeInfo {
        public RecyclerView.ViewHolder oldHolder, newHolder;
        public final int fromX, fromY, toX, toY;

        ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    public static class MoveInfo {
        public final RecyclerView.ViewHolder holder;

        MoveInfo(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Ending any earlier animation first keeps a holder from sitting in two lists at once.
        // Returning true means runPendingAnimations must be called.
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // Hidden until AddStarter fades it in.
        holder.itemView.setAlpha(0f);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The start point includes the current translation, so a view stopped mid-move carries on
        // from where it is drawn. It is read before endAnimation because endAnimation resets
        // translation. Example: fromX 0, translation 30 and toX 100 give startX 30 and
        // translationX -70.
        float startX = fromX + view.getTranslationX(), startY = fromY + view.getTranslationY();
        endAnimation(holder);
        // With no distance to cover, the move is reported finished at once. false tells
        // RecyclerView there is nothing to run.
        if (startX == toX && startY == toY) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The view is drawn where it was and slides back to its new place.
        view.setTranslationX(startX - toX);
        view.setTranslationY(startY - toY);
        pendingMoves.add(new MoveInfo(holder));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // The same holder on both sides is handled as a plain move.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        endAnimation(oldHolder);
        if (newHolder != null) {
            endAnimation(newHolder);
            // The new view starts at the old position and invisible, and ChangeStarter moves and
            // fades it into place. The old view's translation is left as it is here.
            newHolder.itemView.setTranslationX(fromX - toX);
            newHolder.itemView.setTranslationY(fromY - toY);
            newHolder.itemView.setAlpha(0f);
        }
        pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public void runPendingAnimations() {
        new AnimationStarter(recyclerView).run();
    }

    @Override
    public boolean isRunning() {
        // Pending and started work both count, so this stays true from the first animate* call
        // until every list is empty.
        return !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty()
                || !removeAnimations.isEmpty() || !changesList.isEmpty() || !movesList.isEmpty() || !additionsList.isEmpty();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // A running animation ends through its listener; what waits is ended here.
        holder.itemView.animate().cancel();
        // Queued work for the holder jumps to its end state: look reset and finish reported. The
        // same holds in each batch below.
        if (pendingRemovals.remove(holder)) {
            reset(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            reset(holder.itemView);
            dispatchAddFinished(holder);
        }
        for (ArrayList<RecyclerView.ViewHolder> additions : additionsList) {
            if (additions.remove(holder)) {
                reset(holder.itemView);
                dispatchAddFinished(holder);
            }
        }
        endMove(pendingMoves, holder);
        for (ArrayList<MoveInfo> moves : movesList) {
            endMove(moves, holder);
        }
        endChange(pendingChanges, holder);
        for (ArrayList<ChangeInfo> changes : changesList) {
            endChange(changes, holder);
        }
        // Drops batches emptied above, so that isRunning can return false.
        additionsList.removeIf(List::isEmpty);
        movesList.removeIf(List::isEmpty);
        changesList.removeIf(List::isEmpty);
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        // Collects every holder before ending any, because endAnimation changes these lists. A
        // holder listed twice is harmless: the second call finds nothing left.
        ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>(pendingRemovals);
        holders.addAll(removeAnimations);
        holders.addAll(pendingAdditions);
        for (ArrayList<RecyclerView.ViewHolder> additions : additionsList) {
            holders.addAll(additions);
        }
        ArrayList<MoveInfo> moves = new ArrayList<>(pendingMoves);
        for (ArrayList<MoveInfo> batch : movesList) {
            moves.addAll(batch);
        }
        for (MoveInfo move : moves) {
            holders.add(move.holder);
        }
        ArrayList<ChangeInfo> changes = new ArrayList<>(pendingChanges);
        for (ArrayList<ChangeInfo> batch : changesList) {
            changes.addAll(batch);
        }
        for (ChangeInfo change : changes) {
            holders.add(change.oldHolder);
            holders.add(change.newHolder);
        }
        for (RecyclerView.ViewHolder holder : holders) {
            // A change can have a null side, and those are skipped.
            if (holder != null) {
                endAnimation(holder);
            }
        }
    }

    private void endMove(List<MoveInfo> moves, RecyclerView.ViewHolder holder) {
        // Iterates over a copy because matches are removed from moves inside the loop.
        for (MoveInfo move : new ArrayList<>(moves)) {
            if (move.holder == holder) {
                moves.remove(move);
                reset(holder.itemView);
                dispatchMoveFinished(holder);
            }
        }
    }

    private void endChange(List<ChangeInfo> changes, RecyclerView.ViewHolder holder) {
        for (ChangeInfo change : new ArrayList<>(changes)) {
            // The holder matches at most one side per change, because animateChange turns a change
            // with one holder on both sides into a move.
            if (change.oldHolder == holder || change.newHolder == holder) {
                reset(holder.itemView);
                changeEnded(changes, change, holder);
            }
        }
    }

    static void reset(View view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    /** Reports one side of a change finished, and drops the change once both sides are. */
    void changeEnded(List<ChangeInfo> changes, ChangeInfo change, RecyclerView.ViewHolder holder) {
        // oldItem is also passed to dispatchChangeFinished to say which side finished.
        boolean oldItem = change.oldHolder == holder;
        if (oldItem) {
            change.oldHolder = null;
        } else {
            change.newHolder = null;
        }
        dispatchChangeFinished(holder, oldItem);
        if (change.oldHolder == null && change.newHolder == null) {
            changes.remove(change);
        }
    }

    /** Drops an item from its started batch, and the batch once it is empty. */
    <T> void batchItemEnded(List<? extends List<T>> batches, List<T> batch, T item) {
        // Called with a null item from ChangeStarter, in which case nothing is removed and only
        // the empty-batch check and the finish check apply.
        batch.remove(item);
        if (batch.isEmpty()) {
            batches.remove(batch);
        }
        dispatchFinishedWhenDone();
    }

    void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
