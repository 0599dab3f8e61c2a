/*
 * Loads the data screens need at start-up from two endpoints. The dictionary is kept in a static
 * field shared by all instances, and the device settings are stored through
 * LoginUtils.setDeviceResultData. initWorkNet starts both requests without a listener.
 * getSystemDictBean serves the cached dictionary, or fetches it and calls back once it arrives.
 * bindCodeNet reads an invite code from a link-like text on the clipboard and, for a logged-in
 * user who has no inviter yet, posts it to be bound and then refreshes the user data. Every
 * request here uses the class's simple name as its cache key, and failures are ignored.
 */
package com.jaldavan.main.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.SystemDictBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.listener.WorkListener;
import com.jaldavan.main.utils.LoginUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

/**
 * The start-up data every screen reads: the system dictionary (kept in memory) and the device
 * settings (stored through LoginUtils as "deviceResult").
 */
public class SystemDictManager {
    /**
     * Static, so the dictionary fetched through one instance is seen by every other. It stays null
     * until the first successful response.
     */
    private static SystemDictBean systemDictBean;
    private final Context context;

    private SystemDictManager(Context context) {
        // Kept for the clipboard lookup and the user-data refresh after a bind.
        this.context = context;
    }

    public static SystemDictManager newInstance(Context context) {
        return new SystemDictManager(context);
    }

    /**
     * Fetches the dictionary and the device settings.
     */
    public void initWorkNet() {
        // A null listener means the result is only cached.
        fetchDict(null);
        EasyHttp.post("/systemDict/api/deviceResult")
                .cacheKey(getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), null))
                .execute(new SimpleCallBack<DeviceResultBean>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(DeviceResultBean bean) {
                        // A null body leaves the stored device result unchanged.
                        if (bean != null) {
                            LoginUtils.setDeviceResultData(bean);
                        }
                    }
                });
    }

    /**
     * Hands the dictionary to the listener, fetching it first when it isn't there yet.
     */
    public void getSystemDictBean(WorkListener listener) {
        if (systemDictBean != null) {
            // The listener is called synchronously when the dictionary is cached, and from the
            // response callback otherwise.
            listener.workSuccess(systemDictBean);
            return;
        }
        // If the request fails or returns null, the listener is never called.
        fetchDict(listener);
    }

    private void fetchDict(final WorkListener listener) {
        EasyHttp.post("/systemDict/api/dict")
                .cacheKey(getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), null))
                .execute(new SimpleCallBack<SystemDictBean>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(SystemDictBean bean) {
                        // A null body neither replaces the cached dictionary nor reaches the
                        // listener.
                        if (bean == null) {
                            return;
                        }
                        systemDictBean = bean;
                        if (listener != null) {
                            listener.workSuccess(bean);
                        }
                    }
                });
    }

    /**
     * A user who came through an invite link (its "code" copied when the app was fetched) and has
     * no inviter yet is bound to that inviter's code.
     */
    public void bindCodeNet() {
        UserDataViewModel user = LoginUtils.getUserLocalData();
        // Stops when there is no login, no local user, or the user already has an inviter code.
        if (!LoginUtils.isLogin() || user == null || !TextUtils.isEmpty(user.whoInviteCode)) {
            return;
        }
        String code = clipboardInviteCode();
        // Nothing is sent if the clipboard holds no code or if it holds the user's own inviteCode.
        if (TextUtils.isEmpty(code) || code.equals(user.inviteCode)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("inviteCode", code);
        EasyHttp.post("/userInvite/bindWhoInviteCode")
                .upJson(map)
                .cacheKey(getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), map))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        // After a successful bind, the user data is reloaded through LoginUtils so
                        // the local copy reflects the new inviter.
                        LoginUtils.getUserDataUpdata(context);
                    }
                });
    }

    private String clipboardInviteCode() {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty clipboard or a clip with no items yields no code.
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return null;
        }
        ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
        CharSequence text = item.getText();
        // Only text containing "code=" is parsed further.
        if (text == null || !text.toString().contains("code=")) {
            return null;
        }
        Uri uri = Uri.parse(text.toString().trim());
        // getQueryParameter throws for opaque URIs, so those return null. A bare "code=AB12" has
        // no '?', so it has no query and also gives null. The code must come after a '?', as in a
        // query of "code=AB12", which returns AB12.
        return uri.isOpaque() ? null : uri.getQueryParameter("code");
    }
}
