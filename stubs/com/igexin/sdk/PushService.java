// Stand-in for the Getui push SDK's PushService, the service the real SDK keeps its push link in.
// No push server is reachable here, so it holds no link.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
