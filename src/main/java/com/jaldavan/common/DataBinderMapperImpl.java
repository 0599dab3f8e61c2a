/*
 * Maps the three layouts of this module to their binding classes for the data binding library,
 * with tables filled once in the static block. getDataBinder turns a layout resource id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the exact "layout/<name>_0" string and builds the matching Impl. getLayoutId goes the other way,
 * from a tag to a resource id through TAGS. collectDependencies lists the mappers of the other
 * modules, which are asked about layouts this one does not know.
 */
package com.jaldavan.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.databinding.BaseActivityRecyclerLayoutBindingImpl;
import com.jaldavan.common.databinding.BaseFragmentLayoutBindingImpl;
import com.jaldavan.common.databinding.BaseSwipeFragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Maps the common module's layout ids and root view tags to their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get gives 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_BASEACTIVITYRECYCLERLAYOUT = 1;

  private static final int LAYOUT_BASEFRAGMENTLAYOUT = 2;

  private static final int LAYOUT_BASESWIPEFRAGMENTLAYOUT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  private static final HashMap<String, Integer> TAGS = new HashMap<String, Integer>(3);

  private static final SparseArray<String> BR_KEYS = new SparseArray<String>(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_activity_recycler_layout, LAYOUT_BASEACTIVITYRECYCLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragment_layout, LAYOUT_BASEFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_swipe_fragment_layout, LAYOUT_BASESWIPEFRAGMENTLAYOUT);
    TAGS.put("layout/base_activity_recycler_layout_0", R.layout.base_activity_recycler_layout);
    TAGS.put("layout/base_fragment_layout_0", R.layout.base_fragment_layout);
    TAGS.put("layout/base_swipe_fragment_layout_0", R.layout.base_swipe_fragment_layout);
    BR_KEYS.put(0, "_all");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.base_fragment_layout gives 2 and goes on to the tag check, while a
    // layout of another module gives 0 and ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag the root cannot be matched to the layout it came from, so binding stops
        // with an exception rather than guessing.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEACTIVITYRECYCLERLAYOUT: {
          // The tag must equal the expected string exactly; any other tag throws instead of
          // building a binding of the wrong class.
          if ("layout/base_activity_recycler_layout_0".equals(tag)) {
            return new BaseActivityRecyclerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_activity_recycler_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFRAGMENTLAYOUT: {
          if ("layout/base_fragment_layout_0".equals(tag)) {
            return new BaseFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASESWIPEFRAGMENTLAYOUT: {
          if ("layout/base_swipe_fragment_layout_0".equals(tag)) {
            return new BaseSwipeFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_swipe_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts binds several root views, so the array form returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same "not mine" value as the lookup above.
    Integer tmpVal = tag == null ? null : TAGS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is registered; any other id gives null.
    return BR_KEYS.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The other modules' mappers are listed here so their layouts resolve too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    return result;
  }
}
