package com.jaldavan.user.fragment;

import androidx.fragment.app.Fragment;

/**
 * Tab pages of InviteCodeFragment. "0" (邀请列表) is the invite list. The reward tabs ("1" red
 * packets, "2" gold) name no list endpoint in this code, so they stay blank pages.
 */
public class InviteFragment {

    public static Fragment newInstance(String code) {
        return "0".equals(code) ? InviteListFragment.newInstance() : new Fragment();
    }
}
