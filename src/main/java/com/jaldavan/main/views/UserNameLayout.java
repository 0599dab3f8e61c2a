/*
 * Lays out, in one horizontal row, a name, an optional sex mark and an optional member mark, all
 * built in code. The single-argument setUserData hides both marks. The three-argument form chooses
 * each mark from the values it is given.
 */
package com.jaldavan.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A user's name with a sex mark (♂ blue, ♀ pink) and a member mark.
 */
public class UserNameLayout extends LinearLayout {
    private final TextView tvName;
    private final TextView tvSex;
    private final TextView tvMember;

    public UserNameLayout(Context context) {
        this(context, null);
    }

    public UserNameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvName = new TextView(context);
        tvSex = new TextView(context);
        tvMember = new TextView(context);
        // The member mark's text and amber colour are fixed; only its visibility changes later.
        tvMember.setText("VIP");
        tvMember.setTextColor(0xFFFFB300);
        addView(tvName);
        addView(tvSex);
        addView(tvMember);
        // Starts with an empty name and both marks hidden.
        setUserData("");
    }

    /**
     * Only a text, e.g. a login prompt.
     */
    public void setUserData(String name) {
        tvName.setText(name);
        // Both marks are hidden, so a plain text shows alone.
        tvSex.setVisibility(GONE);
        tvMember.setVisibility(GONE);
    }

    /**
     * sex 1 male, 2 female, other none; isMember 1 shows the member mark.
     */
    public void setUserData(String name, int sex, int isMember) {
        tvName.setText(name);
        // Any sex value other than 1 or 2 hides the mark; 1 shows a blue ♂ and 2 a pink ♀.
        if (sex == 1 || sex == 2) {
            tvSex.setText(sex == 1 ? "♂" : "♀");
            tvSex.setTextColor(sex == 1 ? 0xFF42A5F5 : 0xFFEC407A);
            tvSex.setVisibility(VISIBLE);
        } else {
            tvSex.setVisibility(GONE);
        }
        // Only the value 1 shows the member mark.
        tvMember.setVisibility(isMember == 1 ? VISIBLE : GONE);
    }
}
