/*
 * Declares the binding type for the item_pua layout. It holds three view references and offers
 * static factories that either inflate the layout or bind an existing view. Each overload without
 * a component passes DataBindingUtil's default component to its deprecated counterpart. Those
 * counterparts call into ViewDataBinding, which builds the concrete binding instance.
 */
package com.dallatix.xiaoqiuluantan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatix.xiaoqiuluantan.R;

public abstract class ItemPuaBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTitle1;

  @NonNull
  public final RelativeLayout itemlist;

  @NonNull
  public final View v1;

  /**
   * The subclass supplies the views already looked up. _localFieldCount is forwarded to
   * ViewDataBinding as the number of observable fields this binding tracks.
   */
  protected ItemPuaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTitle1, RelativeLayout itemlist, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle1 = itemTitle1;
    this.itemlist = itemlist;
    this.v1 = v1;
  }

  @NonNull
  public static ItemPuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the inflated view is
    // returned detached.
    return ViewDataBinding.<ItemPuaBinding>inflateInternal(inflater, R.layout.item_pua, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPuaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view that has no parent layout
    // parameters.
    return ViewDataBinding.<ItemPuaBinding>inflateInternal(inflater, R.layout.item_pua, null, false, component);
  }

  public static ItemPuaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPuaBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding returned for layout item_pua to this type.
    return (ItemPuaBinding)bind(component, view, R.layout.item_pua);
  }
}
