/*
 * Typed holder for activity_record_play, which differs from the play1 holder by keeping a
 * FrameLayout container instead of a game view. Inflation funnels into bind. bind resolves the
 * record button, container, keyboard and toolbar from a LinearLayout root and throws on the first
 * one it cannot find.
 */
package com.dallatix.xiaoqiuluantan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dallatix.xiaoqiuluantan.R;
import com.gs.pianokeyboardlibrary.view.PianoKeyBoard;

public final class ActivityRecordPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnRecord;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PianoKeyBoard pianokeyboard;

  @NonNull
  public final Toolbar toolbar2;

  private ActivityRecordPlayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnRecord, @NonNull FrameLayout container,
      @NonNull PianoKeyBoard pianokeyboard, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.container = container;
    this.pianokeyboard = pianokeyboard;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only with attach set to false. When attaching is requested,
    // it happens in the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordPlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id then still holds that view's id,
    // which the error path turns into a name.
    missingId: {
      id = R.id.btn_record;
      AppCompatImageView btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pianokeyboard;
      PianoKeyBoard pianokeyboard = rootView.findViewById(id);
      if (pianokeyboard == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      // All four views were found; the root is cast to LinearLayout, which throws if it is another
      // type.
      return new ActivityRecordPlayBinding((LinearLayout) rootView, btnRecord, container,
          pianokeyboard, toolbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
