/*
 * Checks two rankings as user 10001. The game hall's gold-rank icon starts EsportRankActivity,
 * which shows a three-slot podium, the list, and the user's own bar at place 2. The hall score
 * ranking for game 501 shows the user's own row with 300 and a list of one row.
 */
package com.jaldavan.user.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.user.R;
import com.jaldavan.user.ui.EsportRankActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class RankTest extends ListTest {

    /**
     * Reads the text of a TextView by id under any root, here a row or bar rather than an
     * activity.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The name view of a ranking row (not a podium slot) that shows the given name. */
    private static TextView named(View root, String name) {
        if (root.getId() == R.id.tv_liaison_name && name.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = named(((android.view.ViewGroup) root).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Ranks: the hall's 神豪榜 opens the gold ranking (podium, list, own bar); a hall score ranking with the user's own row. */
    @Test
    public void listsRankingsWithTheUsersOwnRow() {
        loginWithCachedUser();
        // The hall fragment is shown only to tap its gold-rank icon; the intent this starts is
        // then launched with start.
        tap(show((Fragment) ARouter.getInstance().build("/game/game_esport_main").navigation()).getView().findViewById(R.id.iv_glod_rank));
        Intent rank = nextStarted();
        assertEquals(EsportRankActivity.class.getName(), rank.getComponent().getClassName());
        View gold = start(EsportRankActivity.class, rank).getWindow().getDecorView();
        waitFor("the gold ranking", () -> find(gold, "阿海") != null);
        RecyclerView podium = gold.findViewById(R.id.recylerview_top);
        assertNotNull(find(podium.getChildAt(0), "小鱼"));
        assertNotNull(find(podium.getChildAt(1), "海边创作者"));
        assertNotNull(find(podium.getChildAt(2), "路人甲"));
        // The bar is two levels above the name view, and its tv_num holds the user's place, 2.
        View bar = (View) named(gold, "小鱼").getParent().getParent();
        assertEquals("2", text(bar, R.id.tv_num));

        View hall = show((Fragment) ARouter.getInstance().build("/user/game_rank")
                .withString("gameId", "501").withString("planId", "").withInt("match_type", 0).navigation()).getView();
        View own = hall.findViewById(R.id.rl_user_rank);
        // The own row turns visible and gets its name only after the data arrives, so both
        // conditions are awaited together.
        waitFor("the user's own row", () -> own.getVisibility() == View.VISIBLE && "小鱼".equals(text(own, R.id.tv_liaison_name)));
        assertEquals("300", text(own, R.id.tv_score));
        // The score ranking's list holds exactly one row.
        assertEquals(1, rows(hall));
    }
}
