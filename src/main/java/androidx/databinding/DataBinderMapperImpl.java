/*
 * Picks the binding class for an inflated layout by checking both the layout id and the tag on the
 * layout's root view, one case per layout, and throws when no case matches.
 */
package androidx.databinding;

import android.view.View;

import com.brirarel.movietrailerss.R;
import com.brirarel.movietrailerss.databinding.ActivityMovieBindingImpl;
import com.brirarel.movietrailerss.databinding.ActivitySeeAllBindingImpl;
import com.brirarel.movietrailerss.databinding.ActivityTvShowDetailBindingImpl;

// Generated for this app by data binding: maps each layout to its binding class
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // Both checks must pass: a view whose tag belongs to another layout, or has no tag at all,
        // fails the string equals and falls through to the next case.
        if (layoutId == R.layout.activity_movie && "layout/activity_movie_0".equals(tag)) {
            return new ActivityMovieBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_tv_show_detail && "layout/activity_tv_show_detail_0".equals(tag)) {
            return new ActivityTvShowDetailBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_see_all && "layout/activity_see_all_0".equals(tag)) {
            return new ActivitySeeAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
}
