/*
 * Checks the full-screen video list player reached from two entry points. One is a user's video
 * grid, where the player starts on the tapped cell. The other is a routed collection (type 3 with
 * a filmId), where an episode sheet opens by itself and picking an episode switches the playing
 * video. The helper reads the current video id from the list view in the window.
 */
package com.jaldavan.user.fragment.video;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.main.ali.view.video.videolist.AlivcVideoListView;
import com.jaldavan.user.R;
import com.jaldavan.user.fragment.ListTest;
import com.jaldavan.user.fragment.UserVideoFragment;
import com.jaldavan.user.ui.MainVideoListActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class VideoListPlayerTest extends ListTest {

    /**
     * Reads the id of the video being played from the first AlivcVideoListView in the window.
     */
    private static String playing(MainVideoListActivity page) {
        return first(page.getWindow().getDecorView(), AlivcVideoListView.class).getVideoId();
    }

    /** Video list player: a grid's list from the tapped index; a collection's episodes move the player. */
    @Test
    public void playsTheGivenListAndMovesToAPickedEpisode() {
        login();
        // The grid of user 10003's videos; three rows are expected from the seed.
        Fragment grid = show(UserVideoFragment.newInstance(0, "10003", false));
        waitFor("the author's videos", () -> rows(grid.getView()) == 3);
        RecyclerView cells = grid.getView().findViewById(R.id.recylerview);
        // Tapping position 1 must start the player on video 202, not on the first video.
        tap(cells.findViewHolderForAdapterPosition(1).itemView);
        MainVideoListActivity list = start(MainVideoListActivity.class, nextStarted());
        waitFor("the tapped video", () -> "202".equals(playing(list)));

        // Type 3 with a filmId opens the player on video 201 within collection 1.
        MainVideoListActivity film = start(MainVideoListActivity.class, routed(ARouter.getInstance().build("/user/video_list")
                .withString("videoId", "201").withString("filmId", "1").withString("userId", "10003").withInt("type", 3)));
        Fragment player = film.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineVideoFragment).findFirst().get();
        // The episode sheet opens without any tap, under the same "comment" tag the comment sheet
        // uses.
        waitFor("the episodes", () -> player.getChildFragmentManager().findFragmentByTag("comment") != null);
        DialogFragment episodes = (DialogFragment) player.getChildFragmentManager().findFragmentByTag("comment");
        View sheet = episodes.getView();
        RecyclerView episodeList = sheet.findViewById(R.id.recylerview);
        waitFor("the episode list", () -> episodeList.getAdapter() != null && episodeList.getAdapter().getItemCount() == 2);
        // Scrolls so the second row is bound before it is searched for.
        episodeList.scrollToPosition(1);
        waitFor("the second episode", () -> find(sheet, "第2集") != null);
        tap(rowOf(find(sheet, "第2集")));
        waitFor("the picked episode", () -> "202".equals(playing(film)));
        // After a pick the sheet is no longer showing, whether it was dismissed or removed.
        assertFalse(episodes.isAdded() && episodes.getDialog() != null && episodes.getDialog().isShowing());
    }
}
