/*
 * Static helpers shared by screens: toasts, form checks, network state and hiding the soft
 * keyboard.
 */
package com.talbezo.babyplus.utility;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

public class Utils {

    public static void toast(Context context, String message) {
        // A null context skips the toast instead of throwing.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * False, with an error shown on the field, when it is empty.
     */
    public static boolean validateEditText(EditText editText, Context context) {
        // isEmpty counts both null and zero-length text as empty; text of only spaces passes.
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setError("This field is required");
            editText.requestFocus();
            return false;
        }
        return true;
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isInternetOn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so the keyboard is left as it is.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
