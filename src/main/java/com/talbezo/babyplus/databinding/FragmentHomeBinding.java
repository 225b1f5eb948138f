package com.talbezo.babyplus.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import io.supercharge.shimmerlayout.ShimmerLayout;

import com.talbezo.babyplus.R;

/** Hand-written in place of the binding that the data-binding compiler makes for layout/fragment_home.xml. */
public class FragmentHomeBinding extends LayoutBinding {
    public final ShimmerLayout parentShimmerLayout;
    public final RecyclerView rvCategory;

    public FragmentHomeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        parentShimmerLayout = root.findViewById(R.id.parentShimmerLayout);
        rvCategory = root.findViewById(R.id.rvCategory);
    }
}
