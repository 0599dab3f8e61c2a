/*
 * Inflates main_float_back_view for the AbastractDragFloatActionButton base class and keeps its
 * flow_iv_back image in ivBack; every constructor passes its arguments to the matching superclass
 * constructor unchanged.
 */
package com.jaldavan.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jaldavan.main.R;

public class FloatBackButton extends AbastractDragFloatActionButton {
    ImageView ivBack;

    public FloatBackButton(Context context) {
        super(context);
    }

    public FloatBackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatBackButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_float_back_view;
    }

    @Override
    public void renderView(View view) {
        // ivBack stays null until renderView has run with the inflated layout view.
        ivBack=view.findViewById(R.id.flow_iv_back);
    }
}
