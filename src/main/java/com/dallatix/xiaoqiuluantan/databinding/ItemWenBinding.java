/*
 * Abstract data-binding class for item_wen, with an image and two text views. Every inflate and
 * bind overload ends in ViewDataBinding with R.layout.item_wen. The overloads without a component
 * pass DataBindingUtil's default one, and the deprecated ones take it explicitly.
 */
package com.dallatix.xiaoqiuluantan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatix.xiaoqiuluantan.R;

public abstract class ItemWenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemTitle1;

  @NonNull
  public final TextView title2;

  /**
   * The three views are stored as given, and _localFieldCount goes to the parent unchanged.
   */
  protected ItemWenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImg, TextView itemTitle1, TextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImg = itemImg;
    this.itemTitle1 = itemTitle1;
    this.title2 = title2;
  }

  @NonNull
  public static ItemWenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed on unchanged, so the usual LayoutInflater rules for them
    // apply.
    return ViewDataBinding.<ItemWenBinding>inflateInternal(inflater, R.layout.item_wen, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached.
    return ViewDataBinding.<ItemWenBinding>inflateInternal(inflater, R.layout.item_wen, null, false, component);
  }

  public static ItemWenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWenBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the mapper's binding for item_wen cast to this type; a root whose tag is not
    // "layout/item_wen_0" makes the mapper throw.
    return (ItemWenBinding)bind(component, view, R.layout.item_wen);
  }
}
