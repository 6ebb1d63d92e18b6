/*
 * Gives typed access to the two named views of the activity_see_all layout, a RecyclerView and a
 * TextView, with static factories that inflate the layout or bind an already inflated tree. The
 * factories without a component use DataBindingUtil's default component. All of them end in
 * ViewDataBinding, which builds the concrete subclass that supplies both views to the constructor.
 */
package com.brirarel.movietrailerss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirarel.movietrailerss.R;

public abstract class ActivitySeeAllBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listOfTrailers;

  @NonNull
  public final TextView noTrailers;

  /**
   * The subclass passes the list before the text view; the two parameters differ in type, so
   * swapping them would fail to compile.
   */
  protected ActivitySeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listOfTrailers, TextView noTrailers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listOfTrailers = listOfTrailers;
    this.noTrailers = noTrailers;
  }

  @NonNull
  public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeeAllBinding>inflateInternal(inflater, R.layout.activity_see_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller decides where the returned
    // root goes.
    return ViewDataBinding.<ActivitySeeAllBinding>inflateInternal(inflater, R.layout.activity_see_all, null, false, component);
  }

  public static ActivitySeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type for any layout id.
    return (ActivitySeeAllBinding)bind(component, view, R.layout.activity_see_all);
  }
}
