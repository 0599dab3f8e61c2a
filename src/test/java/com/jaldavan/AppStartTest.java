package com.jaldavan;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.main.R;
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
        login();
        Robolectric.buildActivity(SplashNewActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        MainActivity main = startNext(MainActivity.class);
        idleFor(500);

        FragmentActivity activity = main;
        MainFragment mainFragment = (MainFragment) page(activity, MainFragment.class);
        assertNotNull("the profile page stands beside MainFragment", page(activity, UserCenterFragment.class));
        MainActivityMainBinding tabs = (MainActivityMainBinding) androidx.databinding.DataBindingUtil.getBinding(mainFragment.getView());
        // The seed user has no KYC: the submit button asks for it first; once verified it opens the upload page.
        tabs.mainRlSubmit.performClick();
        idleFor(600);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bt_right_dialog).performClick();
        startNext(KycActivity.class);
        waitFor("the user's data", () -> LoginUtils.getUserLocalData() != null);
        com.jaldavan.main.bean.UserDataViewModel user = LoginUtils.getUserLocalData();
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
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex", "tabIndex", 2));
        idleFor(300);
        assertShown(mainFragment, WebUrlFragment.class);
        tabs.mainRlVideo.performClick();
        assertShown(mainFragment, MainVideoFragment.class);
    }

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

    private <T extends Activity> T startNext(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static Fragment page(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    private void assertShown(MainFragment mainFragment, Class<?> type) {
        idleFor(100);
        for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) return;
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
