/*
 * Checks a set of runtime permissions against the activity that AppManager reports as current and
 * asks only for those not yet held. When nothing is missing, the callback fires at once. Otherwise
 * a headless RequestFragment is added to the activity; it makes the system request and passes the
 * answer back through onResult, which sorts permissions into granted, denied and denied-forever
 * lists. callback must be set before request, since every path calls it.
 */
package com.frame.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.frame.base.AppManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions on the screen in front and reports which were granted:
 * {@code PermissionUtils.permission(...).callback(...).request()}.
 */
public class PermissionUtils {
    private final List<String> permissions;
    private FullCallback callback;

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    private PermissionUtils(String... permissions) {
        this.permissions = Arrays.asList(permissions);
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Activity activity = AppManager.getAppManager().currentActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // With no current activity every permission counts as missing, and since null is no
            // FragmentActivity the request ends in onDenied listing them all.
            if (activity == null || ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions);
        } else if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            // Both fields are read in the fragment's onCreate, so they are set before the
            // transaction is committed.
            fragment.owner = this;
            fragment.missing = missing.toArray(new String[0]);
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commitNow();
        } else {
            callback.onDenied(new ArrayList<String>(), missing);
        }
    }

    private void onResult(Activity activity, String[] asked, int[] results) {
        // granted starts as the full requested list, including permissions already held, and loses
        // only those denied now: asking for CAMERA and RECORD_AUDIO with results GRANTED and
        // DENIED gives granted [CAMERA] and denied [RECORD_AUDIO].
        List<String> granted = new ArrayList<>(permissions);
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            // A results array shorter than asked, as from a cancelled request, counts the
            // unanswered permissions as denied.
            if (results.length > i && results[i] == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            granted.remove(asked[i]);
            denied.add(asked[i]);
            // When no rationale is to be shown after a denial, the system will not prompt again,
            // so the permission also goes to the forever list.
            if (!activity.shouldShowRequestPermissionRationale(asked[i])) {
                deniedForever.add(asked[i]);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted);
        } else {
            callback.onDenied(deniedForever, denied);
        }
    }

    /** Asks from the screen in front and takes the answer there. */
    public static class RequestFragment extends Fragment {
        private PermissionUtils owner;
        private String[] missing;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment the system recreates on its own is built without owner, so it removes
            // itself instead of asking.
            if (owner == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            requestPermissions(missing, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            // commit is asynchronous, so the fragment is still attached when requireActivity runs
            // just below.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            owner.onResult(requireActivity(), asked, results);
        }
    }
}
