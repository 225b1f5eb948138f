/*
 * Base fragment that gives each subclass a preferences helper and a way to wire touch listeners
 * through a view tree. onCreate builds the helper from the host activity, and setupUI walks a view
 * hierarchy, attaching to every non-EditText view a listener that calls Utils.hideSoftKeyboard.
 */
package com.talbezo.babyplus.fragments;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.talbezo.babyplus.helper.WesternSP;
import com.talbezo.babyplus.utility.Utils;

public class WesternBaseFragment extends Fragment {
    public WesternSP sp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, so sp is null until the fragment has been created; getActivity() must
        // return the host here.
        sp = new WesternSP(getActivity());
    }

    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // setOnTouchListener replaces any touch listener the view already had, so calling
            // setupUI after a subclass sets its own listener overwrites it.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    Utils.hideSoftKeyboard(getActivity());
                    // Returning false leaves the event unconsumed, so clicks and scrolling on the
                    // view still work as normal.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Depth-first recursion: each child, and every container below it, is visited, so
            // passing the root view covers the whole tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }
}
