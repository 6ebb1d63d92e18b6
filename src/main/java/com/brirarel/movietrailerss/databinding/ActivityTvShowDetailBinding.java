/*
 * Holds typed references to the views of the activity_tv_show_detail layout and exposes static
 * factories that either inflate it or bind an existing tree from it. The field set mirrors the
 * movie detail binding. Language, rating, release date and title are named for a show, while
 * descriptionOfMovie keeps its movie name, so code shared between both screens must use each
 * class's own field names. Every factory routes into ViewDataBinding with this layout id, and
 * those without a component argument supply DataBindingUtil's default one.
 */
package com.brirarel.movietrailerss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brirarel.movietrailerss.R;
import com.mopub.mobileads.MoPubView;
import com.startapp.sdk.ads.banner.Banner;

public abstract class ActivityTvShowDetailBinding extends ViewDataBinding {
  /**
   * Every field is final and non-null, assigned once in the constructor from the tree that the
   * subclass scans.
   */
  @NonNull
  public final FrameLayout adViewAdmobBanner;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final MoPubView bannerMopub;

  @NonNull
  public final TextView descriptionOfMovie;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView genreOne;

  @NonNull
  public final TextView genreThree;

  @NonNull
  public final TextView genreTwo;

  @NonNull
  public final TextView languageOfShow;

  @NonNull
  public final LinearLayout linerLayout;

  @NonNull
  public final RecyclerView listOfReviews;

  @NonNull
  public final RecyclerView listOfTrailers;

  @NonNull
  public final TextView noReviews;

  @NonNull
  public final TextView noTrailers;

  @NonNull
  public final FloatingActionButton pl;

  @NonNull
  public final TextView ratingOfShow;

  @NonNull
  public final TextView re;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final TextView releaseDateOfShow;

  @NonNull
  public final WebView spaceallocation;

  @NonNull
  public final Banner startAppBanner2;

  @NonNull
  public final TextView titleOfShow;

  @NonNull
  public final TextView txtSeaAll;

  /**
   * Stores the views in parameter order; many parameters share the TextView type, so passing two
   * in the wrong order still compiles but wires fields to the wrong views.
   */
  protected ActivityTvShowDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adViewAdmobBanner, ImageView backdropImage,
      MoPubView bannerMopub, TextView descriptionOfMovie, FloatingActionButton fab,
      TextView genreOne, TextView genreThree, TextView genreTwo, TextView languageOfShow,
      LinearLayout linerLayout, RecyclerView listOfReviews, RecyclerView listOfTrailers,
      TextView noReviews, TextView noTrailers, FloatingActionButton pl, TextView ratingOfShow,
      TextView re, RelativeLayout relativelayout, TextView releaseDateOfShow,
      WebView spaceallocation, Banner startAppBanner2, TextView titleOfShow, TextView txtSeaAll) {
    // The local field count sizes the base class's tracking of observable objects; the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewAdmobBanner = adViewAdmobBanner;
    this.backdropImage = backdropImage;
    this.bannerMopub = bannerMopub;
    this.descriptionOfMovie = descriptionOfMovie;
    this.fab = fab;
    this.genreOne = genreOne;
    this.genreThree = genreThree;
    this.genreTwo = genreTwo;
    this.languageOfShow = languageOfShow;
    this.linerLayout = linerLayout;
    this.listOfReviews = listOfReviews;
    this.listOfTrailers = listOfTrailers;
    this.noReviews = noReviews;
    this.noTrailers = noTrailers;
    this.pl = pl;
    this.ratingOfShow = ratingOfShow;
    this.re = re;
    this.relativelayout = relativelayout;
    this.releaseDateOfShow = releaseDateOfShow;
    this.spaceallocation = spaceallocation;
    this.startAppBanner2 = startAppBanner2;
    this.titleOfShow = titleOfShow;
    this.txtSeaAll = txtSeaAll;
  }

  @NonNull
  public static ActivityTvShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives root and attachToRoot unchanged; when attachToRoot is true the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTvShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTvShowDetailBinding>inflateInternal(inflater, R.layout.activity_tv_show_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTvShowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that takes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTvShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the inflated tree is returned detached.
    return ViewDataBinding.<ActivityTvShowDetailBinding>inflateInternal(inflater, R.layout.activity_tv_show_detail, null, false, component);
  }

  public static ActivityTvShowDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTvShowDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is untyped, so the result is cast; the view passed must come from
    // activity_tv_show_detail.
    return (ActivityTvShowDetailBinding)bind(component, view, R.layout.activity_tv_show_detail);
  }
}
