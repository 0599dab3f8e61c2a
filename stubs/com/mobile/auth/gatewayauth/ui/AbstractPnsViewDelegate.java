// Stand-in for the one-click phone login SDK's delegate of a custom auth page layout. The stand-in
// shows no auth page, so no view is ever created for it.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    /** Looks a view up in the auth page's layout; no page is shown here, so there is none. */
    public View findViewById(int id) {
        return null;
    }
}
