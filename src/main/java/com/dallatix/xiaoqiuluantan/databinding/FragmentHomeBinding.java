/*
 * Typed view holder for fragment_home, whose root is a NestedScrollView. It collects a FrameLayout
 * container, three RecyclerViews (homeke, rclHotTanchang, wenRv) and six TextViews (jiaoxue1 to
 * jiaoxue4, morepu, morewen). inflate creates the tree and hands it to bind. bind resolves all ten
 * children by id in declaration order and throws as soon as one is missing, so a binding object
 * always holds every field non-null.
 */
package com.dallatix.xiaoqiuluantan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallatix.xiaoqiuluantan.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView homeke;

  @NonNull
  public final TextView jiaoxue1;

  @NonNull
  public final TextView jiaoxue2;

  @NonNull
  public final TextView jiaoxue3;

  @NonNull
  public final TextView jiaoxue4;

  @NonNull
  public final TextView morepu;

  @NonNull
  public final TextView morewen;

  @NonNull
  public final RecyclerView rclHotTanchang;

  @NonNull
  public final RecyclerView wenRv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView homeke, @NonNull TextView jiaoxue1, @NonNull TextView jiaoxue2,
      @NonNull TextView jiaoxue3, @NonNull TextView jiaoxue4, @NonNull TextView morepu,
      @NonNull TextView morewen, @NonNull RecyclerView rclHotTanchang,
      @NonNull RecyclerView wenRv) {
    this.rootView = rootView;
    this.container = container;
    this.homeke = homeke;
    this.jiaoxue1 = jiaoxue1;
    this.jiaoxue2 = jiaoxue2;
    this.jiaoxue3 = jiaoxue3;
    this.jiaoxue4 = jiaoxue4;
    this.morepu = morepu;
    this.morewen = morewen;
    this.rclHotTanchang = rclHotTanchang;
    this.wenRv = wenRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the addView below is the single place the root joins
    // the parent; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups follow, each assigning id first. A break exits the block with id pointing at the
    // missing view. For example, a layout lacking morewen fails with morewen's name, and
    // rcl_hot_tanchang and wen_rv are never looked up.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.homeke;
      RecyclerView homeke = rootView.findViewById(id);
      if (homeke == null) {
        break missingId;
      }

      id = R.id.jiaoxue1;
      TextView jiaoxue1 = rootView.findViewById(id);
      if (jiaoxue1 == null) {
        break missingId;
      }

      id = R.id.jiaoxue2;
      TextView jiaoxue2 = rootView.findViewById(id);
      if (jiaoxue2 == null) {
        break missingId;
      }

      id = R.id.jiaoxue3;
      TextView jiaoxue3 = rootView.findViewById(id);
      if (jiaoxue3 == null) {
        break missingId;
      }

      id = R.id.jiaoxue4;
      TextView jiaoxue4 = rootView.findViewById(id);
      if (jiaoxue4 == null) {
        break missingId;
      }

      id = R.id.morepu;
      TextView morepu = rootView.findViewById(id);
      if (morepu == null) {
        break missingId;
      }

      id = R.id.morewen;
      TextView morewen = rootView.findViewById(id);
      if (morewen == null) {
        break missingId;
      }

      id = R.id.rcl_hot_tanchang;
      RecyclerView rclHotTanchang = rootView.findViewById(id);
      if (rclHotTanchang == null) {
        break missingId;
      }

      id = R.id.wen_rv;
      RecyclerView wenRv = rootView.findViewById(id);
      if (wenRv == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, not the LinearLayout the other holders expect, or the
      // cast throws.
      return new FragmentHomeBinding((NestedScrollView) rootView, container, homeke, jiaoxue1,
          jiaoxue2, jiaoxue3, jiaoxue4, morepu, morewen, rclHotTanchang, wenRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name, so the failing view is identified by name rather
    // than by a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
