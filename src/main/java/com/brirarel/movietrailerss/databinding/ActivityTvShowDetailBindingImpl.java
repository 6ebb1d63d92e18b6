/*
 * Concrete binding for activity_tv_show_detail: a static id table gives each named view a slot,
 * mapBindings fills a 23-slot array from the inflated tree, and the private constructor hands the
 * slots to the parent in its parameter order. A dirty-flag word guarded by the instance lock
 * tracks pending work. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.brirarel.movietrailerss.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirarel.movietrailerss.R;

public class ActivityTvShowDetailBindingImpl extends ActivityTvShowDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots match the movie binding's table, except that title, release date, language and
        // rating use the show ids; slot 0 is absent because the root goes there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.liner_layout, 1);
        sViewsWithIds.put(R.id.backdropImage, 2);
        sViewsWithIds.put(R.id.fab, 3);
        sViewsWithIds.put(R.id.pl, 4);
        sViewsWithIds.put(R.id.titleOfShow, 5);
        sViewsWithIds.put(R.id.genreOne, 6);
        sViewsWithIds.put(R.id.genreTwo, 7);
        sViewsWithIds.put(R.id.genreThree, 8);
        sViewsWithIds.put(R.id.releaseDateOfShow, 9);
        sViewsWithIds.put(R.id.languageOfShow, 10);
        sViewsWithIds.put(R.id.ratingOfShow, 11);
        sViewsWithIds.put(R.id.descriptionOfMovie, 12);
        sViewsWithIds.put(R.id.txtSeaAll, 13);
        sViewsWithIds.put(R.id.listOfTrailers, 14);
        sViewsWithIds.put(R.id.noTrailers, 15);
        sViewsWithIds.put(R.id.re, 16);
        sViewsWithIds.put(R.id.listOfReviews, 17);
        sViewsWithIds.put(R.id.noReviews, 18);
        sViewsWithIds.put(R.id.spaceallocation, 19);
        sViewsWithIds.put(R.id.banner_mopub, 20);
        sViewsWithIds.put(R.id.adViewAdmobBanner, 21);
        sViewsWithIds.put(R.id.startAppBanner2, 22);
    }

    public ActivityTvShowDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View rootView) {
        // The array size 23 is one more than the highest slot, 22, so every id in the table fits.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 23, sIncludes, sViewsWithIds));
    }
    private ActivityTvShowDetailBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are read out of order to match the parent's parameters; for example, titleOfShow
        // is the 22nd view argument and reads slot 5, matching R.id.titleOfShow above.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (com.mopub.mobileads.MoPubView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.webkit.WebView) bindings[19]
            , (com.startapp.sdk.ads.banner.Banner) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Clearing the root's tag first lets setRootTag put this binding there for later lookups
        // from the view.
        this.relativelayout.setTag(null);
        setRootTag(root);
        // The flags hold all ones from their initializer at this point; this call sets them to 1
        // and starts the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; right after construction the value is 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects exist, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
