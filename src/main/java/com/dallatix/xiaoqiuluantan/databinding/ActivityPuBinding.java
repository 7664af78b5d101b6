/*
 * Binds the activity_pu layout: a LinearLayout root holding back, a video list, an empty-state
 * text, a message text and a title. inflate creates the root and passes it to bind. bind also
 * works on a view inflated elsewhere, and it either returns a binding with all five children or
 * throws naming the first absent one.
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

public final class ActivityPuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView rclVideoList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPuaMessage;

  @NonNull
  public final TextView tvTitle;

  private ActivityPuBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull RecyclerView rclVideoList, @NonNull TextView tvEmpty, @NonNull TextView tvPuaMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.rclVideoList = rclVideoList;
    this.tvEmpty = tvEmpty;
    this.tvPuaMessage = tvPuaMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pu, parent, false);
    // Only this call attaches the root; when attachToParent is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below, carrying the
    // last assigned id. For example, if tv_pua_message is missing, tv_title is never looked up.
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

      id = R.id.tv_pua_message;
      TextView tvPuaMessage = rootView.findViewById(id);
      if (tvPuaMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout.
      return new ActivityPuBinding((LinearLayout) rootView, back, rclVideoList, tvEmpty,
          tvPuaMessage, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
