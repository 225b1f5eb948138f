/*
 * Holds the profile screen's three user texts and four action rows (orders, basket, addresses,
 * logout), each found once by id under root.
 */
package com.talbezo.babyplus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbezo.babyplus.R;

/** Hand-written in place of the binding that the data-binding compiler makes for layout/fragment_profile.xml. */
public class FragmentProfileBinding extends LayoutBinding {
    public final TextView tvUserName;
    public final TextView tvUserContact;
    public final TextView tvUserEmail;
    /**
     * The four rows are plain LinearLayouts; this binding attaches no listeners to them.
     */
    public final LinearLayout llMyOrders;
    public final LinearLayout llMyBasket;
    public final LinearLayout llMyAddresses;
    public final LinearLayout llLogout;

    public FragmentProfileBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Each field takes whatever view root holds under that id, or null.
        tvUserName = root.findViewById(R.id.tvUserName);
        tvUserContact = root.findViewById(R.id.tvUserContact);
        tvUserEmail = root.findViewById(R.id.tvUserEmail);
        llMyOrders = root.findViewById(R.id.llMyOrders);
        llMyBasket = root.findViewById(R.id.llMyBasket);
        llMyAddresses = root.findViewById(R.id.llMyAddresses);
        llLogout = root.findViewById(R.id.llLogout);
    }
}
