/*
 * Runs the video feed tab against the local backend and acts on one video through its like,
 * follow, comment, share and author controls. The seed is adjusted first: a third video is marked
 * pending, and two extra comments are attached to video 204. Each action is checked both on screen
 * and in the backend data. The comment sheet's long-press menu is driven by the private helper
 * below it. The static progress value is set before the tab is shown and reset at the end.
 */
package com.jaldavan.user.fragment.video;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.user.R;
import com.jaldavan.user.fragment.ListTest;
import com.jaldavan.user.ui.UserCenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class VideoFeedTest extends ListTest {

    /** Video feed tab: the list, the gold widget, like, follow, comments (the menu of each), share and the author's page. */
    @Test
    public void playsTheFeedAndActsOnAVideo() {
        // Flags video 205 as pending in the seed before any screen loads.
        row("videos", "videoId", "205").addProperty("pending", true);
        // Clones comment 301 as 309 on video 204, keeping 301's author and text, so that video
        // gets a comment the user did not write.
        JsonObject other = row("comments", "id", "301").deepCopy();
        other.addProperty("id", "309");
        other.addProperty("target", "v:204");
        BackendServer.data().getAsJsonArray("comments").add(other);
        // A second clone, 310, gets a different author and text; with 309 it makes the sheet open
        // with a count of 2.
        JsonObject second = other.deepCopy();
        second.addProperty("id", "310");
        second.addProperty("userId", "10003");
        second.addProperty("remark", "拍得真好");
        BackendServer.data().getAsJsonArray("comments").add(second);
        loginWithCachedUser();
        startData();
        // A global static that outlives this test, so it is put back to 0 as the test's last step.
        GlobalData.VIDEO_PROGRESS = 950;
        Fragment tab = show((Fragment) ARouter.getInstance().build("/user/user_main_video").navigation());
        View root = tab.getView();
        waitFor("the feed", () -> find(root, "城市夜景") != null);
        // Polls until the backend holds a loot code row for user 10001, which comes from the gold
        // widget on the feed.
        runUntil("a loot code", () -> BackendServer.read(db -> db.has("lootCodes")) && has("lootCodes", "userId", "10001"));

        TextView likes = root.findViewById(R.id.tv_video_like);
        tap(root.findViewById(R.id.iv_video_like));
        waitFor("the like", () -> "1".equals(likes.getText().toString()));
        assertTrue(has("likes", "userId", "10001", "videoId", "204"));
        tap(root.findViewById(R.id.iv_video_follow));
        // 10004 is the author of the shown video; the author page opened at the end expects the
        // same id.
        waitFor("the follow", () -> has("follows", "userId", "10001", "followUserId", "10004"));

        tap(root.findViewById(R.id.tv_video_comment));
        // The comment sheet is a child dialog fragment under the tag "comment", so it is looked up
        // in the tab's child manager.
        DialogFragment sheet = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("comment");
        TextView count = sheet.getView().findViewById(R.id.tv_comment_num);
        assertEquals("（2）", count.getText().toString());
        tap(sheet.getView().findViewById(R.id.bottom_show_content));
        Dialog edit = ShadowDialog.getLatestDialog();
        // Submitting with an empty box is refused locally, with a toast and no backend call.
        tap(edit.findViewById(R.id.tv_edit_submit));
        assertEquals("提交内容不能为空", toast());
        ((EditText) edit.findViewById(R.id.et_content)).setText("真好看");
        tap(edit.findViewById(R.id.tv_edit_submit));
        waitFor("the comment", () -> has("comments", "userId", "10001", "remark", "真好看"));
        // The header count goes from 2 to 3 once the new comment is saved.
        waitFor("the new count", () -> "（3）".equals(count.getText().toString()));
        // The long-press menu follows each comment: delete for the user's own, reply for another's
        waitFor("the listed comment", () -> find(sheet.getView(), "真好看") != null);
        // Comment 309 belongs to another user, so its menu offers reply; closing the menu leaves
        // it untouched.
        assertEquals("回复", menu(sheet.getView(), "太美了", false));
        assertEquals("回复", menu(sheet.getView(), "拍得真好", true));
        // Taking reply on 310 puts that comment author's name into the input hint.
        assertEquals("回复  海边创作者：", ((EditText) edit.findViewById(R.id.et_content)).getHint().toString());
        ((EditText) edit.findViewById(R.id.et_content)).setText("谢谢");
        tap(edit.findViewById(R.id.tv_edit_submit));
        waitFor("the reply in the reloaded list", () -> find(sheet.getView(), "谢谢") != null);
        // The reply is stored as a child of 310 through parentId.
        assertTrue(has("comments", "remark", "谢谢", "parentId", "310"));
        menu(sheet.getView(), "太美了", false);
        // The user's own comment offers delete, and taking it removes the row from both the sheet
        // and the backend.
        assertEquals("删除评论", menu(sheet.getView(), "真好看", true));
        waitFor("the deleted row to go", () -> find(sheet.getView(), "真好看") == null);
        assertFalse(has("comments", "remark", "真好看"));
        assertNotNull(find(sheet.getView(), "太美了"));
        sheet.dismiss();

        tap(root.findViewById(R.id.tv_video_share));
        // Share opens a popup window rather than a new activity.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        tap(root.findViewById(R.id.iv_mine_header));
        Intent author = nextStarted();
        assertEquals(UserCenterActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("10004", author.getStringExtra("userId"));
        GlobalData.VIDEO_PROGRESS = 0;
    }

    /** Long-presses the listed comment with the given text and returns what its menu offers, then takes that offer or closes the menu. */
    private String menu(View sheet, String comment, boolean take) {
        // Expects the sheet's first RecyclerView to be the comment list.
        RecyclerView list = first(sheet, RecyclerView.class);
        // Rows off screen are not bound, so it scrolls one position at a time until the text
        // appears, stopping after the last item.
        for (int i = 0; find(sheet, comment) == null && i < list.getAdapter().getItemCount(); i++) list.scrollToPosition(i);
        idleFor(600); // past the app's double-click guard
        // Long-presses the whole row that holds the comment text, not the text view itself.
        rowOf(find(sheet, comment)).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu shows a single option, and its text is the offer returned.
        String offer = ((TextView) menu.findViewById(R.id.tv_content)).getText().toString();
        // Tapping the option carries out the action; otherwise the menu is dismissed and nothing
        // changes.
        if (take) tap(menu.findViewById(R.id.tv_content));
        else menu.dismiss();
        return offer;
    }
}
