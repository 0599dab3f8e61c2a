package com.jaldavan.user.fragment.video;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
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
import static org.robolectric.Shadows.shadowOf;

public class VideoFeedTest extends ListTest {

    /** Issue 6 video feed tab: the list, the gold widget, like, follow, comments, share and the author's page. */
    @Test
    public void playsTheFeedAndActsOnAVideo() {
        row("videos", "videoId", "205").addProperty("pending", true);
        loginWithCachedUser();
        startData();
        GlobalData.VIDEO_PROGRESS = 950;
        Fragment tab = show((Fragment) ARouter.getInstance().build("/user/user_main_video").navigation());
        View root = tab.getView();
        waitFor("the feed", () -> find(root, "城市夜景") != null);
        runUntil("a loot code", () -> BackendServer.read(db -> db.has("lootCodes")) && has("lootCodes", "userId", "10001"));

        TextView likes = root.findViewById(R.id.tv_video_like);
        tap(root.findViewById(R.id.iv_video_like));
        waitFor("the like", () -> has("likes", "userId", "10001", "videoId", "204"));
        assertEquals("1", likes.getText().toString());
        tap(root.findViewById(R.id.iv_video_follow));
        waitFor("the follow", () -> has("follows", "userId", "10001", "followUserId", "10004"));

        tap(root.findViewById(R.id.tv_video_comment));
        DialogFragment sheet = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("comment");
        TextView count = sheet.getView().findViewById(R.id.tv_comment_num);
        assertEquals("（0）", count.getText().toString());
        tap(sheet.getView().findViewById(R.id.bottom_show_content));
        Dialog edit = ShadowDialog.getLatestDialog();
        tap(edit.findViewById(R.id.tv_edit_submit));
        assertEquals("提交内容不能为空", toast());
        ((EditText) edit.findViewById(R.id.et_content)).setText("真好看");
        tap(edit.findViewById(R.id.tv_edit_submit));
        waitFor("the comment", () -> has("comments", "userId", "10001", "remark", "真好看"));
        waitFor("the new count", () -> "（1）".equals(count.getText().toString()));
        sheet.dismiss();

        tap(root.findViewById(R.id.tv_video_share));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        tap(root.findViewById(R.id.iv_mine_header));
        Intent author = nextStarted();
        assertEquals(UserCenterActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("10004", author.getStringExtra("userId"));
        GlobalData.VIDEO_PROGRESS = 0;
    }
}
