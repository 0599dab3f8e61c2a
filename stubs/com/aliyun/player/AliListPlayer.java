// Stand-in for the Aliyun list player (a native player in the real SDK). It renders nothing and
// reads no media: each URL it is given "plays" on a clock, as a clip of CLIP_MS milliseconds,
// with the prepared, rendering-start, position (every TICK_MS), looping-start, completion and error
// callbacks on the main thread.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class AliListPlayer {
    static final long CLIP_MS = 10000;
    static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> urls = new LinkedHashMap<>();
    private PlayerConfig config = new PlayerConfig();
    private boolean autoPlay;
    private boolean loop;
    private String currentUid = "";
    private boolean prepared;
    private boolean playing;
    private boolean rendered;
    private long position;
    private long duration;

    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnRenderingStartListener onRenderingStartListener;
    private IPlayer.OnInfoListener onInfoListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnErrorListener onErrorListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position = Math.min(position + TICK_MS, duration);
            if (onInfoListener != null) {
                onInfoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
            }
            if (position < duration) {
                handler.postDelayed(this, TICK_MS);
            } else if (loop) {
                position = 0;
                if (onInfoListener != null) {
                    onInfoListener.onInfo(new InfoBean(InfoCode.LoopingStart, position));
                }
                handler.postDelayed(this, TICK_MS);
            } else {
                playing = false;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        }
    };

    AliListPlayer() {
    }

    /** Adds a source to the list under its uid. */
    public void addUrl(String url, String uid) {
        urls.put(uid, url);
    }

    /** Switches to the source with this uid and prepares it. */
    public void moveTo(final String uid) {
        halt();
        currentUid = uid;
        final String url = urls.get(uid);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.equals(uid, currentUid)) {
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(new ErrorInfo("no source for uid " + uid));
                    }
                    return;
                }
                prepared = true;
                duration = CLIP_MS;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (autoPlay) {
                    start();
                }
            }
        });
    }

    public void clear() {
        halt();
        urls.clear();
    }

    /** Frees the player: nothing more plays or calls back. */
    public void release() {
        clear();
        handler.removeCallbacksAndMessages(null);
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        if (!rendered) {
            rendered = true;
            if (onRenderingStartListener != null) {
                onRenderingStartListener.onRenderingStart();
            }
        }
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    private void halt() {
        pause();
        prepared = false;
        rendered = false;
        position = 0;
        duration = 0;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public long getDuration() {
        return duration;
    }

    public String getCurrentUid() {
        return currentUid;
    }

    public MediaInfo getMediaInfo() {
        return new MediaInfo();
    }

    /** Nothing is decoded, so there is no hardware decoder to choose. */
    public void enableHardwareDecoder(boolean enable) {
    }

    /** Only plain URLs are played, so there is no definition to pick. */
    public void setDefinition(String definition) {
    }

    /** Nothing is fetched, so there is nothing to preload. */
    public void setPreloadCount(int count) {
    }

    /** Nothing is rendered: the surface, redraws and the scale mode are not used. */
    public void setSurface(Surface surface) {
    }

    public void redraw() {
    }

    public void setScaleMode(IPlayer.ScaleMode mode) {
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    /** Nothing is buffered, so there is no loading to report. */
    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }
}
