/*
 * Maps this module's fourteen layout resource ids to their binding classes for the Android data
 * binding library. A layout id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, and a switch on that number builds the binding after checking the
 * root view's tag. getLayoutId runs the other way, from a tag string back to a resource id, using
 * a second table whose entries must stay in step with the first. collectDependencies hands back
 * the mappers of other libraries and modules, so layouts not listed here can be served by them.
 */
package com.jaldavan.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.databinding.EsportActivityGameMatchBindingImpl;
import com.jaldavan.home.databinding.EsportFragmentMainBindingImpl;
import com.jaldavan.home.databinding.EsportsActivityRoomListBindingImpl;
import com.jaldavan.home.databinding.EsportsFragmentGameBindingImpl;
import com.jaldavan.home.databinding.EsportsNewFragmentBindingImpl;
import com.jaldavan.home.databinding.GameActivityMatchWebViewBindingImpl;
import com.jaldavan.home.databinding.GameActivityRankViewBindingImpl;
import com.jaldavan.home.databinding.GameActivityRoomMatchBindingImpl;
import com.jaldavan.home.databinding.GameActivityWebViewBindingImpl;
import com.jaldavan.home.databinding.GameDialogGameOverBindingImpl;
import com.jaldavan.home.databinding.GameFragmentGameBindingImpl;
import com.jaldavan.home.databinding.GameFragmentRoomUserBindingImpl;
import com.jaldavan.home.databinding.GameListFragmentBindingImpl;
import com.jaldavan.home.databinding.HomeItemTeamGameMacthBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 14 and must stay positive and distinct, because the lookup table
   * returns 0 for an unknown layout and getDataBinder treats 0 as "not ours".
   */
  private static final int LAYOUT_ESPORTACTIVITYGAMEMATCH = 1;

  private static final int LAYOUT_ESPORTFRAGMENTMAIN = 2;

  private static final int LAYOUT_ESPORTSACTIVITYROOMLIST = 3;

  private static final int LAYOUT_ESPORTSFRAGMENTGAME = 4;

  private static final int LAYOUT_ESPORTSNEWFRAGMENT = 5;

  private static final int LAYOUT_GAMEACTIVITYMATCHWEBVIEW = 6;

  private static final int LAYOUT_GAMEACTIVITYRANKVIEW = 7;

  private static final int LAYOUT_GAMEACTIVITYROOMMATCH = 8;

  private static final int LAYOUT_GAMEACTIVITYWEBVIEW = 9;

  private static final int LAYOUT_GAMEDIALOGGAMEOVER = 10;

  private static final int LAYOUT_GAMEFRAGMENTGAME = 11;

  private static final int LAYOUT_GAMEFRAGMENTROOMUSER = 12;

  private static final int LAYOUT_GAMELISTFRAGMENT = 13;

  private static final int LAYOUT_HOMEITEMTEAMGAMEMACTH = 14;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above; the initial
   * capacity of 14 matches the number of entries put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Every layout added here also needs a case in the getDataBinder switch and a tag entry in
    // InnerLayoutIdLookup, or lookups for it will fail in one direction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.home.R.layout.esport_activity_game_match, LAYOUT_ESPORTACTIVITYGAMEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.home.R.layout.esport_fragment_main, LAYOUT_ESPORTFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.home.R.layout.esports_activity_room_list, LAYOUT_ESPORTSACTIVITYROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.home.R.layout.esports_fragment_game, LAYOUT_ESPORTSFRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.home.R.layout.esports_new_fragment, LAYOUT_ESPORTSNEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.home.R.layout.game_activity_match_web_view, LAYOUT_GAMEACTIVITYMATCHWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.home.R.layout.game_activity_rank_view, LAYOUT_GAMEACTIVITYRANKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.home.R.layout.game_activity_room_match, LAYOUT_GAMEACTIVITYROOMMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.home.R.layout.game_activity_web_view, LAYOUT_GAMEACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.home.R.layout.game_dialog_game_over, LAYOUT_GAMEDIALOGGAMEOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.home.R.layout.game_fragment_game, LAYOUT_GAMEFRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.home.R.layout.game_fragment_room_user, LAYOUT_GAMEFRAGMENTROOMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.home.R.layout.game_list_fragment, LAYOUT_GAMELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.home.R.layout.home_item_team_game_macth, LAYOUT_HOMEITEMTEAMGAMEMACTH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the key is missing, so a resource id from another module
    // gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag on the root view tells the binding which layout variant was inflated; without it
      // the layout cannot be matched, so a missing tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ESPORTACTIVITYGAMEMATCH: {
          // Each case accepts only the tag ending in "_0", the single variant listed for every
          // layout here. Any other tag on a known layout, for example one naming a different
          // layout, is rejected instead of being bound to the wrong class.
          if("layout/esport_activity_game_match_0".equals(tag)) {
            return new EsportActivityGameMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for esport_activity_game_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ESPORTFRAGMENTMAIN: {
          if("layout/esport_fragment_main_0".equals(tag)) {
            return new EsportFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for esport_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ESPORTSACTIVITYROOMLIST: {
          if("layout/esports_activity_room_list_0".equals(tag)) {
            return new EsportsActivityRoomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for esports_activity_room_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ESPORTSFRAGMENTGAME: {
          if("layout/esports_fragment_game_0".equals(tag)) {
            return new EsportsFragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for esports_fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ESPORTSNEWFRAGMENT: {
          if("layout/esports_new_fragment_0".equals(tag)) {
            return new EsportsNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for esports_new_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEACTIVITYMATCHWEBVIEW: {
          if("layout/game_activity_match_web_view_0".equals(tag)) {
            return new GameActivityMatchWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity_match_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEACTIVITYRANKVIEW: {
          if("layout/game_activity_rank_view_0".equals(tag)) {
            return new GameActivityRankViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity_rank_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEACTIVITYROOMMATCH: {
          if("layout/game_activity_room_match_0".equals(tag)) {
            return new GameActivityRoomMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity_room_match is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEACTIVITYWEBVIEW: {
          if("layout/game_activity_web_view_0".equals(tag)) {
            return new GameActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDIALOGGAMEOVER: {
          if("layout/game_dialog_game_over_0".equals(tag)) {
            return new GameDialogGameOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_dialog_game_over is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEFRAGMENTGAME: {
          if("layout/game_fragment_game_0".equals(tag)) {
            return new GameFragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEFRAGMENTROOMUSER: {
          if("layout/game_fragment_room_user_0".equals(tag)) {
            return new GameFragmentRoomUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_fragment_room_user is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMELISTFRAGMENT: {
          if("layout/game_list_fragment_0".equals(tag)) {
            return new GameListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMTEAMGAMEMACTH: {
          if("layout/home_item_team_game_macth_0".equals(tag)) {
            return new HomeItemTeamGameMacthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_team_game_macth is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not own the layout, which leaves the caller free to try the
    // mappers from collectDependencies.
    return null;
  }

  /**
   * Variant for layouts whose content is several sibling root views rather than one; only the
   * first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case in this switch, so even a known layout with a valid
      // tag ends at the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: for "layout/game_list_fragment_0" this returns
   * R.layout.game_list_fragment, which getDataBinder then maps to local number 13.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, since HashMap allows a null key and would otherwise be queried
    // with it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is done only after the null check, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name; the only entry is id 0, and SparseArray.get gives
   * null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list holds one new mapper from each of five other packages, a support library, an adapter
   * library and three sibling modules; the capacity of 5 matches these five adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    result.add(new com.jaldavan.common.DataBinderMapperImpl());
    result.add(new com.jaldavan.main.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is filled only when first read, on the first call to
   * convertBrIdToString, rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 stands for all variables together, which is the only variable id this module defines.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Like InnerBrLookup, this table is filled on first use, the first time getLayoutId is called
   * with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, and values are the same
     * resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. Changing a tag in one place without
     * the other breaks the round trip.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/esport_activity_game_match_0", com.jaldavan.home.R.layout.esport_activity_game_match);
      sKeys.put("layout/esport_fragment_main_0", com.jaldavan.home.R.layout.esport_fragment_main);
      sKeys.put("layout/esports_activity_room_list_0", com.jaldavan.home.R.layout.esports_activity_room_list);
      sKeys.put("layout/esports_fragment_game_0", com.jaldavan.home.R.layout.esports_fragment_game);
      sKeys.put("layout/esports_new_fragment_0", com.jaldavan.home.R.layout.esports_new_fragment);
      sKeys.put("layout/game_activity_match_web_view_0", com.jaldavan.home.R.layout.game_activity_match_web_view);
      sKeys.put("layout/game_activity_rank_view_0", com.jaldavan.home.R.layout.game_activity_rank_view);
      sKeys.put("layout/game_activity_room_match_0", com.jaldavan.home.R.layout.game_activity_room_match);
      sKeys.put("layout/game_activity_web_view_0", com.jaldavan.home.R.layout.game_activity_web_view);
      sKeys.put("layout/game_dialog_game_over_0", com.jaldavan.home.R.layout.game_dialog_game_over);
      sKeys.put("layout/game_fragment_game_0", com.jaldavan.home.R.layout.game_fragment_game);
      sKeys.put("layout/game_fragment_room_user_0", com.jaldavan.home.R.layout.game_fragment_room_user);
      sKeys.put("layout/game_list_fragment_0", com.jaldavan.home.R.layout.game_list_fragment);
      sKeys.put("layout/home_item_team_game_macth_0", com.jaldavan.home.R.layout.home_item_team_game_macth);
    }
  }
}
