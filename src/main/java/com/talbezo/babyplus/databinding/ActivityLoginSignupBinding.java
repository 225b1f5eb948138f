/*
 * Holds the three views of the login-or-signup choice screen: two buttons and an explore text,
 * each found by id under root.
 */
package com.talbezo.babyplus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talbezo.babyplus.R;

/** Hand-written in place of the binding that the data-binding compiler makes for layout/activity_login_signup.xml. */
public class ActivityLoginSignupBinding extends LayoutBinding {
    public final Button btnLogin;
    public final Button btnSignup;
    public final TextView tvExplore;

    public ActivityLoginSignupBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // A view missing from root leaves its field null.
        btnLogin = root.findViewById(R.id.btnLogin);
        btnSignup = root.findViewById(R.id.btnSignup);
        tvExplore = root.findViewById(R.id.tvExplore);
    }
}
