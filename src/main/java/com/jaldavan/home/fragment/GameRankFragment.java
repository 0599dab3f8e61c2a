package com.jaldavan.home.fragment;

import android.os.Bundle;

import com.jaldavan.user.fragment.MatchRankFragment;

/**
 * The score ranking of one game room, hosted by GameRankActivity. It is the hall ranking of
 * MatchRankFragment, whose injector reads the room id from the "gameId" argument and which posts
 * the user's own RankUserBean for the host's bottom bar.
 */
public class GameRankFragment extends MatchRankFragment {

    public static GameRankFragment newInstance(String roomId) {
        GameRankFragment fragment = new GameRankFragment();
        Bundle args = new Bundle();
        args.putString("gameId", roomId);
        fragment.setArguments(args);
        return fragment;
    }
}
