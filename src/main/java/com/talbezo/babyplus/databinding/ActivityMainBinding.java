package com.talbezo.babyplus.databinding;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.talbezo.babyplus.R;

/** Hand-written in place of the binding that the data-binding compiler makes for layout/activity_main.xml. */
public class ActivityMainBinding extends LayoutBinding {
    public final ViewPager viewpager;
    public final TabLayout slidingTabs;

    public ActivityMainBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        viewpager = root.findViewById(R.id.viewpager);
        slidingTabs = root.findViewById(R.id.slidingTabs);
    }
}
