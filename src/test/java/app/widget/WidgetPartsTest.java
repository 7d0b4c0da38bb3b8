package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.support.v4.widget.CompoundButtonCompat;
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

@RunWith(RobolectricTestRunner.class)
public class WidgetPartsTest {
    private final List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
    private final List<String> finished = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    private ItemAnimatorImpl showList(RecyclerView recyclerView) {
        ItemAnimatorImpl animator = new ItemAnimatorImpl(recyclerView) {
            @Override
            public void onRemoveFinished(RecyclerView.ViewHolder item) { finished.add("remove " + ((TextView) item.itemView).getText()); }

            @Override
            public void onAddFinished(RecyclerView.ViewHolder item) { finished.add("add " + ((TextView) item.itemView).getText()); }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(animator);
        recyclerView.setAdapter(adapter);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(recyclerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        items.remove(0);
        adapter.notifyItemRemoved(0);
        items.add("d");
        adapter.notifyItemInserted(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return animator;
    }

    @Test
    public void animatorRemovesThenAddsItemsAndReportsThemFinished() {
        RecyclerView recyclerView = new RecyclerView(Robolectric.buildActivity(Activity.class).get());
        ItemAnimatorImpl animator = showList(recyclerView);
        assertTrue(animator.isRunning());
        assertEquals(1, animator.removeAnimations.size());
        View added = recyclerView.getLayoutManager().findViewByPosition(2);
        assertEquals(0f, added.getAlpha(), 0f);
        boolean[] done = {false};
        animator.isRunning(() -> done[0] = true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The removal has ended; the addition waits for the moves.
        assertEquals(Arrays.asList("remove a"), finished);
        assertEquals(0f, added.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("remove a", "add d"), finished);
        assertFalse(animator.isRunning());
        assertTrue(done[0]);
        assertEquals(1f, added.getAlpha(), 0f);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            assertEquals(0f, recyclerView.getChildAt(i).getTranslationY(), 0f);
        }
    }

    @Test
    public void endAnimationsFinishesRunningAndWaitingItems() {
        RecyclerView recyclerView = new RecyclerView(Robolectric.buildActivity(Activity.class).get());
        ItemAnimatorImpl animator = showList(recyclerView);
        animator.endAnimations();
        assertEquals(Arrays.asList("remove a", "add d"), finished);
        assertFalse(animator.isRunning());
        assertEquals(1f, recyclerView.getLayoutManager().findViewByPosition(2).getAlpha(), 0f);
    }

    @Test
    public void radioButtonTakesAndAppliesItsButtonTint() {
        ContextThemeWrapper context = new ContextThemeWrapper(Robolectric.buildActivity(Activity.class).get(), R.style.Theme_AppCompat_Light);
        TintRadioButton button = new TintRadioButton(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonTint, "#ff00ff00").addAttribute(R.attr.buttonTintMode, "src_atop").build());
        assertNotNull(CompoundButtonCompat.getButtonDrawable(button));
        assertEquals(Color.GREEN, button.getSupportButtonTintList().getDefaultColor());
        assertSame(PorterDuff.Mode.SRC_ATOP, button.getSupportButtonTintMode());
        List<ColorStateList> tints = new ArrayList<>();
        button.setButtonDrawable(new ColorDrawable(Color.GRAY) {
            @Override
            public void setTintList(ColorStateList tint) {
                tints.add(tint);
                super.setTintList(tint);
            }
        });
        assertEquals(Color.GREEN, tints.get(tints.size() - 1).getDefaultColor());
        button.setSupportButtonTintList(ColorStateList.valueOf(Color.RED));
        assertEquals(Color.RED, tints.get(tints.size() - 1).getDefaultColor());
        assertEquals(Color.RED, button.getSupportButtonTintList().getDefaultColor());
    }

    @Test
    public void quinticInterpolatorEasesOut() {
        QuinticEaseOutInterpolator interpolator = new QuinticEaseOutInterpolator();
        assertEquals(0f, interpolator.getInterpolation(0f), 1e-6f);
        assertEquals(0.96875f, interpolator.getInterpolation(0.5f), 1e-6f);
        assertEquals(1f, interpolator.getInterpolation(1f), 1e-6f);
    }

    @Test
    public void parcelFieldsReadBackByIdGoingForward() {
        Parcel parcel = Parcel.obtain();
        ParcelImpl writer = new ParcelImpl(parcel, 0, 0, "");
        writer.startField(1);
        parcel.writeString("one");
        writer.startField(5);
        parcel.writeString("five");
        writer.startField(7);
        parcel.writeString("seven");
        writer.endField();
        ParcelImpl reader = new ParcelImpl(parcel, 0, parcel.dataSize(), "");
        assertTrue(reader.skipToField(5));
        assertEquals("five", reader.readString());
        assertEquals("seven", reader.slice().readString());
        assertFalse(reader.skipToField(1));
        assertTrue(reader.skipToField(7));
        assertEquals("seven", reader.readString());
        assertFalse(reader.skipToField(9));
        parcel.recycle();
    }
}
