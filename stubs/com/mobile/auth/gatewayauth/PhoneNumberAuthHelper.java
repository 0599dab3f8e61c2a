// Stand-in for the one-click phone login SDK (a carrier sign-in service). Nothing here can read
// the SIM's number, so it shows no auth page and the settings it is given are not used.
package com.mobile.auth.gatewayauth;

public class PhoneNumberAuthHelper {

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void quitLoginPage() {
    }
}
