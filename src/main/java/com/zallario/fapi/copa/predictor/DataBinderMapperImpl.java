/*
 * Maps the four list-row layouts to their binding classes. getDataBinder turns an R.layout id into
 * a small internal constant through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag
 * names that layout, and builds the matching binding. getLayoutId goes the other way, from a tag
 * string back to the layout id, and convertBrIdToString turns BR ids into property names. The two
 * nested lookup classes fill their tables in static initialisers, so each table is built when its
 * class is first touched.
 */
package com.zallario.fapi.copa.predictor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallario.fapi.copa.predictor.databinding.ItemMatchBindingImpl;
import com.zallario.fapi.copa.predictor.databinding.ItemTableHeaderBindingImpl;
import com.zallario.fapi.copa.predictor.databinding.ItemTableNameBindingImpl;
import com.zallario.fapi.copa.predictor.databinding.ItemTableRowBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMMATCH = 1;

  private static final int LAYOUT_ITEMTABLEHEADER = 2;

  private static final int LAYOUT_ITEMTABLENAME = 3;

  private static final int LAYOUT_ITEMTABLEROW = 4;

  /**
   * Maps a layout resource id to one of the LAYOUT_ constants. SparseIntArray.get returns 0 for an
   * id it doesn't hold, which is why no constant is 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match, LAYOUT_ITEMMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_header, LAYOUT_ITEMTABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_name, LAYOUT_ITEMTABLENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_row, LAYOUT_ITEMTABLEROW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is none of the four, and the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag can't be checked against the layout, so it fails at once instead
      // of being bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMMATCH: {
          // The tag must match exactly. A view from another layout passed with this layout id
          // throws rather than getting the wrong binding.
          if ("layout/item_match_0".equals(tag)) {
            return new ItemMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABLEHEADER: {
          if ("layout/item_table_header_0".equals(tag)) {
            return new ItemTableHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABLENAME: {
          if ("layout/item_table_name_0".equals(tag)) {
            return new ItemTableNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABLEROW: {
          if ("layout/item_table_row_0".equals(tag)) {
            return new ItemTableRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_row is invalid. Received: " + tag);
        }
      }
    }
    // Returned for layout ids this mapper doesn't know, so the merged mapper can try its other
    // mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No merge layouts here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same "not found" value used above. For example,
    // "layout/item_table_row_0" gives R.layout.item_table_row.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids missing from the table, such as 1 or 4, since BR defines
    // only 0, 2, 3 and 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.match, "match");
      sKeys.put(BR.tableName, "tableName");
      sKeys.put(BR.tableRow, "tableRow");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/item_match_0", R.layout.item_match);
      sKeys.put("layout/item_table_header_0", R.layout.item_table_header);
      sKeys.put("layout/item_table_name_0", R.layout.item_table_name);
      sKeys.put("layout/item_table_row_0", R.layout.item_table_row);
    }
  }
}
