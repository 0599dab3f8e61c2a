/*
 * Drives the shared view and utility classes directly, each on a bare Activity built by
 * Robolectric. The header, empty-page view, time formatting and list adapter are covered. Views
 * are found by their visible text through a recursive search of the view tree.
 */
package com.jaldavan.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jaldavan.AppTest;
import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.smartrefresh.RecyclerAdapter;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.views.LoadingEmptyView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules of the foundation classes that the screens' jobs rest on. */
public class CommonRulesTest extends AppTest {

    @Test
    public void headerBackFinishesTheActivityAndRightEntryCallsItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeaderViewLayout header = new HeaderViewLayout(activity);
        activity.setContentView(header);
        // A one-element array lets the lambda record the click, since a captured local must stay
        // effectively final.
        boolean[] clicked = {false};
        header.initHeadData(activity, "问题反馈", "反馈记录", () -> clicked[0] = true);

        findText(header, "反馈记录").performClick();
        assertTrue(clicked[0]);
        // The right entry only calls its listener; the page is finished only by the back view.
        assertFalse(activity.isFinishing());
        header.tvBack.performClick();
        assertTrue(activity.isFinishing());

        // A single-title header hides the back view.
        header.singleTitle("商城");
        assertEquals(View.GONE, header.tvBack.getVisibility());
    }

    @Test
    public void emptyPageButtonRunsItsActionAndNoButtonTextShowsNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingEmptyView view = new LoadingEmptyView(activity);
        int[] reloads = {0};
        view.showEmptyPage("获取数据失败", "重新加载", R.drawable.new_error_netcrashicon, () -> reloads[0]++);
        Button button = (Button) findText(view, "重新加载");
        button.performClick();
        assertEquals(1, reloads[0]);

        // This call has no button text. It must hide the same button the previous call showed, so
        // the old reference is checked.
        view.showEmptyPage("暂无记录~", R.drawable.empty_studyrecord_icon);
        assertEquals("暂无记录~", ((TextView) findText(view, "暂无记录~")).getText().toString());
        assertEquals(View.GONE, button.getVisibility());
        view.showLoading("正在获取数据");
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void timesReadAsTheScreensShowThem() {
        // Seconds are split into minutes and seconds, with hours added only when needed: 65 gives
        // 01:05, and 3725 = 3600 + 120 + 5 gives 01:02:05.
        assertEquals("01:05", DateTimeUtils.countdownTime(65));
        assertEquals("01:02:05", DateTimeUtils.countdownTime(3725));
        assertEquals("00:00", DateTimeUtils.countdownTime(0));
        assertEquals("1分5秒", DateTimeUtils.countdownTime2(65));
        assertEquals("0秒", DateTimeUtils.countdownTime2(0));

        // getTimeCompare takes seconds and dateDiff takes milliseconds, hence the two clocks.
        long nowSec = System.currentTimeMillis() / 1000;
        assertEquals("刚刚", DateTimeUtils.getTimeCompare(nowSec - 30));
        // An age of 2 h 10 s reads as whole hours and an age of 3 d 10 s as whole days; 30 s reads
        // as just now.
        assertEquals("2小时前", DateTimeUtils.getTimeCompare(nowSec - 2 * 3600 - 10));
        assertEquals("3天前", DateTimeUtils.getTimeCompare(nowSec - 3 * 86400 - 10));

        long now = System.currentTimeMillis();
        // A past time gives an empty string, and less than an hour ahead reads as about to expire.
        // One day, 2 h and 1 min reads as 1天2小时, with minutes dropped.
        assertEquals("", DateTimeUtils.dateDiff(now - 1000));
        assertEquals("即将过期", DateTimeUtils.dateDiff(now + 30 * 60000));
        assertEquals("1天2小时", DateTimeUtils.dateDiff(now + (86400 + 2 * 3600 + 60) * 1000L));
    }

    @Test
    public void messageAdapterKeepsItsOwnCopyAndAppends() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Stub overrides are enough because only the item count is read; no holder is ever
        // created.
        RecyclerAdapter adapter = new RecyclerAdapter(activity) {
            @Override protected int getResId(int viewType) { return 0; }
            @Override protected RecyclerView.ViewHolder createHolder(View view, int viewType) { return null; }
            @Override protected void executeHolder(Object holder, Object item, int position) { }
        };
        List<String> source = new ArrayList<>(Arrays.asList("a", "b"));
        adapter.notifyDataSetChanged(source);
        // The caller's list gains "c" after being handed over. If the adapter kept that list,
        // appending "c" would give a, b, c, c and a count of 4, not 3.
        source.add("c");
        adapter.notifyAddDataSetChanged(Arrays.asList("c"));
        assertEquals(3, adapter.getItemCount());
        // notifyDataSetChanged replaces the items, so the count drops to 1.
        adapter.notifyDataSetChanged(Arrays.asList("x"));
        assertEquals(1, adapter.getItemCount());
    }

    /**
     * Throws instead of returning null, so a missing text fails the test with the text named.
     */
    private static View findText(View root, String text) {
        View found = search(root, text);
        if (found == null) throw new AssertionError("no visible text " + text);
        return found;
    }

    /**
     * Depth first in child order; visibility is checked only on the matching view, not on its
     * parents.
     */
    private static View search(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = search(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
