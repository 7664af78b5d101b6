/*
 * Gives typed access to the views of activity_pu1: a back text, a video RecyclerView and an
 * empty-state text under a LinearLayout root. Both inflate overloads end in bind, which resolves
 * the three children in order and throws when one is missing.
 */
package com.dallatix.xiaoqiuluantan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallatix.xiaoqiuluantan.R;

public final class ActivityPu1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView rclVideoList;

  @NonNull
  public final TextView tvEmpty;

  private ActivityPu1Binding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull RecyclerView rclVideoList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.back = back;
    this.rclVideoList = rclVideoList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPu1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPu1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with false, so attaching happens only below and only
    // when asked; the flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pu1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPu1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the view that was not found;
    // lookups stop at the first failure.
    missingId: {
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rcl_video_list;
      RecyclerView rclVideoList = rootView.findViewById(id);
      if (rclVideoList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityPu1Binding((LinearLayout) rootView, back, rclVideoList, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
