/*
 * Maps this module's layout resources to their data binding classes and answers the reverse
 * lookups that androidx data binding asks of a mapper. A resource id from R.layout goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to get a local number from 1 to 63. The switch in getDataBinder uses
 * that number to pick a binding class, but only after the root view's tag string matches that
 * layout. getLayoutId goes the other way, from such a tag string back to the resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Every table is static and is
 * filled once by a static initializer; after that it is only read.
 */
package com.jaldavan.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.databinding.UserActivityAboutBindingImpl;
import com.jaldavan.user.databinding.UserActivityAccountTabBindingImpl;
import com.jaldavan.user.databinding.UserActivityAddAddressVeiwBindingImpl;
import com.jaldavan.user.databinding.UserActivityAliPaySetBindingImpl;
import com.jaldavan.user.databinding.UserActivityBindPhoneBindingImpl;
import com.jaldavan.user.databinding.UserActivityCardTabBindingImpl;
import com.jaldavan.user.databinding.UserActivityChangeMoneyBindingImpl;
import com.jaldavan.user.databinding.UserActivityCoinToAddBindingImpl;
import com.jaldavan.user.databinding.UserActivityEditUserinfoBindingImpl;
import com.jaldavan.user.databinding.UserActivityExplainViewBindingImpl;
import com.jaldavan.user.databinding.UserActivityFeedBackBindingImpl;
import com.jaldavan.user.databinding.UserActivityFillInInformationBindingImpl;
import com.jaldavan.user.databinding.UserActivityGameAccountBindingImpl;
import com.jaldavan.user.databinding.UserActivityGameManagerBindingImpl;
import com.jaldavan.user.databinding.UserActivityHotRecommendBindingImpl;
import com.jaldavan.user.databinding.UserActivityInviteBindingImpl;
import com.jaldavan.user.databinding.UserActivityInviteCodeBindingImpl;
import com.jaldavan.user.databinding.UserActivityInviteDetailBindingImpl;
import com.jaldavan.user.databinding.UserActivityKycViewBindingImpl;
import com.jaldavan.user.databinding.UserActivityLiaisonViewBindingImpl;
import com.jaldavan.user.databinding.UserActivityListBindingImpl;
import com.jaldavan.user.databinding.UserActivityLoginViewBindingImpl;
import com.jaldavan.user.databinding.UserActivityMyAwardBindingImpl;
import com.jaldavan.user.databinding.UserActivityNewLoginBindingImpl;
import com.jaldavan.user.databinding.UserActivityPackageViewBindingImpl;
import com.jaldavan.user.databinding.UserActivityPayMoneyBindingImpl;
import com.jaldavan.user.databinding.UserActivityPrizeRecordBindingImpl;
import com.jaldavan.user.databinding.UserActivityPublishTrendsBindingImpl;
import com.jaldavan.user.databinding.UserActivityRedPaketBindingImpl;
import com.jaldavan.user.databinding.UserActivityRedPaketExplainBindingImpl;
import com.jaldavan.user.databinding.UserActivityScoreRankViewBindingImpl;
import com.jaldavan.user.databinding.UserActivitySettingBindingImpl;
import com.jaldavan.user.databinding.UserActivityShopCenterBindingImpl;
import com.jaldavan.user.databinding.UserActivityShowRewardBindingImpl;
import com.jaldavan.user.databinding.UserActivitySignViewBindingImpl;
import com.jaldavan.user.databinding.UserActivitySubmitMoneyBindingImpl;
import com.jaldavan.user.databinding.UserActivitySubmitVideoBindingImpl;
import com.jaldavan.user.databinding.UserActivitySuccessShowBindingImpl;
import com.jaldavan.user.databinding.UserActivityTicketsBindingImpl;
import com.jaldavan.user.databinding.UserActivityUserDetailViewBindingImpl;
import com.jaldavan.user.databinding.UserActivityWorkCenterBindingImpl;
import com.jaldavan.user.databinding.UserDialogLoginCodeBindingImpl;
import com.jaldavan.user.databinding.UserFragmentCenterBindingImpl;
import com.jaldavan.user.databinding.UserFragmentInviteCodeBindingImpl;
import com.jaldavan.user.databinding.UserFragmentLayoutBindingImpl;
import com.jaldavan.user.databinding.UserFragmentLotteryDrawBindingImpl;
import com.jaldavan.user.databinding.UserFragmentNewInviteBindingImpl;
import com.jaldavan.user.databinding.UserFragmentScoreRankTabBindingImpl;
import com.jaldavan.user.databinding.UserFragmentScoreRankViewBindingImpl;
import com.jaldavan.user.databinding.UserFragmentSubmitWxBindingImpl;
import com.jaldavan.user.databinding.UserFragmentSubmitZfbBindingImpl;
import com.jaldavan.user.databinding.UserFragmentViewBindingImpl;
import com.jaldavan.user.databinding.UserItemCoinRecordBindingImpl;
import com.jaldavan.user.databinding.UserItemHotAppType1BindingImpl;
import com.jaldavan.user.databinding.UserItemHotAppType2BindingImpl;
import com.jaldavan.user.databinding.UserItemHotSoftVBindingImpl;
import com.jaldavan.user.databinding.UserItemNotifyMessageBindingImpl;
import com.jaldavan.user.databinding.UserItemTicketBindingImpl;
import com.jaldavan.user.databinding.UserItemTicketsRecordBindingImpl;
import com.jaldavan.user.databinding.UserLayoutType0BindingImpl;
import com.jaldavan.user.databinding.UserPrivateMessageViewBindingImpl;
import com.jaldavan.user.databinding.UserViewTeamCardBindingImpl;
import com.jaldavan.user.databinding.ViewUserDetailHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so any two instances give the same answers for the same arguments. A
 * layout that is missing here is reported as null from getDataBinder or as 0 from getLayoutId, and
 * is never reported as an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers run without gaps from 1 (user_activity_about) to 63
   * (view_user_detail_head), in the same order as the imports, the static block and the switch
   * cases. Zero is left unused on purpose: SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats only results above 0 as layouts of this class.
   */
  private static final int LAYOUT_USERACTIVITYABOUT = 1;

  private static final int LAYOUT_USERACTIVITYACCOUNTTAB = 2;

  private static final int LAYOUT_USERACTIVITYADDADDRESSVEIW = 3;

  private static final int LAYOUT_USERACTIVITYALIPAYSET = 4;

  private static final int LAYOUT_USERACTIVITYBINDPHONE = 5;

  private static final int LAYOUT_USERACTIVITYCARDTAB = 6;

  private static final int LAYOUT_USERACTIVITYCHANGEMONEY = 7;

  private static final int LAYOUT_USERACTIVITYCOINTOADD = 8;

  private static final int LAYOUT_USERACTIVITYEDITUSERINFO = 9;

  private static final int LAYOUT_USERACTIVITYEXPLAINVIEW = 10;

  private static final int LAYOUT_USERACTIVITYFEEDBACK = 11;

  private static final int LAYOUT_USERACTIVITYFILLININFORMATION = 12;

  private static final int LAYOUT_USERACTIVITYGAMEACCOUNT = 13;

  private static final int LAYOUT_USERACTIVITYGAMEMANAGER = 14;

  private static final int LAYOUT_USERACTIVITYHOTRECOMMEND = 15;

  private static final int LAYOUT_USERACTIVITYINVITE = 16;

  private static final int LAYOUT_USERACTIVITYINVITECODE = 17;

  private static final int LAYOUT_USERACTIVITYINVITEDETAIL = 18;

  private static final int LAYOUT_USERACTIVITYKYCVIEW = 19;

  private static final int LAYOUT_USERACTIVITYLIAISONVIEW = 20;

  private static final int LAYOUT_USERACTIVITYLIST = 21;

  private static final int LAYOUT_USERACTIVITYLOGINVIEW = 22;

  private static final int LAYOUT_USERACTIVITYMYAWARD = 23;

  private static final int LAYOUT_USERACTIVITYNEWLOGIN = 24;

  private static final int LAYOUT_USERACTIVITYPACKAGEVIEW = 25;

  private static final int LAYOUT_USERACTIVITYPAYMONEY = 26;

  private static final int LAYOUT_USERACTIVITYPRIZERECORD = 27;

  private static final int LAYOUT_USERACTIVITYPUBLISHTRENDS = 28;

  private static final int LAYOUT_USERACTIVITYREDPAKET = 29;

  private static final int LAYOUT_USERACTIVITYREDPAKETEXPLAIN = 30;

  private static final int LAYOUT_USERACTIVITYSCORERANKVIEW = 31;

  private static final int LAYOUT_USERACTIVITYSETTING = 32;

  private static final int LAYOUT_USERACTIVITYSHOPCENTER = 33;

  private static final int LAYOUT_USERACTIVITYSHOWREWARD = 34;

  private static final int LAYOUT_USERACTIVITYSIGNVIEW = 35;

  private static final int LAYOUT_USERACTIVITYSUBMITMONEY = 36;

  private static final int LAYOUT_USERACTIVITYSUBMITVIDEO = 37;

  private static final int LAYOUT_USERACTIVITYSUCCESSSHOW = 38;

  private static final int LAYOUT_USERACTIVITYTICKETS = 39;

  private static final int LAYOUT_USERACTIVITYUSERDETAILVIEW = 40;

  private static final int LAYOUT_USERACTIVITYWORKCENTER = 41;

  /**
   * The user_dialog, user_fragment and user_item layouts continue the count from 42. Any new
   * constant needs a number that no other constant uses; if two case labels had the same value,
   * the switch in getDataBinder would not compile.
   */
  private static final int LAYOUT_USERDIALOGLOGINCODE = 42;

  private static final int LAYOUT_USERFRAGMENTCENTER = 43;

  private static final int LAYOUT_USERFRAGMENTINVITECODE = 44;

  private static final int LAYOUT_USERFRAGMENTLAYOUT = 45;

  private static final int LAYOUT_USERFRAGMENTLOTTERYDRAW = 46;

  private static final int LAYOUT_USERFRAGMENTNEWINVITE = 47;

  private static final int LAYOUT_USERFRAGMENTSCORERANKTAB = 48;

  private static final int LAYOUT_USERFRAGMENTSCORERANKVIEW = 49;

  private static final int LAYOUT_USERFRAGMENTSUBMITWX = 50;

  private static final int LAYOUT_USERFRAGMENTSUBMITZFB = 51;

  private static final int LAYOUT_USERFRAGMENTVIEW = 52;

  /**
   * Constants 53 to 59 cover the user_item layouts. Their bindings are built the same way as the
   * screen layouts; only the tag string and the class differ.
   */
  private static final int LAYOUT_USERITEMCOINRECORD = 53;

  private static final int LAYOUT_USERITEMHOTAPPTYPE1 = 54;

  private static final int LAYOUT_USERITEMHOTAPPTYPE2 = 55;

  private static final int LAYOUT_USERITEMHOTSOFTV = 56;

  private static final int LAYOUT_USERITEMNOTIFYMESSAGE = 57;

  private static final int LAYOUT_USERITEMTICKET = 58;

  private static final int LAYOUT_USERITEMTICKETSRECORD = 59;

  private static final int LAYOUT_USERLAYOUTTYPE0 = 60;

  private static final int LAYOUT_USERPRIVATEMESSAGEVIEW = 61;

  private static final int LAYOUT_USERVIEWTEAMCARD = 62;

  /**
   * 63 is the highest local number. It equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * to InnerLayoutIdLookup.sKeys, so each table is sized for one entry per layout.
   */
  private static final int LAYOUT_VIEWUSERDETAILHEAD = 63;

  /**
   * Translates an R.layout id into the local number that the switch in getDataBinder uses. An id
   * that no put below added reads back as 0, which is how a layout from another module is
   * recognised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Each put pairs one layout resource with its constant. A layout added here also needs a case
    // in getDataBinder and a tag key in InnerLayoutIdLookup. Without the case, getDataBinder falls
    // out of the switch and returns null. Without the key, getLayoutId returns 0 for that layout's
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_about, LAYOUT_USERACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_account_tab, LAYOUT_USERACTIVITYACCOUNTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_add_address_veiw, LAYOUT_USERACTIVITYADDADDRESSVEIW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_ali_pay_set, LAYOUT_USERACTIVITYALIPAYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_bind_phone, LAYOUT_USERACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_card_tab, LAYOUT_USERACTIVITYCARDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_change_money, LAYOUT_USERACTIVITYCHANGEMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_coin_to_add, LAYOUT_USERACTIVITYCOINTOADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_edit_userinfo, LAYOUT_USERACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_explain_view, LAYOUT_USERACTIVITYEXPLAINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_feed_back, LAYOUT_USERACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_fill_in_information, LAYOUT_USERACTIVITYFILLININFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_game_account, LAYOUT_USERACTIVITYGAMEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_game_manager, LAYOUT_USERACTIVITYGAMEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_hot_recommend, LAYOUT_USERACTIVITYHOTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_invite, LAYOUT_USERACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_invite_code, LAYOUT_USERACTIVITYINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_invite_detail, LAYOUT_USERACTIVITYINVITEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_kyc_view, LAYOUT_USERACTIVITYKYCVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_liaison_view, LAYOUT_USERACTIVITYLIAISONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_list, LAYOUT_USERACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_login_view, LAYOUT_USERACTIVITYLOGINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_my_award, LAYOUT_USERACTIVITYMYAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_new_login, LAYOUT_USERACTIVITYNEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_package_view, LAYOUT_USERACTIVITYPACKAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_pay_money, LAYOUT_USERACTIVITYPAYMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_prize_record, LAYOUT_USERACTIVITYPRIZERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_publish_trends, LAYOUT_USERACTIVITYPUBLISHTRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_red_paket, LAYOUT_USERACTIVITYREDPAKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_red_paket_explain, LAYOUT_USERACTIVITYREDPAKETEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_score_rank_view, LAYOUT_USERACTIVITYSCORERANKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_setting, LAYOUT_USERACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_shop_center, LAYOUT_USERACTIVITYSHOPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_show_reward, LAYOUT_USERACTIVITYSHOWREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_sign_view, LAYOUT_USERACTIVITYSIGNVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_submit_money, LAYOUT_USERACTIVITYSUBMITMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_submit_video, LAYOUT_USERACTIVITYSUBMITVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_success_show, LAYOUT_USERACTIVITYSUCCESSSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_tickets, LAYOUT_USERACTIVITYTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_user_detail_view, LAYOUT_USERACTIVITYUSERDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_work_center, LAYOUT_USERACTIVITYWORKCENTER);
    // The single user_dialog layout gets local number 42 here and is handled by the same kind of
    // tag-checked case as the screen layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_login_code, LAYOUT_USERDIALOGLOGINCODE);
    // From here to 261 the user_fragment layouts take the numbers 43 to 52, in the same order as
    // their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_center, LAYOUT_USERFRAGMENTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_invite_code, LAYOUT_USERFRAGMENTINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_layout, LAYOUT_USERFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_lottery_draw, LAYOUT_USERFRAGMENTLOTTERYDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_new_invite, LAYOUT_USERFRAGMENTNEWINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_score_rank_tab, LAYOUT_USERFRAGMENTSCORERANKTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_score_rank_view, LAYOUT_USERFRAGMENTSCORERANKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_submit_wx, LAYOUT_USERFRAGMENTSUBMITWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_submit_zfb, LAYOUT_USERFRAGMENTSUBMITZFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_view, LAYOUT_USERFRAGMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_coin_record, LAYOUT_USERITEMCOINRECORD);
    // type1 and type2 are separate resources with separate numbers, 54 and 55. Each has its own
    // case, so a view inflated from one cannot pass the tag check of the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_hot_app_type1, LAYOUT_USERITEMHOTAPPTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_hot_app_type2, LAYOUT_USERITEMHOTAPPTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_hot_soft_v, LAYOUT_USERITEMHOTSOFTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_notify_message, LAYOUT_USERITEMNOTIFYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_ticket, LAYOUT_USERITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_tickets_record, LAYOUT_USERITEMTICKETSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_type0, LAYOUT_USERLAYOUTTYPE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_private_message_view, LAYOUT_USERPRIVATEMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_view_team_card, LAYOUT_USERVIEWTEAMCARD);
    // Last entry; it brings the table to 63 mappings, matching the initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_detail_head, LAYOUT_VIEWUSERDETAILHEAD);
  }

  /**
   * Builds the binding for a layout that has a single root view. Trace: for
   * R.layout.user_activity_setting the lookup gives 32, case LAYOUT_USERACTIVITYSETTING requires
   * the tag "layout/user_activity_setting_0", and the method returns a new
   * UserActivitySettingBindingImpl(component, view). An id not in the table gives null. A view of
   * a known layout with no tag, or with a different tag, throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A null result from this method means this mapper has no binding for layoutId. The check is >
    // 0 because SparseIntArray.get supplies 0 for an id it does not hold.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong to this class, so an untagged view
      // of another module's layout reaches the final return null and not the exception below. A
      // null view with a known layoutId throws NullPointerException at getTag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. The tag must equal "layout/" + layout name + "_0" exactly.
      // The literal calls equals, so a tag that is not a String simply fails to match. On a match
      // the binding is constructed from component and view; otherwise IllegalArgumentException
      // names the layout and the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_USERACTIVITYABOUT: {
          if ("layout/user_activity_about_0".equals(tag)) {
            return new UserActivityAboutBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from one layout but passed
          // with another layout's id shows which layout's tag it actually carries.
          throw new IllegalArgumentException("The tag for user_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYACCOUNTTAB: {
          if ("layout/user_activity_account_tab_0".equals(tag)) {
            return new UserActivityAccountTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_account_tab is invalid. Received: " + tag);
        }
        // The tag literal repeats the resource name exactly as it is spelled, so the check matches
        // only the tag "layout/user_activity_add_address_veiw_0". This case must change together
        // with the resource name and the InnerLayoutIdLookup key.
        case  LAYOUT_USERACTIVITYADDADDRESSVEIW: {
          if ("layout/user_activity_add_address_veiw_0".equals(tag)) {
            return new UserActivityAddAddressVeiwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_add_address_veiw is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYALIPAYSET: {
          if ("layout/user_activity_ali_pay_set_0".equals(tag)) {
            return new UserActivityAliPaySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_ali_pay_set is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYBINDPHONE: {
          if ("layout/user_activity_bind_phone_0".equals(tag)) {
            return new UserActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCARDTAB: {
          if ("layout/user_activity_card_tab_0".equals(tag)) {
            return new UserActivityCardTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_card_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCHANGEMONEY: {
          if ("layout/user_activity_change_money_0".equals(tag)) {
            return new UserActivityChangeMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_change_money is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCOINTOADD: {
          if ("layout/user_activity_coin_to_add_0".equals(tag)) {
            return new UserActivityCoinToAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_coin_to_add is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYEDITUSERINFO: {
          if ("layout/user_activity_edit_userinfo_0".equals(tag)) {
            return new UserActivityEditUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_edit_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYEXPLAINVIEW: {
          if ("layout/user_activity_explain_view_0".equals(tag)) {
            return new UserActivityExplainViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_explain_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYFEEDBACK: {
          if ("layout/user_activity_feed_back_0".equals(tag)) {
            return new UserActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYFILLININFORMATION: {
          if ("layout/user_activity_fill_in_information_0".equals(tag)) {
            return new UserActivityFillInInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_fill_in_information is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYGAMEACCOUNT: {
          if ("layout/user_activity_game_account_0".equals(tag)) {
            return new UserActivityGameAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_game_account is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYGAMEMANAGER: {
          if ("layout/user_activity_game_manager_0".equals(tag)) {
            return new UserActivityGameManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_game_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYHOTRECOMMEND: {
          if ("layout/user_activity_hot_recommend_0".equals(tag)) {
            return new UserActivityHotRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_hot_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYINVITE: {
          if ("layout/user_activity_invite_0".equals(tag)) {
            return new UserActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYINVITECODE: {
          if ("layout/user_activity_invite_code_0".equals(tag)) {
            return new UserActivityInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYINVITEDETAIL: {
          if ("layout/user_activity_invite_detail_0".equals(tag)) {
            return new UserActivityInviteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_invite_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYKYCVIEW: {
          if ("layout/user_activity_kyc_view_0".equals(tag)) {
            return new UserActivityKycViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_kyc_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLIAISONVIEW: {
          if ("layout/user_activity_liaison_view_0".equals(tag)) {
            return new UserActivityLiaisonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_liaison_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLIST: {
          if ("layout/user_activity_list_0".equals(tag)) {
            return new UserActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLOGINVIEW: {
          if ("layout/user_activity_login_view_0".equals(tag)) {
            return new UserActivityLoginViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_login_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYMYAWARD: {
          if ("layout/user_activity_my_award_0".equals(tag)) {
            return new UserActivityMyAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_my_award is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYNEWLOGIN: {
          if ("layout/user_activity_new_login_0".equals(tag)) {
            return new UserActivityNewLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_new_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPACKAGEVIEW: {
          if ("layout/user_activity_package_view_0".equals(tag)) {
            return new UserActivityPackageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_package_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPAYMONEY: {
          if ("layout/user_activity_pay_money_0".equals(tag)) {
            return new UserActivityPayMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_pay_money is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPRIZERECORD: {
          if ("layout/user_activity_prize_record_0".equals(tag)) {
            return new UserActivityPrizeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_prize_record is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPUBLISHTRENDS: {
          if ("layout/user_activity_publish_trends_0".equals(tag)) {
            return new UserActivityPublishTrendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_publish_trends is invalid. Received: " + tag);
        }
        // A tag of "layout/user_activity_red_paket_explain_0" does not pass this case. The
        // comparison is exact equality, not a prefix test, so only the tag for case 30 accepts it.
        case  LAYOUT_USERACTIVITYREDPAKET: {
          if ("layout/user_activity_red_paket_0".equals(tag)) {
            return new UserActivityRedPaketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_red_paket is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYREDPAKETEXPLAIN: {
          if ("layout/user_activity_red_paket_explain_0".equals(tag)) {
            return new UserActivityRedPaketExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_red_paket_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSCORERANKVIEW: {
          if ("layout/user_activity_score_rank_view_0".equals(tag)) {
            return new UserActivityScoreRankViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_score_rank_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSETTING: {
          if ("layout/user_activity_setting_0".equals(tag)) {
            return new UserActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSHOPCENTER: {
          if ("layout/user_activity_shop_center_0".equals(tag)) {
            return new UserActivityShopCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_shop_center is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSHOWREWARD: {
          if ("layout/user_activity_show_reward_0".equals(tag)) {
            return new UserActivityShowRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_show_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSIGNVIEW: {
          if ("layout/user_activity_sign_view_0".equals(tag)) {
            return new UserActivitySignViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_sign_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSUBMITMONEY: {
          if ("layout/user_activity_submit_money_0".equals(tag)) {
            return new UserActivitySubmitMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_submit_money is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSUBMITVIDEO: {
          if ("layout/user_activity_submit_video_0".equals(tag)) {
            return new UserActivitySubmitVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_submit_video is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSUCCESSSHOW: {
          if ("layout/user_activity_success_show_0".equals(tag)) {
            return new UserActivitySuccessShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_success_show is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYTICKETS: {
          if ("layout/user_activity_tickets_0".equals(tag)) {
            return new UserActivityTicketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_tickets is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYUSERDETAILVIEW: {
          if ("layout/user_activity_user_detail_view_0".equals(tag)) {
            return new UserActivityUserDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_user_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYWORKCENTER: {
          if ("layout/user_activity_work_center_0".equals(tag)) {
            return new UserActivityWorkCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_work_center is invalid. Received: " + tag);
        }
        // The dialog layout is checked the same way as the activity layouts. Its binding is built
        // only when the tag is "layout/user_dialog_login_code_0".
        case  LAYOUT_USERDIALOGLOGINCODE: {
          if ("layout/user_dialog_login_code_0".equals(tag)) {
            return new UserDialogLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_login_code is invalid. Received: " + tag);
        }
        // The first fragment layout, local number 43. A fragment's root view must carry its own
        // layout tag just as an activity's does, or this case throws.
        case  LAYOUT_USERFRAGMENTCENTER: {
          if ("layout/user_fragment_center_0".equals(tag)) {
            return new UserFragmentCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_center is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTINVITECODE: {
          if ("layout/user_fragment_invite_code_0".equals(tag)) {
            return new UserFragmentInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTLAYOUT: {
          if ("layout/user_fragment_layout_0".equals(tag)) {
            return new UserFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTLOTTERYDRAW: {
          if ("layout/user_fragment_lottery_draw_0".equals(tag)) {
            return new UserFragmentLotteryDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_lottery_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTNEWINVITE: {
          if ("layout/user_fragment_new_invite_0".equals(tag)) {
            return new UserFragmentNewInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_new_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTSCORERANKTAB: {
          if ("layout/user_fragment_score_rank_tab_0".equals(tag)) {
            return new UserFragmentScoreRankTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_score_rank_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTSCORERANKVIEW: {
          if ("layout/user_fragment_score_rank_view_0".equals(tag)) {
            return new UserFragmentScoreRankViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_score_rank_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTSUBMITWX: {
          if ("layout/user_fragment_submit_wx_0".equals(tag)) {
            return new UserFragmentSubmitWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_submit_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTSUBMITZFB: {
          if ("layout/user_fragment_submit_zfb_0".equals(tag)) {
            return new UserFragmentSubmitZfbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_submit_zfb is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTVIEW: {
          if ("layout/user_fragment_view_0".equals(tag)) {
            return new UserFragmentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_view is invalid. Received: " + tag);
        }
        // The list item layouts start here. Each call builds a fresh UserItemCoinRecordBindingImpl
        // for the view it is given; this mapper keeps no binding to reuse.
        case  LAYOUT_USERITEMCOINRECORD: {
          if ("layout/user_item_coin_record_0".equals(tag)) {
            return new UserItemCoinRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_coin_record is invalid. Received: " + tag);
        }
        // Trace for a name that already ends in a digit: "layout/" + "user_item_hot_app_type1" +
        // "_0". A view tagged "layout/user_item_hot_app_type2_0" but passed with
        // R.layout.user_item_hot_app_type1 is rejected here, even though case 55 would accept that
        // tag.
        case  LAYOUT_USERITEMHOTAPPTYPE1: {
          if ("layout/user_item_hot_app_type1_0".equals(tag)) {
            return new UserItemHotAppType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_hot_app_type1 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMHOTAPPTYPE2: {
          if ("layout/user_item_hot_app_type2_0".equals(tag)) {
            return new UserItemHotAppType2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_hot_app_type2 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMHOTSOFTV: {
          if ("layout/user_item_hot_soft_v_0".equals(tag)) {
            return new UserItemHotSoftVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_hot_soft_v is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMNOTIFYMESSAGE: {
          if ("layout/user_item_notify_message_0".equals(tag)) {
            return new UserItemNotifyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_notify_message is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMTICKET: {
          if ("layout/user_item_ticket_0".equals(tag)) {
            return new UserItemTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMTICKETSRECORD: {
          if ("layout/user_item_tickets_record_0".equals(tag)) {
            return new UserItemTicketsRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_tickets_record is invalid. Received: " + tag);
        }
        // The appended "_0" follows the layout's own "type0", so the required tag is
        // "layout/user_layout_type0_0" with two zeros, not "layout/user_layout_type0".
        case  LAYOUT_USERLAYOUTTYPE0: {
          if ("layout/user_layout_type0_0".equals(tag)) {
            return new UserLayoutType0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_layout_type0 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPRIVATEMESSAGEVIEW: {
          if ("layout/user_private_message_view_0".equals(tag)) {
            return new UserPrivateMessageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_private_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVIEWTEAMCARD: {
          if ("layout/user_view_team_card_0".equals(tag)) {
            return new UserViewTeamCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_view_team_card is invalid. Received: " + tag);
        }
        // Case 63, the last of the local numbers, for the one layout whose name starts with view_
        // rather than user_.
        case  LAYOUT_VIEWUSERDETAILHEAD: {
          if ("layout/view_user_detail_head_0".equals(tag)) {
            return new ViewUserDetailHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_detail_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // either returns or throws. The null tells the caller that this mapper has no binding for that
    // id.
    return null;
  }

  /**
   * Variant that takes an array of root views. It keeps the same contract of returning null for a
   * layout it does not own and throwing for a known layout with no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; its tag must be non-null for a known layout. A null first
      // element throws NullPointerException here, and the other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case label is present, so for any layout in the table the method goes on to the final
      // return null once views[0] has a tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder. For "layout/user_fragment_view_0" it returns
   * R.layout.user_fragment_view. A null tag or an unknown string gives 0, the same not-found value
   * that INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means InnerLayoutIdLookup is not touched, so its table is not built
    // for a call that could not match.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer. The 63 tag
    // entries are therefore built on the first call with a non-null tag, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing tag. Mapping that null to 0 here avoids the
    // NullPointerException that unboxing a null Integer into the int return value would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a BR id. The SparseArray.get call returns null for any id that
   * has no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding new instances of the six mappers in the order they
   * are added: the androidx base adapters mapper, com.chad.library, then the com.jaldavan base,
   * common, home and main mappers. The data binding runtime uses this list to reach the layouts
   * and ids those packages own. The capacity of 6 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    result.add(new com.jaldavan.common.DataBinderMapperImpl());
    result.add(new com.jaldavan.home.DataBinderMapperImpl());
    result.add(new com.jaldavan.main.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its table is created only when convertBrIdToString first reads sKeys, under Java's class
   * initialization rules. The capacity of 1 matches the single put.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only registered id, so convertBrIdToString(0) returns "_all" and
      // convertBrIdToString(1) returns null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps root view tags to layout resource ids and is built on first use. The keys must be exactly
   * the literals tested in getDataBinder, so that a tag resolved by getLayoutId also passes that
   * layout's case there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Round trip for the first entry: the tag "layout/user_activity_about_0" resolves to
      // R.layout.user_activity_about. INTERNAL_LAYOUT_ID_LOOKUP maps that id to 1, and case
      // LAYOUT_USERACTIVITYABOUT accepts the same tag string.
      sKeys.put("layout/user_activity_about_0", R.layout.user_activity_about);
      sKeys.put("layout/user_activity_account_tab_0", R.layout.user_activity_account_tab);
      sKeys.put("layout/user_activity_add_address_veiw_0", R.layout.user_activity_add_address_veiw);
      sKeys.put("layout/user_activity_ali_pay_set_0", R.layout.user_activity_ali_pay_set);
      sKeys.put("layout/user_activity_bind_phone_0", R.layout.user_activity_bind_phone);
      sKeys.put("layout/user_activity_card_tab_0", R.layout.user_activity_card_tab);
      sKeys.put("layout/user_activity_change_money_0", R.layout.user_activity_change_money);
      sKeys.put("layout/user_activity_coin_to_add_0", R.layout.user_activity_coin_to_add);
      sKeys.put("layout/user_activity_edit_userinfo_0", R.layout.user_activity_edit_userinfo);
      sKeys.put("layout/user_activity_explain_view_0", R.layout.user_activity_explain_view);
      sKeys.put("layout/user_activity_feed_back_0", R.layout.user_activity_feed_back);
      sKeys.put("layout/user_activity_fill_in_information_0", R.layout.user_activity_fill_in_information);
      sKeys.put("layout/user_activity_game_account_0", R.layout.user_activity_game_account);
      sKeys.put("layout/user_activity_game_manager_0", R.layout.user_activity_game_manager);
      sKeys.put("layout/user_activity_hot_recommend_0", R.layout.user_activity_hot_recommend);
      sKeys.put("layout/user_activity_invite_0", R.layout.user_activity_invite);
      sKeys.put("layout/user_activity_invite_code_0", R.layout.user_activity_invite_code);
      sKeys.put("layout/user_activity_invite_detail_0", R.layout.user_activity_invite_detail);
      sKeys.put("layout/user_activity_kyc_view_0", R.layout.user_activity_kyc_view);
      sKeys.put("layout/user_activity_liaison_view_0", R.layout.user_activity_liaison_view);
      sKeys.put("layout/user_activity_list_0", R.layout.user_activity_list);
      sKeys.put("layout/user_activity_login_view_0", R.layout.user_activity_login_view);
      sKeys.put("layout/user_activity_my_award_0", R.layout.user_activity_my_award);
      sKeys.put("layout/user_activity_new_login_0", R.layout.user_activity_new_login);
      sKeys.put("layout/user_activity_package_view_0", R.layout.user_activity_package_view);
      sKeys.put("layout/user_activity_pay_money_0", R.layout.user_activity_pay_money);
      sKeys.put("layout/user_activity_prize_record_0", R.layout.user_activity_prize_record);
      sKeys.put("layout/user_activity_publish_trends_0", R.layout.user_activity_publish_trends);
      sKeys.put("layout/user_activity_red_paket_0", R.layout.user_activity_red_paket);
      sKeys.put("layout/user_activity_red_paket_explain_0", R.layout.user_activity_red_paket_explain);
      sKeys.put("layout/user_activity_score_rank_view_0", R.layout.user_activity_score_rank_view);
      sKeys.put("layout/user_activity_setting_0", R.layout.user_activity_setting);
      sKeys.put("layout/user_activity_shop_center_0", R.layout.user_activity_shop_center);
      sKeys.put("layout/user_activity_show_reward_0", R.layout.user_activity_show_reward);
      sKeys.put("layout/user_activity_sign_view_0", R.layout.user_activity_sign_view);
      sKeys.put("layout/user_activity_submit_money_0", R.layout.user_activity_submit_money);
      sKeys.put("layout/user_activity_submit_video_0", R.layout.user_activity_submit_video);
      sKeys.put("layout/user_activity_success_show_0", R.layout.user_activity_success_show);
      sKeys.put("layout/user_activity_tickets_0", R.layout.user_activity_tickets);
      sKeys.put("layout/user_activity_user_detail_view_0", R.layout.user_activity_user_detail_view);
      sKeys.put("layout/user_activity_work_center_0", R.layout.user_activity_work_center);
      // The dialog's tag key has the same "layout/" prefix and "_0" suffix as the activity and
      // fragment keys, so getLayoutId handles it the same way.
      sKeys.put("layout/user_dialog_login_code_0", R.layout.user_dialog_login_code);
      sKeys.put("layout/user_fragment_center_0", R.layout.user_fragment_center);
      sKeys.put("layout/user_fragment_invite_code_0", R.layout.user_fragment_invite_code);
      sKeys.put("layout/user_fragment_layout_0", R.layout.user_fragment_layout);
      sKeys.put("layout/user_fragment_lottery_draw_0", R.layout.user_fragment_lottery_draw);
      sKeys.put("layout/user_fragment_new_invite_0", R.layout.user_fragment_new_invite);
      sKeys.put("layout/user_fragment_score_rank_tab_0", R.layout.user_fragment_score_rank_tab);
      sKeys.put("layout/user_fragment_score_rank_view_0", R.layout.user_fragment_score_rank_view);
      sKeys.put("layout/user_fragment_submit_wx_0", R.layout.user_fragment_submit_wx);
      sKeys.put("layout/user_fragment_submit_zfb_0", R.layout.user_fragment_submit_zfb);
      sKeys.put("layout/user_fragment_view_0", R.layout.user_fragment_view);
      sKeys.put("layout/user_item_coin_record_0", R.layout.user_item_coin_record);
      sKeys.put("layout/user_item_hot_app_type1_0", R.layout.user_item_hot_app_type1);
      sKeys.put("layout/user_item_hot_app_type2_0", R.layout.user_item_hot_app_type2);
      sKeys.put("layout/user_item_hot_soft_v_0", R.layout.user_item_hot_soft_v);
      sKeys.put("layout/user_item_notify_message_0", R.layout.user_item_notify_message);
      sKeys.put("layout/user_item_ticket_0", R.layout.user_item_ticket);
      sKeys.put("layout/user_item_tickets_record_0", R.layout.user_item_tickets_record);
      // The key has two zeros because "_0" is appended to the name user_layout_type0. A lookup of
      // "layout/user_layout_type0" without the suffix returns 0.
      sKeys.put("layout/user_layout_type0_0", R.layout.user_layout_type0);
      sKeys.put("layout/user_private_message_view_0", R.layout.user_private_message_view);
      sKeys.put("layout/user_view_team_card_0", R.layout.user_view_team_card);
      // Last of the 63 keys, one for each put in INTERNAL_LAYOUT_ID_LOOKUP. A layout added there
      // without a key here binds correctly, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/view_user_detail_head_0", R.layout.view_user_detail_head);
    }
  }
}
