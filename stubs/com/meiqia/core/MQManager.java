// Stand-in for the Meiqia customer-chat SDK's manager. The chat service can't be reached here, so
// an update of the client's info fails.
package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.callback.OnClientInfoCallback;

import java.util.HashMap;

public class MQManager {
    private static MQManager instance;

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    public void updateClientInfo(HashMap<String, String> info, OnClientInfoCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "chat service unreachable");
        }
    }
}
