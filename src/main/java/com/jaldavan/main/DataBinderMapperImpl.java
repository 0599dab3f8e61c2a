/*
 * Resolves data bindings for this module's layouts in two steps. A layout resource id is first
 * mapped to a small internal number, then that number chooses the binding class, and the root
 * view's tag must match the expected layout tag. The reverse lookup from tag to layout id and the
 * BR id names live in two nested holder classes. collectDependencies lists the mappers of other
 * modules, which are consulted for layouts this one does not know.
 */
package com.jaldavan.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.databinding.FragmentActionViewBindingImpl;
import com.jaldavan.main.databinding.MainActivityGuideBindingImpl;
import com.jaldavan.main.databinding.MainActivityGuideViewBindingImpl;
import com.jaldavan.main.databinding.MainActivityImagePagerBindingImpl;
import com.jaldavan.main.databinding.MainActivityMainBindingImpl;
import com.jaldavan.main.databinding.MainActivityMainNew1BindingImpl;
import com.jaldavan.main.databinding.MainActivityMainNewBindingImpl;
import com.jaldavan.main.databinding.MainActivityNewSplashBindingImpl;
import com.jaldavan.main.databinding.MainActivityPublishVideoBindingImpl;
import com.jaldavan.main.databinding.MainActivitySplashBindingImpl;
import com.jaldavan.main.databinding.MainActivityTransparentWebBindingImpl;
import com.jaldavan.main.databinding.MainActivityVideoListBindingImpl;
import com.jaldavan.main.databinding.MainActivityWebBindingImpl;
import com.jaldavan.main.databinding.MainFragmentGuideViewBindingImpl;
import com.jaldavan.main.databinding.MainFragmentMainVideoBindingImpl;
import com.jaldavan.main.databinding.MainFragmentPicGalleryBindingImpl;
import com.jaldavan.main.databinding.MainPayResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal numbers run from 1 to 17. Zero is never used, because SparseIntArray.get returns
   * 0 for an unknown key and getDataBinder treats 0 as "not this module's layout".
   */
  private static final int LAYOUT_FRAGMENTACTIONVIEW = 1;

  private static final int LAYOUT_MAINACTIVITYGUIDE = 2;

  private static final int LAYOUT_MAINACTIVITYGUIDEVIEW = 3;

  private static final int LAYOUT_MAINACTIVITYIMAGEPAGER = 4;

  private static final int LAYOUT_MAINACTIVITYMAIN = 5;

  private static final int LAYOUT_MAINACTIVITYMAINNEW = 6;

  private static final int LAYOUT_MAINACTIVITYMAINNEW1 = 7;

  private static final int LAYOUT_MAINACTIVITYNEWSPLASH = 8;

  private static final int LAYOUT_MAINACTIVITYPUBLISHVIDEO = 9;

  private static final int LAYOUT_MAINACTIVITYSPLASH = 10;

  private static final int LAYOUT_MAINACTIVITYTRANSPARENTWEB = 11;

  private static final int LAYOUT_MAINACTIVITYVIDEOLIST = 12;

  private static final int LAYOUT_MAINACTIVITYWEB = 13;

  private static final int LAYOUT_MAINFRAGMENTGUIDEVIEW = 14;

  private static final int LAYOUT_MAINFRAGMENTMAINVIDEO = 15;

  private static final int LAYOUT_MAINFRAGMENTPICGALLERY = 16;

  private static final int LAYOUT_MAINPAYRESULT = 17;

  /**
   * Capacity 17 matches the number of entries added in the static block, so the array never grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each layout resource id maps to exactly one internal constant; adding a layout needs an
    // entry here, a constant, a switch case and a tag entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_view, LAYOUT_FRAGMENTACTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_guide, LAYOUT_MAINACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_guide_view, LAYOUT_MAINACTIVITYGUIDEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_image_pager, LAYOUT_MAINACTIVITYIMAGEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_main_new, LAYOUT_MAINACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_main_new1, LAYOUT_MAINACTIVITYMAINNEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_new_splash, LAYOUT_MAINACTIVITYNEWSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_publish_video, LAYOUT_MAINACTIVITYPUBLISHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_splash, LAYOUT_MAINACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_transparent_web, LAYOUT_MAINACTIVITYTRANSPARENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_video_list, LAYOUT_MAINACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_web, LAYOUT_MAINACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_guide_view, LAYOUT_MAINFRAGMENTGUIDEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_main_video, LAYOUT_MAINFRAGMENTMAINVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_pic_gallery, LAYOUT_MAINFRAGMENTPICGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_pay_result, LAYOUT_MAINPAYRESULT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.main_pay_result gives 17, while a layout from another module gives 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts go past this check; any other id returns null so the caller can
    // try another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag is what identifies the layout variant, so a view without one cannot be bound
      // and fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in "_0" for its own layout; any other tag for a
      // known layout throws an IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        // A tag of "layout/fragment_action_view_0" yields a FragmentActionViewBindingImpl built on
        // this component and view.
        case  LAYOUT_FRAGMENTACTIONVIEW: {
          if ("layout/fragment_action_view_0".equals(tag)) {
            return new FragmentActionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYGUIDE: {
          if ("layout/main_activity_guide_0".equals(tag)) {
            return new MainActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYGUIDEVIEW: {
          if ("layout/main_activity_guide_view_0".equals(tag)) {
            return new MainActivityGuideViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_guide_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYIMAGEPAGER: {
          if ("layout/main_activity_image_pager_0".equals(tag)) {
            return new MainActivityImagePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_image_pager is invalid. Received: " + tag);
        }
        // Distinct cases cover main_activity_main, main_activity_main_new and
        // main_activity_main_new1, each checked against its own exact tag string.
        case  LAYOUT_MAINACTIVITYMAIN: {
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYMAINNEW: {
          if ("layout/main_activity_main_new_0".equals(tag)) {
            return new MainActivityMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYMAINNEW1: {
          if ("layout/main_activity_main_new1_0".equals(tag)) {
            return new MainActivityMainNew1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main_new1 is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYNEWSPLASH: {
          if ("layout/main_activity_new_splash_0".equals(tag)) {
            return new MainActivityNewSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_new_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYPUBLISHVIDEO: {
          if ("layout/main_activity_publish_video_0".equals(tag)) {
            return new MainActivityPublishVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_publish_video is invalid. Received: " + tag);
        }
        // Splash and new splash are separate layouts with separate tags and binding classes; a tag
        // from one never matches the other's case.
        case  LAYOUT_MAINACTIVITYSPLASH: {
          if ("layout/main_activity_splash_0".equals(tag)) {
            return new MainActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYTRANSPARENTWEB: {
          if ("layout/main_activity_transparent_web_0".equals(tag)) {
            return new MainActivityTransparentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_transparent_web is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYVIDEOLIST: {
          if ("layout/main_activity_video_list_0".equals(tag)) {
            return new MainActivityVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYWEB: {
          if ("layout/main_activity_web_0".equals(tag)) {
            return new MainActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTGUIDEVIEW: {
          if ("layout/main_fragment_guide_view_0".equals(tag)) {
            return new MainFragmentGuideViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_guide_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTMAINVIDEO: {
          if ("layout/main_fragment_main_video_0".equals(tag)) {
            return new MainFragmentMainVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_main_video is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTPICGALLERY: {
          if ("layout/main_fragment_pic_gallery_0".equals(tag)) {
            return new MainFragmentPicGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_pic_gallery is invalid. Received: " + tag);
        }
        // Traced: a layoutId of R.layout.main_pay_result maps to 17, and a tag of
        // "layout/main_pay_result_0" returns a new MainPayResultBindingImpl.
        case  LAYOUT_MAINPAYRESULT: {
          if ("layout/main_pay_result_0".equals(tag)) {
            return new MainPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_pay_result is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup, because every known case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts this module knows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so this overload never returns a binding: it throws for a known layout
      // whose first view has no tag and otherwise returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here is its first use, which is when the JVM builds its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes a found id; for example, "layout/main_web_0" is not a key and gives 0, while
    // "layout/main_activity_web_0" gives R.layout.main_activity_web.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known and gives "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of four new mapper instances on every call; capacity 4 matches the entries
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base adapters mapper comes first, followed by the list adapter library's mapper and the
    // base and common modules' mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    result.add(new com.jaldavan.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so the BR id table is built only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Maps BR id 0, the binding variable id that stands for every variable.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also a nested holder, built on first use by getLayoutId; it is the reverse of the tag checks
   * in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity matches the 17 tag entries below, and each key must equal the tag string tested
     * in the matching switch case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same form getDataBinder requires
      // on the root view.
      sKeys.put("layout/fragment_action_view_0", R.layout.fragment_action_view);
      sKeys.put("layout/main_activity_guide_0", R.layout.main_activity_guide);
      sKeys.put("layout/main_activity_guide_view_0", R.layout.main_activity_guide_view);
      sKeys.put("layout/main_activity_image_pager_0", R.layout.main_activity_image_pager);
      sKeys.put("layout/main_activity_main_0", R.layout.main_activity_main);
      sKeys.put("layout/main_activity_main_new_0", R.layout.main_activity_main_new);
      sKeys.put("layout/main_activity_main_new1_0", R.layout.main_activity_main_new1);
      sKeys.put("layout/main_activity_new_splash_0", R.layout.main_activity_new_splash);
      sKeys.put("layout/main_activity_publish_video_0", R.layout.main_activity_publish_video);
      sKeys.put("layout/main_activity_splash_0", R.layout.main_activity_splash);
      sKeys.put("layout/main_activity_transparent_web_0", R.layout.main_activity_transparent_web);
      sKeys.put("layout/main_activity_video_list_0", R.layout.main_activity_video_list);
      sKeys.put("layout/main_activity_web_0", R.layout.main_activity_web);
      sKeys.put("layout/main_fragment_guide_view_0", R.layout.main_fragment_guide_view);
      sKeys.put("layout/main_fragment_main_video_0", R.layout.main_fragment_main_video);
      sKeys.put("layout/main_fragment_pic_gallery_0", R.layout.main_fragment_pic_gallery);
      sKeys.put("layout/main_pay_result_0", R.layout.main_pay_result);
    }
  }
}
