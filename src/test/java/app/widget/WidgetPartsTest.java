/*
 * Robolectric tests of widget helpers: an item animator on a live RecyclerView, a tinted radio
 * button, an ease-out interpolator and field-tagged parcel data. The animator tests share a setup
 * that pauses the frame clock and drives it through advance. Each frame therefore runs at a known
 * time, and the test can look at the list midway through an animation. Finish callbacks are
 * collected in finished, whose order the assertions check.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.appcompat.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.parcel.ParcelImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class WidgetPartsTest {
    /**
     * Adapter data; the setup removes a and appends d, so it ends as b, c, d.
     */
    private final List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
    private final List<String> finished = new ArrayList<>();
    private RecyclerView list;

    private static void advance(int millis) {
        // Frames run one at a time as the clock moves on.
        for (int i = 0; i < millis; i += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Shows a, b, c, then removes a and adds d, leaving the removal running. */
    private ItemAnimatorImpl removeFirstAndAddLast() {
        // With the choreographer paused, frames run only when advance moves the clock.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setHeight(50);
                return new RecyclerView.ViewHolder(view) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { ((TextView) holder.itemView).setText(items.get(position)); }
            @Override public int getItemCount() { return items.size(); }
        };
        // The subclass records each finished item by its text, for example "remove a".
        ItemAnimatorImpl animator = new ItemAnimatorImpl(list) {
            @Override public void onRemoveFinished(RecyclerView.ViewHolder item) { finished.add("remove " + ((TextView) item.itemView).getText()); }
            @Override public void onAddFinished(RecyclerView.ViewHolder item) { finished.add("add " + ((TextView) item.itemView).getText()); }
        };
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setItemAnimator(animator);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Runs the first layout so a, b and c have views before the change.
        advance(100);
        items.remove(0);
        items.add("d");
        // Position 0 is removed and 2 inserted, the index taken after the removal, where d is the
        // third item.
        adapter.notifyItemRemoved(0);
        adapter.notifyItemInserted(2);
        // Lets the change layout run and the animations start, with the removal still unfinished
        // after 50 ms.
        advance(50);
        return animator;
    }

    @Test
    public void animatorRemovesThenAddsItemsAndReportsThemFinished() {
        ItemAnimatorImpl animator = removeFirstAndAddLast();
        assertEquals(1, animator.removeAnimations.size());
        // Position 2 now holds d, the added view.
        View added = list.getLayoutManager().findViewByPosition(2);
        boolean[] done = {false};
        // done records the call to this listener and is checked only after every animation has
        // ended.
        animator.isRunning(() -> done[0] = true);
        advance(200);
        // The removal has ended; the addition still waits for the moves.
        assertEquals(Arrays.asList("remove a"), finished);
        // Alpha 0 shows the added view has not started fading in.
        assertEquals(0f, added.getAlpha(), 0f);
        advance(1000);
        assertEquals(Arrays.asList("remove a", "add d"), finished);
        assertFalse(animator.isRunning());
        assertTrue(done[0]);
        assertEquals(1f, added.getAlpha(), 0f);
        // Every child has its translation back at 0 once the moves are over.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(0f, list.getChildAt(i).getTranslationY(), 0f);
        }
    }

    @Test
    public void endAnimationsFinishesRunningAndWaitingItems() {
        ItemAnimatorImpl animator = removeFirstAndAddLast();
        // Ends the running removal and the waiting addition at once without advancing the clock,
        // and both callbacks still fire in order.
        animator.endAnimations();
        assertEquals(Arrays.asList("remove a", "add d"), finished);
        assertFalse(animator.isRunning());
        assertEquals(1f, list.getLayoutManager().findViewByPosition(2).getAlpha(), 0f);
    }

    @Test
    public void radioButtonTakesItsTintFromAttributesAndAppliesIt() {
        // An AppCompat theme wraps the activity so the AppCompat attributes resolve.
        ContextThemeWrapper context = new ContextThemeWrapper(Robolectric.buildActivity(Activity.class).get(), R.style.Theme_AppCompat_Light);
        TintRadioButton button = new TintRadioButton(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonTint, "#ff00ff00").addAttribute(R.attr.buttonTintMode, "src_atop").build());
        assertEquals(Color.GREEN, button.getSupportButtonTintList().getDefaultColor());
        assertSame(PorterDuff.Mode.SRC_ATOP, button.getSupportButtonTintMode());
        List<Integer> tints = new ArrayList<>();
        // The drawable records every tint list it is given, and only the last entry is checked.
        button.setButtonDrawable(new ColorDrawable(Color.GRAY) {
            @Override public void setTintList(ColorStateList tint) { tints.add(tint.getDefaultColor()); }
        });
        assertEquals(Color.GREEN, (int) tints.get(tints.size() - 1));
        // Changing the tint list re-applies it to the current drawable.
        button.setSupportButtonTintList(ColorStateList.valueOf(Color.RED));
        assertEquals(Color.RED, (int) tints.get(tints.size() - 1));
    }

    @Test
    public void quinticInterpolatorEasesOut() {
        QuinticEaseOutInterpolator ease = new QuinticEaseOutInterpolator();
        // 0.96875 is 1 - 0.5^5, the value of 1 - (1 - t)^5 at t = 0.5.
        assertEquals(Arrays.asList(0f, 0.96875f, 1f), Arrays.asList(ease.getInterpolation(0f), ease.getInterpolation(0.5f), ease.getInterpolation(1f)));
    }

    @Test
    public void parcelFieldsReadBackByIdGoingForward() {
        Parcel parcel = Parcel.obtain();
        // Each startField tags the value written after it with an id, and endField closes the last
        // field.
        ParcelImpl writer = new ParcelImpl(parcel, 0, 0, "");
        writer.startField(1);
        parcel.writeString("one");
        writer.startField(5);
        parcel.writeString("five");
        writer.startField(7);
        parcel.writeString("seven");
        writer.endField();
        // A second ParcelImpl over the same parcel, given its data size, reads the fields back.
        ParcelImpl reader = new ParcelImpl(parcel, 0, parcel.dataSize(), "");
        assertTrue(reader.skipToField(1));
        assertEquals("one", reader.readString());
        assertTrue(reader.skipToField(7));
        assertEquals("seven", reader.readString());
        // Field 5 was passed over, and a search runs only forward.
        assertFalse(reader.skipToField(5));
        // Returns the parcel to Android's pool.
        parcel.recycle();
    }
}
