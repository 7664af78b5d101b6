/*
 * Abstract data-binding class for item_ke, exposing an image and two text views. The static
 * inflate and bind overloads fill in the default component when none is given and pass control to
 * ViewDataBinding. For R.layout.item_ke this ends in the mapper's getDataBinder, which builds
 * ItemKeBindingImpl after checking the root's tag.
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

public abstract class ItemKeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView renshu;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete subclass
   * passes 0.
   */
  protected ItemKeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, TextView renshu, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.renshu = renshu;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemKeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKeBinding>inflateInternal(inflater, R.layout.item_ke, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload uses no parent and does not attach.
    return ViewDataBinding.<ItemKeBinding>inflateInternal(inflater, R.layout.item_ke, null, false, component);
  }

  public static ItemKeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning an ItemKeBinding for this layout; a root with the
    // wrong tag makes the mapper throw instead.
    return (ItemKeBinding)bind(component, view, R.layout.item_ke);
  }
}
