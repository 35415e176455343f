/*
 * Checks MyRecyclerView's measuring inside a vertical LinearLayout held to 200 px height. A
 * wrap_content list of thirty 50 px rows must take their full 1500 px and create a child view for
 * every row.
 */
package com.mimevia.pttlearn.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyRecyclerViewTest {

    @Test
    public void measuresAndLaysOutEveryRowWhereItsParentOffersLessRoom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyRecyclerView list = new MyRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Every row is fixed at 50 px, so the expected height is 30 × 50 = 1500.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        // The column of a page (scrolled by an outer view) hands a wrap_content list at most the
        // room left on screen; the list still takes the height of all its rows.
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The column gets 400×200, so the list is offered at most 200 px, far less than the 1500
        // its rows need.
        activity.setContentView(column, new ViewGroup.LayoutParams(400, 200));
        // Idling runs the pending layout pass, so getHeight and getChildCount give measured
        // values.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(30 * 50, list.getHeight());
        // All 30 rows are attached as children, not just the four that fit in 200 px.
        assertEquals(30, list.getChildCount());
    }
}
