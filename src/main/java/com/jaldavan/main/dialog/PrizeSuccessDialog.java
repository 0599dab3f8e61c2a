/*
 * Full-screen dialog that lists won items from a list of AgainItemBean in a non-scrolling grid,
 * optionally with a guide image. Both constructors store their state and then call
 * initSuccessView, which sets up the window, finds the views, fills the list and finally shows the
 * dialog. isGuide therefore has to be set before that call. The content area, the button and
 * outside taps all dismiss the dialog, and no listener is involved.
 */
package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.utils.RecyclerUtil;
import com.jaldavan.main.R;
import com.jaldavan.main.adapter.SingSuccessItemAdapter;
import com.jaldavan.main.bean.AgainItemBean;

import java.util.List;

/**
 * des：中奖提示弹窗
 */
public class PrizeSuccessDialog extends Dialog {
    TextView tvButton;
    RecyclerView recyclerView;
    LinearLayout llContent;
    ImageView ivGuideView;
    boolean isGuide;


    /**
     * isGuide keeps its default of false here, so the guide image is hidden.
     */
    public PrizeSuccessDialog(@NonNull Context context, List<AgainItemBean> list) {
        super(context, R.style.upgrade_dialog);
        initSuccessView(list);
    }

    public PrizeSuccessDialog(@NonNull Context context, List<AgainItemBean> list, boolean isGuide) {
        super(context, R.style.upgrade_dialog);
        // Set before initSuccessView because initView reads isGuide to decide whether the guide
        // image is visible.
        this.isGuide = isGuide;
        initSuccessView(list);
    }

    private void initSuccessView(List<AgainItemBean> list) {
        //去掉标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉内边距
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_prize_success);
        //点击空白处，dialog消失
        setCanceledOnTouchOutside(true);

        initView();
        initPrizeList(list);
        show();
    }


    private void initView() {
        tvButton = findViewById(R.id.tv_success_btn);
        recyclerView = findViewById(R.id.recylerview);
        ivGuideView = findViewById(R.id.iv_guide_view);
        llContent = findViewById(R.id.ll_content);

        llContent.setOnClickListener((View view) -> {
            dismiss();
        });

        tvButton.setOnClickListener((View view) -> {
            dismiss();
        });

        // GONE rather than INVISIBLE, so a hidden guide image takes no layout space.
        ivGuideView.setVisibility(isGuide ? View.VISIBLE : View.GONE);

    }


    void initPrizeList(List<AgainItemBean> list) {
        //奖品列表
        SingSuccessItemAdapter adapter = new SingSuccessItemAdapter();
        // Nested scrolling is turned off so the grid does not scroll on its own inside the dialog.
        recyclerView.setNestedScrollingEnabled(false);
        // The grid has one column for a single item and two otherwise: a list of 1 gives 1 column,
        // and a list of 3 gives 2. An empty list also gives 1 column, and a null list throws at
        // size().
        RecyclerUtil.bindGrid(recyclerView, 0, false, adapter, list.size() > 1 ? 2 : 1);
        adapter.setNewData(list);
    }
}
