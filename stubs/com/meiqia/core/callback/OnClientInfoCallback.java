// Stand-in for the Meiqia customer-chat SDK's answer to a client-info update.
package com.meiqia.core.callback;

public interface OnClientInfoCallback {
    void onFailure(int code, String message);
}
