package com.jaldavan.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldavan.AppTest;
import com.jaldavan.home.ui.GameRankActivity;
import com.jaldavan.home.ui.GoldDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home package's jobs, started the way the app starts them, against the backend stand-in.
 */
public class HomeJobsTest extends AppTest {

    @Test
    public void goldStatementListsTheAccountLogWithReadableTimes() {
        login();
        for (int type = 0; type <= 1; type++) {
            GoldDetailActivity page = Robolectric.buildActivity(GoldDetailActivity.class,
                    routed(ARouter.getInstance().build("/game/gold_atm").withInt("type", type))).setup().get();
            RecyclerView list = page.findViewById(R.id.recylerview);
            int expected = type == 0 ? 1 : 2;
            waitFor("the account log", () -> rows(list).size() == expected);
            String time = ((TextView) row(list, 0).findViewById(R.id.tv_time)).getText().toString();
            assertFalse(time, time.isEmpty() || time.matches("\\d{9,}"));
        }
    }

    @Test
    public void gameRankShowsTheRoomRankingAndTheUsersOwnRow() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameRankActivity.class).putExtra("roomId", "501");
        GameRankActivity page = Robolectric.buildActivity(GameRankActivity.class, intent).setup().get();
        waitFor("the user's own row", () -> page.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertEquals("小鱼", ((TextView) page.findViewById(R.id.tv_rank_name)).getText().toString());
        assertEquals("积分\n300", ((TextView) page.findViewById(R.id.tv_rank_score)).getText().toString());
        assertEquals(1, rows((RecyclerView) page.findViewById(R.id.recylerview)).size());
    }

    // ---- helpers ----

    private AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private Intent routed(Postcard postcard) {
        postcard.navigation(host());
        return next();
    }

    private Intent next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    private <F extends Fragment> F show(F fragment) {
        host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Taps a view after the app's double-click guard has let go. */
    private void tap(View view) {
        idleFor(600);
        view.performClick();
        idleFor(0);
    }

    private static List<?> rows(RecyclerView list) {
        return list.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The laid-out view of a data row (after the adapter's header, if any). */
    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        return list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount() + index).itemView;
    }

    private static JsonObject user(String id) {
        for (JsonElement e : BackendServer.data().getAsJsonArray("users")) {
            if (id.equals(e.getAsJsonObject().get("userId").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(id);
    }
}
