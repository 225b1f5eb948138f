/*
 * Holds the favourites screen's shimmer placeholder, its list and the empty-state row, found once
 * by id under root.
 */
package com.talbezo.babyplus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import io.supercharge.shimmerlayout.ShimmerLayout;

import com.talbezo.babyplus.R;

/** Hand-written in place of the binding that the data-binding compiler makes for layout/fragment_favourites.xml. */
public class FragmentFavouritesBinding extends LayoutBinding {
    public final ShimmerLayout parentShimmerLayout;
    public final RecyclerView rvFavourites;
    public final LinearLayout llEmptyLayout;

    public FragmentFavouritesBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns the first matching view in root's tree, so a repeated id binds only
        // the first.
        parentShimmerLayout = root.findViewById(R.id.parentShimmerLayout);
        rvFavourites = root.findViewById(R.id.rvFavourites);
        llEmptyLayout = root.findViewById(R.id.llEmptyLayout);
    }
}
