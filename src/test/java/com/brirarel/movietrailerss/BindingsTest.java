/*
 * Inflates each screen's binding in an AppCompat activity and checks that every public view field
 * is filled and that binding the root again yields the same object.
 */
package com.brirarel.movietrailerss;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirarel.movietrailerss.databinding.ActivityMovieBinding;
import com.brirarel.movietrailerss.databinding.ActivitySeeAllBinding;
import com.brirarel.movietrailerss.databinding.ActivityTvShowDetailBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    // Every view field is set, and bind() on the root gives the same binding back
    private static void check(ViewDataBinding binding, Function<View, ViewDataBinding> bind) throws Exception {
        // The runtime class is the generated Impl subclass, so its superclass is searched for the
        // public view fields; fields that are not public are skipped.
        for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
            if (Modifier.isPublic(field.getModifiers())) {
                assertNotNull(field.getName(), field.get(binding));
            }
        }
        // bind on a root that already carries this binding is expected to return that same
        // instance, not a new one.
        assertSame(binding, bind.apply(binding.getRoot()));
    }

    private static LayoutInflater inflater() {
        // an AppCompat activity, as the screens are shown
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        return activity.getLayoutInflater();
    }

    @Test
    public void movieScreen() throws Exception {
        ActivityMovieBinding binding = ActivityMovieBinding.inflate(inflater());
        check(binding, ActivityMovieBinding::bind);
        // The movie and TV show layouts both expect their relativelayout field to be the root; the
        // see-all layout has no such check.
        assertSame(binding.relativelayout, binding.getRoot());
    }

    @Test
    public void tvShowScreen() throws Exception {
        ActivityTvShowDetailBinding binding = ActivityTvShowDetailBinding.inflate(inflater());
        check(binding, ActivityTvShowDetailBinding::bind);
        assertSame(binding.relativelayout, binding.getRoot());
    }

    @Test
    public void seeAllScreen() throws Exception {
        check(ActivitySeeAllBinding.inflate(inflater()), ActivitySeeAllBinding::bind);
    }
}
