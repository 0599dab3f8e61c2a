/*
 * Drives the app through SplashNewActivity into MainActivity under Robolectric, against the server
 * started in AppTest. It checks the KYC gate in front of video upload, the switching of
 * MainFragment's tabs, the one-time login prompt and the author page that follows the playing
 * video. startNext requires each screen to be the next activity the app started and builds it from
 * that same Intent. page and assertShown find fragments in the activity's manager and in
 * MainFragment's child manager.
 */
package com.jaldavan;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.main.R;
import com.jaldavan.main.ali.view.video.AlivcVideoPlayView;
import com.jaldavan.main.bean.VideoListBean;
import com.jaldavan.main.databinding.MainActivityMainBinding;
import com.jaldavan.main.dialog.NewUserLoginDialog;
import com.jaldavan.main.fragment.ActionMainFragment;
import com.jaldavan.main.fragment.MainFragment;
import com.jaldavan.main.fragment.WebUrlFragment;
import com.jaldavan.main.ui.MainActivity;
import com.jaldavan.main.ui.SplashNewActivity;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.fragment.InviteNewFragment;
import com.jaldavan.user.fragment.UserCenterFragment;
import com.jaldavan.user.fragment.video.MainVideoFragment;
import com.jaldavan.user.ui.KycActivity;
import com.jaldavan.user.ui.trends.SubmitVideoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app started as a person starts it: the launcher, the consent dialog on first launch, then the main screen
 * with MainFragment and the profile page beside it, and MainFragment's tabs. README's start command runs this.
 */
public class AppStartTest extends ScreenTest {

    @Test
    public void startsFromTheLauncherToTheMainScreenWithEveryTab() {
        // The token is stored before the splash starts, so the app begins as a logged-in user.
        login();
        // Copied text that names a code but is no link is passed over.
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("note", "备注: code=FISH02"));
        Robolectric.buildActivity(SplashNewActivity.class).setup();
        // The splash must have started MainActivity once btn_negative is pressed. startNext fails
        // otherwise.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        MainActivity main = startNext(MainActivity.class);
        idleFor(500);

        FragmentActivity activity = main;
        MainFragment mainFragment = (MainFragment) page(activity, MainFragment.class);
        assertNotNull("the profile page stands beside MainFragment", page(activity, UserCenterFragment.class));
        // MainFragment's view is bound to the main_activity_main layout, so its binding holds the
        // tab buttons.
        MainActivityMainBinding tabs = (MainActivityMainBinding) androidx.databinding.DataBindingUtil.getBinding(mainFragment.getView());
        // The seed user has no KYC: the submit button asks for it first; once verified it opens the upload page.
        tabs.mainRlSubmit.performClick();
        // This gives the KYC popup time to appear and lets the double-click guard reset before the
        // dialog button is tapped.
        idleFor(600);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bt_right_dialog).performClick();
        startNext(KycActivity.class);
        // The cached user arrives from the server on the main looper, so it can be edited only
        // after it exists.
        waitFor("the user's data", () -> LoginUtils.getUserLocalData() != null);
        com.jaldavan.main.bean.UserDataViewModel user = LoginUtils.getUserLocalData();
        // Writing isKyc = 1 back under "userInfo" makes the next submit read a verified user. The
        // 1000 ms idle clears the double-click guard.
        user.isKyc = 1;
        MmkvHelper.getInstance().putObject("userInfo", user);
        idleFor(1000);
        tabs.mainRlSubmit.performClick();
        startNext(SubmitVideoActivity.class);

        assertShown(mainFragment, MainVideoFragment.class);
        tabs.mainRlGame.performClick();
        assertShown(mainFragment, InviteNewFragment.class);
        tabs.mainRlEsport.performClick();
        assertShown(mainFragment, ActionMainFragment.class);
        tabs.mainRlMine.performClick();
        assertShown(mainFragment, UserCenterFragment.class);
        // The "tabIndex" event with index 2 switches tabs without a click, and shows
        // WebUrlFragment.
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex", "tabIndex", 2));
        idleFor(300);
        assertShown(mainFragment, WebUrlFragment.class);
        tabs.mainRlVideo.performClick();
        assertShown(mainFragment, MainVideoFragment.class);
        // Runs any delayed work the tabs posted before the test ends.
        idleFor(5000);
    }

    /**
     * Without a token, MainActivity shows NewUserLoginDialog. A second MainActivity must add no
     * dialog, so the count of shown dialogs stays the same.
     */
    @Test
    public void aNewUserWithoutTokenGetsTheLoginPromptOnce() {
        Robolectric.buildActivity(SplashNewActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        startNext(MainActivity.class);
        idleFor(1500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof NewUserLoginDialog);
        int shown = ShadowDialog.getShownDialogs().size();

        Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(1500);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** The page beside the feed shows the playing video's author, and the next author after the feed moves on. */
    @Test
    public void thePageBesideTheFeedShowsThePlayingVideosAuthor() {
        // row returns the server's live object, so this edit makes video 205 belong to user 10002
        // for this test.
        row("videos", "videoId", "205").addProperty("userId", "10002");
        login();
        Robolectric.buildActivity(SplashNewActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        MainActivity main = startNext(MainActivity.class);
        AlivcVideoPlayView feed = main.findViewById(R.id.video_play);
        waitFor("阿海's video", () -> "205".equals(feed.videoListView.getVideoId()));
        ViewPager pages = main.findViewById(R.id.scroll_viewpager);
        // Page 1 of the ViewPager holds the UserCenterFragment for the playing video's author.
        pages.setCurrentItem(1);
        Fragment author = page(main, UserCenterFragment.class);
        waitFor("阿海's page", () -> find(author.getView(), "阿海") != null && works(author).equals(Arrays.asList("205")));

        pages.setCurrentItem(0);
        // Moving the feed to position 1 plays video 204. Its author must then replace the first
        // author on the same page.
        feed.moveToPosition(1);
        waitFor("路人甲's video", () -> "204".equals(feed.videoListView.getVideoId()));
        pages.setCurrentItem(1);
        waitFor("路人甲's page", () -> find(author.getView(), "路人甲") != null && works(author).equals(Arrays.asList("204")));
    }

    /** The ids of the videos on the author page's first tab (作品). */
    private static List<String> works(Fragment author) {
        // Returns an empty list while the adapter or the first tab's view is not ready yet.
        // waitFor then keeps polling instead of failing.
        List<String> ids = new ArrayList<>();
        ViewPager tabs = author.getView().findViewById(R.id.scroll_Viewpager);
        View works = tabs.getAdapter() == null ? null : ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0).getView();
        if (works == null) return ids;
        for (Object video : ((BaseQuickAdapter) ((RecyclerView) works.findViewById(R.id.recylerview)).getAdapter()).getData()) {
            ids.add(((VideoListBean) video).videoId);
        }
        return ids;
    }

    /**
     * Checks that the next started Intent targets the given class, then builds that activity from
     * the same Intent so its extras arrive.
     */
    private <T extends Activity> T startNext(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /**
     * Searches only the activity's own fragment manager, not child managers, and returns the first
     * match or null.
     */
    private static Fragment page(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    /**
     * Tabs are switched by hiding fragments, so a fragment of the type may be present but hidden.
     * Only a visible one passes.
     */
    private void assertShown(MainFragment mainFragment, Class<?> type) {
        idleFor(100);
        for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) return;
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
