/*
 * Keeps a per-device list of GameLocalBean entries in memory, mirrored as JSON under KEY in MMKV.
 * The single instance loads the stored list once, when getInstance first creates it. addGameBean
 * then drops any entry with the same id, appends the new one and writes the whole list back. Both
 * methods are synchronized on their own monitors.
 */
package com.jaldavan.main.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.main.bean.GameLocalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The game packages unpacked on this device, kept in MMKV ("gameLocalList"), one entry per game id.
 */
public class GameLocalManarger {
    private static final String KEY = "gameLocalList";
    private static GameLocalManarger instance;
    private final Gson gson = new Gson();
    private final List<GameLocalBean> games = new ArrayList<>();

    private GameLocalManarger() {
        // If nothing is stored or the string is empty, the list starts empty. A JSON null also
        // leaves it empty, because of the null check below.
        String json = MmkvHelper.getInstance().getMmkv().decodeString(KEY);
        if (!TextUtils.isEmpty(json)) {
            List<GameLocalBean> stored = gson.fromJson(json, new TypeToken<List<GameLocalBean>>() {
            }.getType());
            if (stored != null) {
                games.addAll(stored);
            }
        }
    }

    /**
     * Lazy creation. Synchronizing keeps two threads from building two instances with separate
     * lists.
     */
    public static synchronized GameLocalManarger getInstance() {
        if (instance == null) {
            instance = new GameLocalManarger();
        }
        return instance;
    }

    /**
     * Records a game, replacing the entry with the same id.
     */
    public synchronized void addGameBean(GameLocalBean bean) {
        // Walks backwards so that removing index i does not shift the entries still to be checked.
        // TextUtils.equals also treats two null ids as equal.
        for (int i = games.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(games.get(i).id, bean.id)) {
                games.remove(i);
            }
        }
        // The new entry always goes to the end. The full list is serialized again on every add.
        games.add(bean);
        MmkvHelper.getInstance().getMmkv().encode(KEY, gson.toJson(games));
    }
}
