/*
 * Maps layout resource ids to generated data-binding classes. The static table turns each of the
 * seven known layout ids into a case number from 1 to 7. getDataBinder looks up that number,
 * checks the root view's tag against the tag string expected for that layout, and builds the
 * matching binding from the given component and view. Layouts missing from the table yield null.
 * collectDependencies adds one further mapper from the base adapters package.
 */
package com.ixnoro.photoedit;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.util.TextBuilders;
import app.databinding.EarnMoneyBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.OrdersBindingImpl;
import app.databinding.PaymentBindingImpl;
import app.databinding.NewOrderBindingImpl;
import app.databinding.OrderDetailBindingImpl;
import app.databinding.WebViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are the case numbers 1 to 7 used by the switch in
   * getDataBinder; the capacity of 7 matches the seven entries.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(7);

  static {
    layoutIdMap.put(R.layout.activity_earn_money, 1);
    layoutIdMap.put(R.layout.activity_login, 2);
    layoutIdMap.put(R.layout.activity_manage_order, 3);
    layoutIdMap.put(R.layout.activity_payment, 4);
    layoutIdMap.put(R.layout.activity_place_new_order, 5);
    layoutIdMap.put(R.layout.activity_single_order, 6);
    layoutIdMap.put(R.layout.activity_web_view, 7);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no entry maps to 0, so the > 0 test
    // separates known layouts from unknown ones; activity_login gives 2, while an unrelated layout
    // gives 0 and falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must have a tagged root view; a null tag is rejected before any comparison
      // with the expected tag string.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal means a tag of any other type or value fails the test,
          // and a mismatch throws instead of returning null.
          if("layout/activity_earn_money_0".equals(tag)) {
            return new EarnMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextBuilders.concatObject("The tag for activity_earn_money is invalid. Received: ", tag));
        }
        case  2: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextBuilders.concatObject("The tag for activity_login is invalid. Received: ", tag));
        }
        case  3: {
          if("layout/activity_manage_order_0".equals(tag)) {
            return new OrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextBuilders.concatObject("The tag for activity_manage_order is invalid. Received: ", tag));
        }
        case  4: {
          if("layout/activity_payment_0".equals(tag)) {
            return new PaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextBuilders.concatObject("The tag for activity_payment is invalid. Received: ", tag));
        }
        case  5: {
          if("layout/activity_place_new_order_0".equals(tag)) {
            return new NewOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextBuilders.concatObject("The tag for activity_place_new_order is invalid. Received: ", tag));
        }
        case  6: {
          if("layout/activity_single_order_0".equals(tag)) {
            return new OrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextBuilders.concatObject("The tag for activity_single_order is invalid. Received: ", tag));
        }
        case  7: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextBuilders.concatObject("The tag for activity_web_view is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids absent from layoutIdMap, because every known case either returns
    // a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For the multi-root form, even a known layout with a tagged first view ends in null; the only
    // effect is the check that throws on a null tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the one dependent mapper added below.
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
    mappers.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }
}
