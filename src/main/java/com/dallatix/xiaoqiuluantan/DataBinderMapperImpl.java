/*
 * Maps layout resources to their data-binding classes for the item layouts. Static tables built
 * once turn a layout resource id into a small local code, and a root-view tag string into a layout
 * id. getDataBinder checks the root view's tag against the expected string before it builds a
 * binding. getLayoutId turns a tag back into the resource. Only single-root layouts are handled;
 * the view-array overload yields nothing.
 */
package com.dallatix.xiaoqiuluantan;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallatix.xiaoqiuluantan.databinding.ItemKeBindingImpl;
import com.dallatix.xiaoqiuluantan.databinding.ItemPuaBindingImpl;
import com.dallatix.xiaoqiuluantan.databinding.ItemWenBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not in the table.
   */
  private static final int LAYOUT_ITEMKE = 1;
  private static final int LAYOUT_ITEMPUA = 2;
  private static final int LAYOUT_ITEMWEN = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ke, LAYOUT_ITEMKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pua, LAYOUT_ITEMPUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wen, LAYOUT_ITEMWEN);
    LAYOUT_IDS.put("layout/item_ke_0", R.layout.item_ke);
    LAYOUT_IDS.put("layout/item_pua_0", R.layout.item_pua);
    LAYOUT_IDS.put("layout/item_wen_0", R.layout.item_wen);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout not in the table this is 0, so the switch is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view of a known layout must carry a tag. A null tag throws RuntimeException, and a
      // different string throws IllegalArgumentException naming the tag it received.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMKE: {
          if ("layout/item_ke_0".equals(tag)) {
            return new ItemKeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ke is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUA: {
          if ("layout/item_pua_0".equals(tag)) {
            return new ItemPuaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pua is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEN: {
          if ("layout/item_wen_0".equals(tag)) {
            return new ItemWenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. For example, "layout/item_wen_0" gives R.layout.item_wen,
    // while "layout/other" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here; every other id maps to null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }
}
