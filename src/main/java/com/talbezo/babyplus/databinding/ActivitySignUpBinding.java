/*
 * Holds the sign-up form: six text fields, a country code picker and the submit text, each found
 * by id under root.
 */
package com.talbezo.babyplus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.hbb20.CountryCodePicker;

import com.talbezo.babyplus.R;

/** Hand-written in place of the binding that the data-binding compiler makes for layout/activity_sign_up.xml. */
public class ActivitySignUpBinding extends LayoutBinding {
    public final EditText etFirstName;
    public final EditText etLastName;
    public final EditText etEmail;
    public final EditText etPhone;
    public final EditText etPassword;
    public final EditText etConfirmPassword;
    public final CountryCodePicker ccpCountry;
    public final TextView tvSignUp;

    public ActivitySignUpBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        etFirstName = root.findViewById(R.id.etFirstName);
        etLastName = root.findViewById(R.id.etLastName);
        etEmail = root.findViewById(R.id.etEmail);
        etPhone = root.findViewById(R.id.etPhone);
        // Password and confirmation are two separate views; nothing here compares them.
        etPassword = root.findViewById(R.id.etPassword);
        etConfirmPassword = root.findViewById(R.id.etConfirmPassword);
        // The country-code picker is looked up like any other view; the cast to its type happens
        // in the assignment.
        ccpCountry = root.findViewById(R.id.ccpCountry);
        tvSignUp = root.findViewById(R.id.tvSignUp);
    }
}
