/*
 * Drives the video-submit screen under Robolectric. It signs in a cached user, marks the agreement
 * as accepted, grants camera and storage permissions, and opens the screen by its router path. It
 * then checks the toasts for a post with no description and for a post with no video. Next it
 * picks a 4096-byte clip through the add cell's chooser and keeps tapping post until a
 * TicketSuccessDialog shows. Last, it asserts that has() holds for a videos row with user 10001
 * and the description.
 */
package com.jaldavan.user.ui.trends;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.user.R;
import com.jaldavan.ScreenTest;
import com.jaldavan.user.dialog.TicketSuccessDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubmitVideoActivityTest extends ScreenTest {

    /** Upload: empty text and no video are refused; a picked video is compressed, uploaded and posted. */
    @Test
    public void uploadsAPickedVideoAndPostsIt() throws IOException {
        loginWithCachedUser();
        MmkvHelper.getInstance().getMmkv().encode("isSubmitFirst", false); // the agreement was accepted before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SubmitVideoActivity page = start(SubmitVideoActivity.class, routed(ARouter.getInstance().build("/user/submit_video")));

        // With both fields empty, the screen reports the missing description; only after text is
        // set does it report the missing video, so the description is checked first.
        tap(find(page, "发布"));
        assertEquals("描述内容不能为空", toast());
        ((EditText) page.findViewById(R.id.edit_content)).setText("海边日落");
        tap(find(page, "发布"));
        assertEquals("上传视频不能为空", toast());

        RecyclerView grid = page.findViewById(R.id.pic_recycler);
        // Before any pick the grid holds one child, the add cell, whose image view opens the
        // chooser dialog.
        waitFor("the add cell", () -> grid.getChildCount() == 1);
        tap(grid.getChildAt(0).findViewById(R.id.iv_vip_reread_image));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent picker = nextStarted();
        File clip = new File(page.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[4096]);
        }
        // The picker's result hands back the clip's path as a one-item list under selectItems.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Collections.singletonList(clip.getPath()))));

        // The lambda taps post before each check, so posting is retried on every poll until the
        // latest dialog is a TicketSuccessDialog.
        waitFor("the upload and the post", () -> {
            tap(find(page, "发布"));
            return ShadowDialog.getLatestDialog() instanceof TicketSuccessDialog;
        });
        assertTrue(has("videos", "userId", "10001", "remark", "海边日落"));
    }
}
