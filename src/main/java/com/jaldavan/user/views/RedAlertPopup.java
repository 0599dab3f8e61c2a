/*
 * Builds a wrap-content, focusable popup from red_alert_popup_view with no background drawable; a
 * tap anywhere on its content closes it.
 */
package com.jaldavan.user.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jaldavan.user.R;

public class RedAlertPopup extends PopupWindow {

    public RedAlertPopup(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.red_alert_popup_view, null);
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes input focus while it is shown.
        setFocusable(true);
        // A null background leaves only the inflated layout's own drawing visible.
        setBackgroundDrawable(null);
    }
}
