/*
 * Maps a layout resource id to the binding class written for it, passing along the component and
 * the root view. Only the single-root lookup gives a binding. The view-array form, tag lookup and
 * BR-name lookup always give null or 0.
 */
package androidx.databinding;

import android.view.View;

import com.talbezo.babyplus.R;
import com.talbezo.babyplus.databinding.*;

/** DataBindingUtil makes this mapper by name; the data-binding compiler would generate it. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids are tested one at a time in this order. Each match builds a new binding, whose
        // constructor finds its views under view, so view must be the root inflated from that same
        // layout.
        if (layoutId == R.layout.activity_main) return new ActivityMainBinding(component, view);
        if (layoutId == R.layout.activity_login_signup) return new ActivityLoginSignupBinding(component, view);
        if (layoutId == R.layout.activity_login) return new ActivityLoginBinding(component, view);
        if (layoutId == R.layout.activity_sign_up) return new ActivitySignUpBinding(component, view);
        if (layoutId == R.layout.activity_category_products) return new ActivityCategoryProductsBinding(component, view);
        if (layoutId == R.layout.activity_product_details) return new ActivityProductDetailsBinding(component, view);
        if (layoutId == R.layout.fragment_home) return new FragmentHomeBinding(component, view);
        if (layoutId == R.layout.fragment_search) return new FragmentSearchBinding(component, view);
        if (layoutId == R.layout.fragment_notification) return new FragmentNotificationBinding(component, view);
        if (layoutId == R.layout.fragment_favourites) return new FragmentFavouritesBinding(component, view);
        if (layoutId == R.layout.fragment_profile) return new FragmentProfileBinding(component, view);
        // Any layout id not listed above gets null instead of an exception.
        return null;
    }

    @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) { return null; }
    @Override public int getLayoutId(String tag) { return 0; }
    @Override public String convertBrIdToString(int id) { return null; }
}
