/*
 * Runs the adapter under Robolectric with the application context, seeds it with one item, then
 * inserts two more at position 0 and checks both the final count of 3 and what a registered
 * observer was told.
 */
package com.mimevia.pttlearn.ui.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.bean.PictureLive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The picture-live list: photos added at a position are all announced to the list view. */
@RunWith(RobolectricTestRunner.class)
public class LivePictureRvAdapterTest {

    @Test
    public void photosAddedAtAPositionAreAllAnnouncedAsInserted() {
        LivePictureRvAdapter adapter = new LivePictureRvAdapter(MyApplication.getContext());
        adapter.replaceAll(new ArrayList<>(Arrays.asList(new PictureLive.DataBean())));
        final int[] inserted = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                // The count is added up, not overwritten, so the total of 2 holds whether both new
                // rows are reported in one event or in several.
                inserted[1] += itemCount;
            }
        });

        adapter.addData(0, Arrays.asList(new PictureLive.DataBean(), new PictureLive.DataBean()));
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, inserted[0]);
        assertEquals(2, inserted[1]);
    }
}
