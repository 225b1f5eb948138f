package com.talbezo.babyplus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbezo.babyplus.R;

/** Hand-written in place of the binding that the data-binding compiler makes for layout/activity_login_signup.xml. */
public class ActivityLoginSignupBinding extends ViewDataBinding {
    public final Button btnLogin;
    public final Button btnSignup;
    public final TextView tvExplore;

    public ActivityLoginSignupBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        btnLogin = root.findViewById(R.id.btnLogin);
        btnSignup = root.findViewById(R.id.btnSignup);
        tvExplore = root.findViewById(R.id.tvExplore);
        setRootTag(root);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
