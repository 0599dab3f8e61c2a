/*
 * Checks the feedback screen: an empty submission is refused, and a filled one is saved for user
 * 10001, clears the box and then shows up in the history screen reached through its link.
 */
package com.jaldavan.user.ui;

import android.widget.EditText;

import com.jaldavan.user.R;
import com.jaldavan.ScreenTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FeedBackActivityTest extends ScreenTest {

    /** Feedback: an empty question is refused, a filled one is saved and listed in the history. */
    @Test
    public void savesFeedbackAndListsIt() {
        loginWithCachedUser();
        FeedBackActivity page = start(FeedBackActivity.class);
        // An empty question is refused locally, before any request is sent.
        tap(page, R.id.tv_submit);
        assertEquals("反馈内容不能为空", toast());

        ((EditText) page.findViewById(R.id.edit_content)).setText("视频加载太慢");
        tap(page, R.id.tv_submit);
        waitFor("the saved feedback", () -> "感谢您的反馈，正在处理中".equals(toast()));
        // A successful save empties the input box.
        assertEquals("", text(page, R.id.edit_content));
        assertTrue(has("questions", "userId", "10001", "remark", "视频加载太慢"));

        // The history link is found by its visible text.
        tap(find(page, "反馈记录"));
        FeedBackListActivity history = start(FeedBackListActivity.class, nextStarted());
        waitFor("the listed feedback", () -> find(history, "视频加载太慢") != null);
    }
}
