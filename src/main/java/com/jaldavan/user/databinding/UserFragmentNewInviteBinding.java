/*
 * Exposes 30 views of the user_fragment_new_invite layout as final public fields and offers static
 * inflate and bind factories that return a binding for that layout. The protected constructor only
 * stores the views it is given. A subclass has to find them and pass them in its parameter order.
 * Both factory paths go through ViewDataBinding, which builds the binding registered for the
 * layout id, so callers never construct this class directly.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.views.MsgRecyclerView;
import com.jaldavan.user.R;

public abstract class UserFragmentNewInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAmt;

  @NonNull
  public final ImageView ivCenterAmt;

  @NonNull
  public final ImageView ivCenterPerson;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llAmt;

  @NonNull
  public final LinearLayout llCenterAmt;

  @NonNull
  public final LinearLayout llCenterPerson;

  @NonNull
  public final LinearLayout llMoudle1;

  @NonNull
  public final LinearLayout llMoudle2;

  @NonNull
  public final LinearLayout llMoudle3;

  @NonNull
  public final LinearLayout llMoudle4;

  @NonNull
  public final LinearLayout llMoudle5;

  @NonNull
  public final LinearLayout llTopMsg;

  /**
   * Typed as MsgRecyclerView rather than a plain RecyclerView, so code using this field gets that
   * subclass's methods directly.
   */
  @NonNull
  public final MsgRecyclerView recyclerMsgList;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Holds the layout's root view; UserFragmentNewInviteBindingImpl passes slot 0 here.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvAmountDetail;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvAmtAlert;

  @NonNull
  public final TextView tvBindCode;

  @NonNull
  public final TextView tvBottomFackback;

  @NonNull
  public final TextView tvCenterAmt;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGoPrize;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPersonAlert;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQuestionIcon;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvWxFriend;

  /**
   * Parameters follow the field declarations in alphabetical order by name. A subclass must cast
   * its slots in exactly this order, because swapping two views of the same type still compiles.
   * _localFieldCount tells the superclass how many observable fields to track.
   */
  protected UserFragmentNewInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAmt, ImageView ivCenterAmt, ImageView ivCenterPerson, ImageView ivTopBg,
      LinearLayout llAmt, LinearLayout llCenterAmt, LinearLayout llCenterPerson,
      LinearLayout llMoudle1, LinearLayout llMoudle2, LinearLayout llMoudle3, LinearLayout llMoudle4,
      LinearLayout llMoudle5, LinearLayout llTopMsg, MsgRecyclerView recyclerMsgList,
      RelativeLayout rlContent, NestedScrollView scrollview, TextView tvAmountDetail, TextView tvAmt,
      TextView tvAmtAlert, TextView tvBindCode, TextView tvBottomFackback, TextView tvCenterAmt,
      TextView tvCode, TextView tvGoPrize, TextView tvPerson, TextView tvPersonAlert, TextView tvQq,
      TextView tvQuestionIcon, TextView tvWx, TextView tvWxFriend) {
    // Runs first, as Java requires; the superclass records the component and root before any field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAmt = ivAmt;
    this.ivCenterAmt = ivCenterAmt;
    this.ivCenterPerson = ivCenterPerson;
    this.ivTopBg = ivTopBg;
    this.llAmt = llAmt;
    this.llCenterAmt = llCenterAmt;
    this.llCenterPerson = llCenterPerson;
    this.llMoudle1 = llMoudle1;
    this.llMoudle2 = llMoudle2;
    this.llMoudle3 = llMoudle3;
    this.llMoudle4 = llMoudle4;
    this.llMoudle5 = llMoudle5;
    this.llTopMsg = llTopMsg;
    this.recyclerMsgList = recyclerMsgList;
    this.rlContent = rlContent;
    this.scrollview = scrollview;
    this.tvAmountDetail = tvAmountDetail;
    this.tvAmt = tvAmt;
    this.tvAmtAlert = tvAmtAlert;
    this.tvBindCode = tvBindCode;
    this.tvBottomFackback = tvBottomFackback;
    this.tvCenterAmt = tvCenterAmt;
    this.tvCode = tvCode;
    this.tvGoPrize = tvGoPrize;
    this.tvPerson = tvPerson;
    this.tvPersonAlert = tvPersonAlert;
    this.tvQq = tvQq;
    this.tvQuestionIcon = tvQuestionIcon;
    this.tvWx = tvWx;
    this.tvWxFriend = tvWxFriend;
  }

  /**
   * Uses the default component held by DataBindingUtil, so callers need not pass one.
   */
  @NonNull
  public static UserFragmentNewInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentNewInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding built for it. With a null root, LayoutInflater ignores the layout params
    // of the new view's top element.
    return ViewDataBinding.<UserFragmentNewInviteBinding>inflateInternal(inflater, R.layout.user_fragment_new_invite, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentNewInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree is detached; the caller adds getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentNewInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<UserFragmentNewInviteBinding>inflateInternal(inflater, R.layout.user_fragment_new_invite, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one; the view must be the root of
   * user_fragment_new_invite.
   */
  public static UserFragmentNewInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentNewInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds the binding registered for this layout id; the
    // library rejects a view from another layout instead of returning a binding.
    return (UserFragmentNewInviteBinding)bind(component, view, R.layout.user_fragment_new_invite);
  }
}
