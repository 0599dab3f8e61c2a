/*
 * Shows a bottom sheet three quarters of the screen high with a title, and embeds a
 * CollectionFragment built from the video list string and video id given to the constructor.
 * onCreateView inflates the layout and, through initView, binds the title, the close handlers and
 * the child fragment. onStart then makes the sheet frame transparent, sets its height and peek
 * height, and expands it. onStart reads the view field that onCreateView set, so the view must be
 * inflated before the dialog starts.
 */
package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jaldavan.main.R;
import com.jaldavan.main.fragment.CollectionFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DialogCollection extends BottomSheetDialogFragment {

    /**
     * Supplies the Material bottom-sheet dialog whose design_bottom_sheet frame onStart looks up
     * and resizes.
     */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }

    RelativeLayout llContent;
    ImageView ivClose;
    TextView tvCommentTitle;

    private View view;
    String videoId;
    String title;

    String videoListStr;

    public DialogCollection(String videoListStr, String videoId, String title) {
        this.videoListStr = videoListStr;
        this.videoId = videoId;
        this.title = title;
    }

    @Override
    public void onStart() {
        super.onStart();
        final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // Clears the sheet frame's own background, so only the inflated layout's drawing is
        // visible.
        dialog.getWindow()
                .findViewById(R.id.design_bottom_sheet)
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // The sheet frame sits inside a CoordinatorLayout, so its params have that type. The
            // fixed height equals the peek height, so the peeked and expanded sheet are the same
            // size.
            CoordinatorLayout.LayoutParams layoutParmas = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParmas.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParmas);
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Replaces the dismiss listener that initView set. Once the dialog has started, the
            // close icon slides the sheet to hidden through its behavior.
            ImageView iv_comment_close = view.findViewById(R.id.iv_comment_close);
            iv_comment_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });
        }
    }

    /**
     * Gives the display height minus a quarter of it, using integer division. 2400 pixels gives
     * 2400 - 600 = 1800, and 2401 gives 2401 - 600 = 1801.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 4;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_collection_view, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        llContent = view.findViewById(R.id.ll_content);
        ivClose = view.findViewById(R.id.iv_comment_close);
        tvCommentTitle = view.findViewById(R.id.tv_comment_title);

        tvCommentTitle.setText(title);
        ivClose.setOnClickListener(view1 -> {
            dismiss();
        });
        // Taps on the outer content container also dismiss the sheet.
        llContent.setOnClickListener(view1 -> {
            dismiss();
        });

        initCommentFragment();
    }

    /**
     * The child fragment manager ties the list's lifetime to this dialog. commitAllowingStateLoss
     * lets the add go through even after state has been saved.
     */
    private void initCommentFragment() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        CollectionFragment fragment = CollectionFragment.newInstance(videoListStr, videoId);
        transaction.add(R.id.content, fragment);
        transaction.commitAllowingStateLoss();
    }

}
