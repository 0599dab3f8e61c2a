/*
 * Shows a bottom sheet three quarters of the screen high that lists one video's comments through
 * an embedded VideoCommentFragment, with the comment count in its header. onCreateView inflates
 * the layout, and initView binds the count, the close handlers and the child fragment. onStart
 * then uses the saved view field to make the sheet frame transparent, size it and expand it.
 * updateView lets the host change the count shown while the sheet is open.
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
import com.jaldavan.main.fragment.VideoCommentFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DialogComment extends BottomSheetDialogFragment {

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }

    RelativeLayout llContent;
    ImageView ivClose;
    TextView tvCommentNum;
    private View view;
    String videoId;
    int commNum;

    public DialogComment(String videoId, int commNum) {
        this.videoId = videoId;
        this.commNum = commNum;
    }

    @Override
    public void onStart() {
        super.onStart();
        final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // Makes the default sheet frame background transparent, so only the inflated layout shows.
        dialog.getWindow()
                .findViewById(R.id.design_bottom_sheet)
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // The frame's params are CoordinatorLayout params. Setting the height to the peek
            // height keeps the expanded sheet at the same three-quarter size.
            CoordinatorLayout.LayoutParams layoutParmas = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParmas.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParmas);
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Overrides the dismiss handler from initView; from here on the close icon hides the
            // sheet through BottomSheetBehavior.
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
     * Uses integer division: a 1920-pixel display gives 1920 - 480 = 1440.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 4;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_comment_view, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        llContent = view.findViewById(R.id.ll_content);
        ivClose = view.findViewById(R.id.iv_comment_close);
        tvCommentNum = view.findViewById(R.id.tv_comment_num);

        // Wraps the count in full-width parentheses, so 12 shows as （12）. Concatenation also keeps
        // setText from treating the int as a resource id.
        tvCommentNum.setText("（" + commNum + "）");
        ivClose.setOnClickListener(view1 -> {
            dismiss();
        });
        llContent.setOnClickListener(view1 -> {
            dismiss();
        });

        initCommentFragment();
    }

    /**
     * Only changes the text view, so it needs onCreateView to have bound tvCommentNum first. The
     * commNum field keeps the constructor's value.
     */
    public void updateView(int commNum) {
        tvCommentNum.setText("（" + commNum + "）");
    }

    /**
     * Puts the comment list into the R.id.content container as a child fragment.
     * commitAllowingStateLoss still commits if state was already saved.
     */
    private void initCommentFragment() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        VideoCommentFragment fragment = VideoCommentFragment.newInstance(videoId);
        transaction.add(R.id.content, fragment);
        transaction.commitAllowingStateLoss();
    }

}
