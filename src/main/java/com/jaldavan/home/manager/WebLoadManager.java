/*
 * Downloads a zipped web game into a versioned folder on external storage, unpacks it there, and
 * opens it through routing in either a play screen or a match screen. Callers usually enter
 * through startGameActivity. It checks the storage permissions and then goes to
 * trunPlayWebActivity or trunRoomWebActivity. When the unpacked page is missing, those call
 * downloadHtml, whose okdownload callbacks lead to downLoadSuccess and unZipFille. When unpacking
 * succeeds, trunGameActivity re-enters the same route, which now finds the files and navigates.
 * The int field state is shared by every step: 2 while downloading, 4 after a failed download, 5
 * while unpacking and 1 once unpacking ends; it starts at 0.
 */
package com.jaldavan.home.manager;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.azhon.appupdate.utils.ApkUtil;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.home.bean.GameItemBean;
import com.jaldavan.main.bean.GameLocalBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.dialog.AddScoreDialog;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.manager.GameLocalManarger;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.FileUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.SecurityUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.main.utils.ZipFileHelper;
import com.jaldavan.main.views.VerticalProgressBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class WebLoadManager {
    private String downLoadUrl;
    private String gameName;
    private String gameVersion;
    /**
     * Relative page path inside the version folder; getGamePath uses it only when that file exists
     * on disk.
     */
    private String gamePath = "/web-mobile/index.html";
    private String appPath = "/game/";
    /**
     * Default file name, replaced by initZipName whenever a download URL is present.
     */
    private String zipName = "web-mobile.zip";

    public WebLoadManager(String downLoadUrl, String gameName, String gameVersion) {
        // The URL is decoded first because initZipName below reads the decoded field, not the raw
        // argument.
        this.downLoadUrl = decodeUrl(downLoadUrl);
        this.gameName = gameName;
        this.gameVersion = initVersion(gameVersion);
        initZipName(gameName,this.downLoadUrl);
    }

    /**
     * Builds the version folder name: with Base_Debug equal to "1" a logo of "3" gives ".3",
     * otherwise it gives ".13".
     */
    private String initVersion(String logo) {
        if (ApiUrlPath.Base_Debug.equals("1"))
            return "." + logo;
        return ".1" + logo;
    }

    /**
     * A value containing "http" is taken as a plain URL. Any other non-empty value goes through
     * SecurityUtils.decode, and empty or null input is returned unchanged.
     */
    private String decodeUrl(String downLoadUrl0) {
        if (TextUtils.isEmpty(downLoadUrl0))
            return downLoadUrl0;
        if (downLoadUrl0.contains("http"))
            return downLoadUrl0;
        else
            return SecurityUtils.decode(downLoadUrl0);
    }

    /**
     * Takes the file name from the last path segment of the URL. For ".../pkg/game.zip" zipName
     * becomes "game.zip". If that segment lacks ".zip", a toast is shown and zipName stays
     * gameName plus ".zip".
     */
    void initZipName(String gameName, String downLoadUrl) {
        if (StringUtils.isNull(downLoadUrl))
            return;
        String[] urls = downLoadUrl.split("\\/");
        zipName = gameName + ".zip";
        if (!urls[urls.length - 1].contains(".zip")) {
            DToastX.showX(BaseApplication.getInstance(), "资源包异常，无法下载");
        } else {
            zipName = urls[urls.length - 1];
        }
    }

    /**
     * Game root folder: SD path, package name, "/game/", game name. It is empty or null when no SD
     * path is available, and callers pass that through.
     */
    public String getGameNamePath() {
        String BasePath = "";
        BasePath = UtilUI.getSDPath();
        if (StringUtils.isNull(BasePath)) {
            return BasePath;
        }
        return BasePath + "/" + ApkUtil.getPackageName(BaseApplication.getInstance()) + appPath + gameName;
    }

    /**
     * @return 直接获取游戏本地路径
     */
    public String getGamePath() {
        // Falls back to index.html directly in the version folder when web-mobile/index.html is
        // absent; that fallback path is not checked for existence here.
        String gameNamePath = getDownloadPath();
        if (StringUtils.isNull(gameNamePath))
            return gameNamePath;
        if (!new File(gameNamePath + gamePath).exists()) {
            return gameNamePath + "/index.html";
        }
        return gameNamePath + gamePath;
    }

    /**
     * @return 获取游戏下载路径
     */
    public String getDownloadPath() {
        String gameNamePath = getGameNamePath();
        if (StringUtils.isNull(gameNamePath))
            return gameNamePath;
        // Each version gets its own subfolder, so a changed version yields a path that does not
        // exist yet and triggers a new download.
        return gameNamePath + "/" + gameVersion;
    }

    /**
     * @return 判断游戏是否存在
     */
    public static boolean isHaveGame(String gameNamePath) {
        // Static variant for a path already computed, used by the routing methods and loadWeb.
        if (StringUtils.isNull(gameNamePath))
            return false;
        if (!new File(gameNamePath).exists()) {
            return false;
        }
        return true;
    }

    /**
     * @return 判断游戏是否存在
     */
    public boolean isHaveGame() {
        // Checks the full index.html path from getGamePath, so an unpacked folder without a page
        // counts as absent.
        String gamePath = getGamePath();
        if (StringUtils.isNull(gamePath))
            return false;
        if (!new File(gamePath).exists()) {
            return false;
        }
        return true;
    }

    /**
     * Converts each character to its Hanyu Pinyin readings and joins them all; the first character
     * with no reading (for example an ASCII letter) makes it return the original name unchanged.
     */
    private String formatGameName(String game_name) {
        StringBuffer pinyingame_name = new StringBuffer();
        char[] arr = game_name.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            String[] temp = PinyinHelper.toHanyuPinyinStringArray(arr[i]);
            if (temp == null) {
                return game_name;
            }
            for (int j = 0; j < temp.length; j++) {
                pinyingame_name.append(temp[j]);
            }
        }
        return pinyingame_name.toString();
    }

    /**
     * Acts on the progressBar field set by the routing methods, not on any bar passed to
     * downloadHtml, and does nothing when that field is null.
     */
    void progressVisable(boolean isVisable) {
        if (progressBar == null) {
            return;
        }
        if (isVisable)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
    }

    /**
     * Order matters: an existing game stops here, and a zip already on disk is unpacked instead of
     * downloaded again. Both checks come before the empty-path check.
     */
    public void downloadHtml(VerticalProgressBar progressBar0) {
        final String downloadPath = getDownloadPath();
        String zipPath = downloadPath + "/" + zipName;

        if (isHaveGame())
            return;
        final File zipFile = new File(zipPath);
        if (zipFile.exists()) {
            unZipFille(zipFile, downloadPath);
            progressVisable(false);
            return;
        }
        if (StringUtils.isNull(downloadPath))
            return;

        // 清理旧版本的游戏文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a background thread at the same time as the download that starts below,
                // passing the game root and the current version folder name to
                // FileUtils.deleteFolderFile.
                String fileParentPath = getGameNamePath();
                File file0 = new File(fileParentPath);
                if (file0.exists()) {
                    FileUtils.deleteFolderFile(fileParentPath, "" + gameVersion, false);
                }
            }
        }).start();


        final File fileDown = new File(downloadPath);
        if (!fileDown.exists()) {
            // Creates the version folder so okdownload can write the zip into it.
            fileDown.mkdirs();
        }
        startDownload(progressBar0, fileDown, zipFile, downloadPath);

    }


    public void startDownload(VerticalProgressBar progressBar0, File fileDown, File zipFile, String downloadPath) {
        // State is set to 2 before enqueueing, so downLoadSuccess and error ignore any callback
        // that arrives after the state has moved on.
        state = 2;
        // Saves the file as zipName inside the version folder, with progress callbacks at most
        // every 100 ms.
        DownloadTask task = new DownloadTask.Builder(downLoadUrl, fileDown)
                .setFilename(zipName)
                .setMinIntervalMillisCallbackProcess(100)
                .build();
        task.enqueue(new SampleListener() {
            @Override
            public void progress(DownloadTask task, long currentOffset, long totalLength) {
                float progress = 0;
                if (currentOffset > 0) {
                    // Fraction of the total: 512 of 1024 bytes gives 0.5. The cast to float avoids
                    // integer division, which would stay 0 until the end.
                    progress = currentOffset / (float) totalLength;
                }
                if (progress == 1) {
                    if (currentOffset == totalLength) {
                        progress = 1;
                        // A full-length progress report already treats the download as finished.
                        // The later completed callback then finds state changed by unZipFille (or
                        // set to 4) and returns early.
                        downLoadSuccess(zipFile, downloadPath);
                    } else {
                        // Float rounding can show 1 before the byte counts match, so the bar is
                        // held at 0.99 until they are equal.
                        progress = 0.99f;
                    }
                }
                if (progressBar0 != null) {
                    progressBar0.setProgress(progress);
                }
            }

            @Override
            protected void completed(DownloadTask task) {
                downLoadSuccess(zipFile, downloadPath);
            }


            @Override
            protected void error(DownloadTask task, Exception e) {
                // Only a download still in progress is failed; the partial zip is deleted so the
                // next attempt does not unpack it.
                if (state != 2) {
                    return;
                }
                zipFile.delete();
                state = 4;
                progressVisable(false);
                DToastX.showX(BaseApplication.getInstance(), "资源包下载失败，请重试");
            }
        });
    }

    /**
     * Gives empty bodies to the DownloadListener3 callbacks that are not needed, so the anonymous
     * listener above only defines progress, completed and error.
     */
    abstract class SampleListener extends DownloadListener3 {

        @Override
        protected void started(DownloadTask task) {

        }

        @Override
        public void connected(
                DownloadTask task, int blockCount, long currentOffset, long totalLength) {

        }

        @Override
        protected void canceled(DownloadTask task) {

        }


        @Override
        protected void warn(DownloadTask task) {

        }

        @Override
        public void retry(DownloadTask task,
                          ResumeFailedCause cause) {

        }
    }

    /**
     * Guarded by state 2 so that the progress and completed callbacks, which can both report
     * completion, start at most one unpack.
     */
    private void downLoadSuccess(File zipFile, String downloadPath) {

        if (state != 2) {
            return;
        }
        if (zipFile.exists()) {
            unZipFille(zipFile, downloadPath);
        } else {
            // A finished download with no zip on disk is marked failed rather than unpacked.
            state = 4;
        }
        progressVisable(false);
    }

    /**
     * Download and unpack phase shared by the callbacks and routing methods; see the values listed
     * for the class.
     */
    int state;

    private Handler handler;

    /**
     * The Handler binds to the Looper of the thread that first calls this method, and the posted
     * results run on that thread.
     */
    public void unZipFille(final File zipFile, final String filePath) {
        if (handler == null) {
            handler = new Handler();
        }
        state = 5;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The zip is removed after a successful unpack, so downloadHtml later finds
                    // neither a zip nor a need to download again.
                    ZipFileHelper.upZipFile(zipFile, filePath);
                    zipFile.delete();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            state = 1;
                            // Repeats the route the user first asked for. With the files now
                            // present it navigates instead of downloading.
                            trunGameActivity(isPlay);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    zipFile.delete();
                    // After a failed unpack, state goes to 1 and the zip is deleted, so the next
                    // request downloads again.
                    state = 1;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DToastX.showX(BaseApplication.getInstance(), "资源包异常，请重试");
                        }
                    });
                }
            }
        }).start();
    }

    public static void loadWeb(WebView webView, String web_url, String gamePath) {
        // The local copy is used only when the file exists and local games are enabled; otherwise
        // a non-empty remote URL is loaded, and with neither the WebView is left unchanged.
        if (isHaveGame(gamePath) && ApiUrlPath.isLocalGame) {
            initWebHttp(webView);
            webView.loadUrl("file://" + gamePath);
        } else if (!StringUtils.isNullString(web_url)) {
            webView.loadUrl(web_url);
        }
    }

    private static void initWebHttp(WebView webView) {
        try {
            if (Build.VERSION.SDK_INT >= 16) {

                Class<?> clazz = webView.getSettings().getClass();
                Method method = clazz.getMethod(
                        "setAllowFileAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webView.getSettings(), true);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the mode so a later unpack callback reopens the same kind of screen.
     */
    private void trunGameActivity(boolean isPlay) {
        this.isPlay = isPlay;
        if (isPlay) {
            trunPlayWebActivity(itemBean, progressBar);
        } else {
            trunRoomWebActivity(itemBean, progressBar);
        }
    }

    /**
     * Screens to open after an asynchronous download, saved by the routing methods and read by
     * trunGameActivity.
     */
    boolean isPlay;

    GameItemBean itemBean;
    VerticalProgressBar progressBar;

    public void trunPlayWebActivity(GameItemBean itemBean, VerticalProgressBar progressBar) {
        String gamePath = getGamePath();
        isPlay = true;
        // During unpacking a toast asks the user to wait. During download (state 2) the request is
        // ignored silently.
        if (state == 5) {
            DToastX.showX(BaseApplication.getInstance(), "正在加载，请稍后");
            return;
        }
        if (state != 2) {
            // Saves the item and bar only once the play count check passes, so a refused request
            // leaves the earlier ones in place.
            if (isTrunPlayWebActivity()) {
                this.itemBean = itemBean;
                this.progressBar = progressBar;
                if (progressBar != null)
                    progressBar.initView();
                // With no download URL the game is remote only, so the route gets a null gamePath.
                // Otherwise the local page must already exist.
                if (StringUtils.isNull(downLoadUrl) || isHaveGame(gamePath)) {
                    progressVisable(false);
                    ARouter.getInstance().build("/game/game_web")
                            .withString("url", itemBean.gameUrl)
                            .withString("gameLogo", itemBean.gameLogo)
                            .withString("gameName", itemBean.gameName)
                            .withString("gameId", itemBean.id)
                            .withString("gameCode", itemBean.code)
                            .withString("gamePath", StringUtils.isNull(downLoadUrl) ? null : gamePath)
                            .withString("downLoadUrl", itemBean.downLoadUrl)
                            .withString("packageName", itemBean.packageName)
                            .withString("version", itemBean.version)
                            .withString("roomId", itemBean.roomId)
                            .withInt("isThird", itemBean.isThird)
                            .withString("csj", itemBean.csj)
                            .withString("gdt", itemBean.gdt).navigation();

                } else {
                    progressVisable(true);
                    downloadHtml(progressBar);
                }
                // Uses the path computed at entry. On a first request it is still absent while the
                // download runs, so the game is recorded when the unpack callback re-enters this
                // method.
                if (isHaveGame(gamePath)) {
                    addGameIteamBean(itemBean);
                }
            }
        }
    }


    /**
     * Unlike the play route, this one skips the play count check and does not check for state 5;
     * only an active download stops it.
     */
    public void trunRoomWebActivity(GameItemBean itemBean, VerticalProgressBar progressBar) {
        String gamePath = getGamePath();
        isPlay = false;
        if (state == 2) {
            return;
        }
        this.itemBean = itemBean;
        this.progressBar = progressBar;
        if (progressBar != null)
            progressBar.initView();
        if (StringUtils.isNull(downLoadUrl) || isHaveGame(gamePath)) {
            progressVisable(false);
            ARouter.getInstance().build("/game/match")
                    .withString("gameId", itemBean.id).withString("planId", itemBean.planId)
                    .withInt("match_type", itemBean.match_type)
                    .withInt("state", itemBean.state)
                    .withString("gameCode", itemBean.code).withString("gameName", itemBean.gameName)
                    .withInt("sportsGold", itemBean.sportsGold)
                    .withString("bgLogo", itemBean.bgLogo)
                    .withString("gamePath", gamePath)
                    .withInt("isThird", itemBean.isThird)
                    .withString("csj", itemBean.csj)
                    .withString("url", itemBean.gameUrl)
                    .withString("gdt", itemBean.gdt)
                    .navigation();
        } else {
            progressVisable(true);
            downloadHtml(progressBar);
        }
        if (isHaveGame(gamePath)) {
            addGameIteamBean(itemBean);
        }
    }

    void addGameIteamBean(GameItemBean itemBean) {
        GameLocalBean gameLocalBean = new GameLocalBean();
        // Falls back to gameId when id is empty. The stored path is the game root, which covers
        // every version folder.
        gameLocalBean.id = StringUtils.isNull(itemBean.id) ? itemBean.gameId : itemBean.id;
        gameLocalBean.gameName = itemBean.gameName;
        gameLocalBean.logo = itemBean.logo;
        gameLocalBean.downLoadUrl = itemBean.downLoadUrl;
        gameLocalBean.version = itemBean.version;
        gameLocalBean.packageName = itemBean.packageName;
        gameLocalBean.gamePath = getGameNamePath();
        GameLocalManarger.getInstance().addGameBean(gameLocalBean);
    }

    /**
     * Set only by startGameActivity and used as the owner of the score dialog.
     */
    Activity activity;

    /**
     * Items and bar are stored before the permission check, because trunGameActivity reads them
     * from fields once permission arrives.
     */
    public void startGameActivity(Activity activity, boolean isPlay, GameItemBean itemBean, VerticalProgressBar progressBar) {
        this.itemBean = itemBean;
        this.activity = activity;
        this.progressBar = progressBar;
        if (XXPermissions.isHasPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            trunGameActivity(isPlay);
        } else {
            XXPermissions.with(activity).constantRequest()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            // Proceeds only if both storage permissions were granted.
                            if (all) {
                                trunGameActivity(isPlay);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // When the denial is permanent, the app settings page is opened so the
                            // user can grant it there.
                            if (quick) {
                                XXPermissions.gotoPermissionSettings(activity);
                            }
                        }
                    });
        }
    }

    /**
     * A local user whose play count is 0 gets the score dialog and is refused. A missing local
     * user, or any other count, may proceed.
     */
    boolean isTrunPlayWebActivity() {
        UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
        if (userDataViewModel != null) {
            if (userDataViewModel.playNum == 0) {
                addScoreDialog();
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private void addScoreDialog() {
        // Built with the activity field, so it depends on startGameActivity having run first.
        AddScoreDialog viewDialog = new AddScoreDialog(activity, 1, true, new OnDialogListener() {
            @Override
            public void onLeftButton() {
                super.onLeftButton();

            }

            @Override
            public void onRightButton() {
                super.onRightButton();
            }
        });
        viewDialog.show();
    }
}
