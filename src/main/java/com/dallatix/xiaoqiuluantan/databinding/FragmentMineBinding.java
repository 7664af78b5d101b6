/*
 * Binds fragment_mine, a LinearLayout root with five TextViews (aboutus, cache, shoucang, yjfk,
 * yszc) and a nested LinearLayout qlhc. inflate produces the root and delegates to bind. bind
 * checks the six children one by one and either builds the holder or throws naming the first
 * absent id.
 */
package com.dallatix.xiaoqiuluantan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallatix.xiaoqiuluantan.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutus;

  @NonNull
  public final TextView cache;

  @NonNull
  public final LinearLayout qlhc;

  @NonNull
  public final TextView shoucang;

  @NonNull
  public final TextView yjfk;

  @NonNull
  public final TextView yszc;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutus,
      @NonNull TextView cache, @NonNull LinearLayout qlhc, @NonNull TextView shoucang,
      @NonNull TextView yjfk, @NonNull TextView yszc) {
    this.rootView = rootView;
    this.aboutus = aboutus;
    this.cache = cache;
    this.qlhc = qlhc;
    this.shoucang = shoucang;
    this.yjfk = yjfk;
    this.yszc = yszc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is aboutus, cache, qlhc, shoucang, yjfk, yszc; id tracks the current one so the
    // error path below knows which view failed.
    missingId: {
      id = R.id.aboutus;
      TextView aboutus = rootView.findViewById(id);
      if (aboutus == null) {
        break missingId;
      }

      id = R.id.cache;
      TextView cache = rootView.findViewById(id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.qlhc;
      // qlhc is typed as a LinearLayout; if the view with that id is another type, the assignment
      // throws ClassCastException.
      LinearLayout qlhc = rootView.findViewById(id);
      if (qlhc == null) {
        break missingId;
      }

      id = R.id.shoucang;
      TextView shoucang = rootView.findViewById(id);
      if (shoucang == null) {
        break missingId;
      }

      id = R.id.yjfk;
      TextView yjfk = rootView.findViewById(id);
      if (yjfk == null) {
        break missingId;
      }

      id = R.id.yszc;
      TextView yszc = rootView.findViewById(id);
      if (yszc == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root cast needs a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, aboutus, cache, qlhc, shoucang, yjfk,
          yszc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with its resource name, for example one
    // ending in yjfk.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
