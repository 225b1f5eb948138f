/*
 * Holds the login screen's image, email and password fields and login text, found by id under the
 * inflated root.
 */
package com.talbezo.babyplus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;

import com.talbezo.babyplus.R;

/** Hand-written in place of the binding that the data-binding compiler makes for layout/activity_login.xml. */
public class ActivityLoginBinding extends LayoutBinding {
    public final ShapeableImageView ivImage;
    public final EditText etEmail;
    public final EditText etPassword;
    public final TextView tvLogin;

    public ActivityLoginBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup runs once here, and the fields keep those same views from then on, so a
        // newly inflated layout needs a new binding.
        ivImage = root.findViewById(R.id.ivImage);
        etEmail = root.findViewById(R.id.etEmail);
        etPassword = root.findViewById(R.id.etPassword);
        tvLogin = root.findViewById(R.id.tvLogin);
    }
}
