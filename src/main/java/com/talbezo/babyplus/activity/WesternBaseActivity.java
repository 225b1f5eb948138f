/*
 * Base activity that creates the preferences helper in onCreate and makes touches on non-text
 * views hide the soft keyboard. It also owns one progress dialog and closes the screen from a
 * header back arrow. Subclasses must call super.onCreate before reading sp, and call setUpHeader
 * only once their layout holds a view with id ivBack.
 */
package com.talbezo.babyplus.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.talbezo.babyplus.R;
import com.talbezo.babyplus.helper.WesternSP;
import com.talbezo.babyplus.utility.Utils;

public class WesternBaseActivity extends AppCompatActivity implements View.OnClickListener {
    public WesternSP sp;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = new WesternSP(this);
    }

    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Replaces any touch listener the view already had, since a view keeps only one.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    Utils.hideSoftKeyboard(WesternBaseActivity.this);
                    // Returning false leaves the touch unconsumed, so the view still clicks and
                    // scrolls as usual.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    public void showProgress() {
        // Built once and reused, so repeated calls show the same dialog. It is not cancellable, so
        // only dismissProgress closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        // Does nothing when showProgress never ran or the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Hooks the header's back arrow to onClick.
     */
    public void setUpHeader() {
        findViewById(R.id.ivBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }
}
