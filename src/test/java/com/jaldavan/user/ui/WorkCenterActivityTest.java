/*
 * Checks the task centre. A task row's button opens that task, and finishing the feedback task
 * turns the button into a claim. Claiming adds 50 gold on the server, shows the prize dialog and
 * moves the progress bar. The poster-sharing task opens a card that sends to WeChat, and WeChat's
 * answer makes that task claimable.
 */
package com.jaldavan.user.ui;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.main.dialog.WorkPrizeDialog;
import com.jaldavan.user.R;
import com.jaldavan.user.fragment.ListTest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WorkCenterActivityTest extends ListTest {

    /** Task centre: a row's button opens its task, the finished task's reward is claimed and fills the bar. */
    @Test
    public void taskRowOpensItsPageThenClaimsTheReward() {
        loginWithCachedUser();
        ActivityController<WorkCenterActivity> controller = Robolectric.buildActivity(WorkCenterActivity.class,
                routed(ARouter.getInstance().build("/user/work_center"))).setup();
        WorkCenterActivity work = controller.get();
        waitFor("the feedback task", () -> find(work, "意见反馈") != null);
        // The button in the same row as the task's title.
        TextView button = (TextView) near(find(work, "意见反馈"), R.id.tv_work_btn);
        assertEquals("去完成", button.getText().toString());

        tap(button); // task type 4
        FeedBackActivity feedback = start(FeedBackActivity.class, nextStarted());
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("希望多一些视频");
        tap(feedback, R.id.tv_submit);
        waitFor("the feedback to be saved", () -> "感谢您的反馈，正在处理中".equals(toast()));

        // Resuming reloads the task list, so the button changes to the claim label.
        controller.pause().resume();
        waitFor("the claim button", () -> "领取".equals(((TextView) near(find(work, "意见反馈"), R.id.tv_work_btn)).getText().toString()));
        // Gold is read before claiming so the reward can be checked as a difference.
        int gold = row("users", "userId", "10001").get("goldNum").getAsInt();
        tap(near(find(work, "意见反馈"), R.id.tv_work_btn));
        waitFor("the refreshed row", () -> "已完成".equals(((TextView) near(find(work, "意见反馈"), R.id.tv_work_btn)).getText().toString()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof WorkPrizeDialog);
        // The reward is 50 gold; the bar then shows 12, since 10 × 100 / 80 is 12.5 and the bar
        // holds a whole number.
        assertEquals(gold + 50, row("users", "userId", "10001").get("goldNum").getAsInt());
        // The bar shows the share of the top score, 10 of 80 points
        assertEquals(12, ((ProgressBar) work.findViewById(R.id.progress_work)).getProgress());
    }

    /** The 分享海报 task's card goes to WeChat, WeChat's answer comes back and the task can be claimed. */
    @Test
    public void posterTaskSharesToWechatAndBecomesClaimable() throws Exception {
        installWechat();
        startData();
        loginWithCachedUser();
        WorkCenterActivity work = start(WorkCenterActivity.class, routed(ARouter.getInstance().build("/user/work_center")));
        waitFor("the poster task", () -> find(work, "分享海报") != null);
        tap(near(find(work, "分享海报"), R.id.tv_work_btn)); // task type 3: the card, opened with show()
        // Taps the WeChat option on the card dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ly_wchat_log));
        wechatAnswers(new SendMessageToWX.Resp(), null);
        // WeChat's answer alone makes the task claimable; the screen is not resumed.
        waitFor("the claim button", () -> "领取".equals(((TextView) near(find(work, "分享海报"), R.id.tv_work_btn)).getText().toString()));
    }
}
