/*
 * Keeps login state in MMKV: a non-empty "token" string counts as logged in. The user, login and
 * device objects are stored under "userInfo", "loginInfo" and "deviceResult", with a "haveMsg"
 * flag beside them. The check methods return false when the token is missing or empty, and can
 * route to "/user/Login" through ARouter, directly or after a confirm dialog from DialogUtils.
 * getUserDataUpdata fetches the user info, stores it, and posts an "updateUserInfo" EventBus
 * event.
 */
package com.jaldavan.main.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.LoginData;
import com.jaldavan.main.bean.UserDataViewModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 登录判断及获取登录信息
 */
public class LoginUtils {


    /**
     * The token is read before the repeat-tap check, and a repeated tap returns false even when
     * logged in, so callers treat false as "do not proceed" rather than "logged out".
     */
    public static boolean isOneClickLogin(Context context, boolean showDialog) {
        String token = MmkvHelper.getInstance().getMmkv().decodeString("token");
        if (DoubleClickUtils.isDoubleClick()) {
            return false;
        }
        if (StringUtils.isNullString(token)) {
            if (showDialog) {
                ARouter.getInstance()
                        .build("/user/Login")
                        .navigation();
            }
            return false;
        }
        return true;
    }

    /**
     * 判断是否登录
     *
     * @param showDialog 是否跳转登录页面
     */
    public static boolean isIfLogin(Context context, boolean showDialog) {
        // Same check as isOneClickLogin but without the repeat-tap guard.
        String token = MmkvHelper.getInstance().getMmkv().decodeString("token");
        if (StringUtils.isNullString(token)) {
            if (showDialog) {
                ARouter.getInstance()
                        .build("/user/Login")
                        .navigation();
            }
            return false;
        }
        return true;
    }

    public static String getToken() {
        // With the "" default, a missing key gives an empty string rather than null.
        return MmkvHelper.getInstance().getMmkv().decodeString("token", "");
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static void clearToken() {
        // Logging out stores an empty string rather than removing the key, so getToken returns ""
        // and isLogin becomes false.
        MmkvHelper.getInstance().getMmkv().encode("token", "");
    }

    /**
     * 判断是否登录
     *
     * @param showDialog 是否弹出提示
     */
    public static boolean isIfLoginAndDialog(Context context, View view, boolean showDialog) {
        // Returns false at once, before the user answers the dialog; "取消" only closes it, while
        // "确定" opens the login page.
        String token = MmkvHelper.getInstance().getMmkv().decodeString("token");
        if (StringUtils.isNullString(token)) {
            if (showDialog) {

                DialogUtils.showDialog(context, view, "登录提示", "登录赛事猫是报名参赛的必备条件，您将体验更多比赛服务与奖励，确定登录吗？", "取消", "确定", () -> {

                }, () -> {
                    ARouter.getInstance()
                            .build("/user/Login")
                            .navigation();
                });
            }
            return false;
        }
        return true;
    }

    /**
     * No dialog is shown here and view0 is not used; the boolean only decides whether to route to
     * the login page.
     */
    public static boolean isIfLoginDialog(Context mContext, View view0, boolean isLogin) {
        String token = MmkvHelper.getInstance().getMmkv().decodeString("token");
        if (StringUtils.isNullString(token)) {
            if (isLogin) {
                ARouter.getInstance().build("/user/Login")
                        .navigation();
            }
            return false;
        }
        return true;
    }

    /**
     * 描    述：获取用户信息
     */
    public static UserDataViewModel getUserLocalData() {
        // Reads the key that setUserDataViewModel and getUserDataUpdata both write, so the last
        // writer wins.
        return MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
    }

    /**
     * 描    述：获取登陆信息
     */
    public static LoginData getLoginData() {
        return MmkvHelper.getInstance().getObject("loginInfo", LoginData.class);
    }

    /**
     * 描    述：设置用户信息
     */
    public static void setUserDataViewModel(UserDataViewModel userDataViewModel) {
        MmkvHelper.getInstance().putObject("userInfo", userDataViewModel);
    }

    /**
     * 描    述：设置设备信息
     */
    public static void setDeviceResultData(DeviceResultBean deviceResultBean) {
        // Paired with getDeviceResultData through the "deviceResult" key.
        MmkvHelper.getInstance().putObject("deviceResult", deviceResultBean);
    }

    /**
     * 描    述：获取设备信息
     */
    public static DeviceResultBean getDeviceResultData() {
        return MmkvHelper.getInstance().getObject("deviceResult", DeviceResultBean.class);
    }

    /**
     * 更新用户信息
     */
    public static void getUserDataUpdata(Context mContext) {
        // The request sends "id" with an empty value; the same map feeds the header interceptor
        // and the JSON body.
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("id", "");
        // The cache key is the caller's simple class name, so calls from the same screen class
        // share one cache entry.
        PostRequest request = EasyHttp.post("/user/api/userInfo")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), parameter))
                .cacheKey(mContext.getClass().getSimpleName());
        request.upJson(parameter)
                .execute(new SimpleCallBack<UserDataViewModel>() {
                    @Override
                    public void onSuccess(UserDataViewModel bean) {
                        // A null bean changes nothing. Storing comes before the event, so
                        // receivers that call getUserLocalData already see the new data.
                        if (bean != null) {
                            //初始化聊天
                            initChatRoom(bean.chatRoomCode);
                            MmkvHelper.getInstance().putObject("userInfo", bean);
                            //通知用户信息已更新
                            MessageValueEvenbus messageValueEvenbus = MessageValueEvenbus.getInstance("updateUserInfo", "updateUserInfo");
                            EventBus.getDefault().post(messageValueEvenbus);
                        }
                    }

                    // On failure the stored user info is left as it was.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    public static void initChatRoom(String key) {
        if (TextUtils.isEmpty(key)) {
        }
    }

    /**
     * 描    述：获取当前是否有新消息
     */
    public static boolean getHaveMsg() {
        // false when the flag was never set.
        return MmkvHelper.getInstance().getMmkv().getBoolean("haveMsg", false);
    }

    /**
     * 描    述：设置当前是否有新消息
     */
    public static void setHaveMsg(boolean haveMsg) {
        // Writes the flag that getHaveMsg reads.
        MmkvHelper.getInstance().getMmkv().putBoolean("haveMsg", haveMsg);
    }

}
