package com.talbezo.babyplus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

import com.talbezo.babyplus.R;

/** Hand-written in place of the binding that the data-binding compiler makes for layout/activity_login.xml. */
public class ActivityLoginBinding extends ViewDataBinding {
    public final ShapeableImageView ivImage;
    public final EditText etEmail;
    public final EditText etPassword;
    public final TextView tvLogin;

    public ActivityLoginBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivImage = root.findViewById(R.id.ivImage);
        etEmail = root.findViewById(R.id.etEmail);
        etPassword = root.findViewById(R.id.etPassword);
        tvLogin = root.findViewById(R.id.tvLogin);
        setRootTag(root);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
