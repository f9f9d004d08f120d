/*
 * A page fragment with no logic of its own: onCreateView inflates fragment_notifications and
 * returns it.
 */
package com.almedex.gezginfest.ui.cafe;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almedex.gezginfest.R;

public class CafeNotificationsFragment extends Fragment {

    /**
     * No arguments are stored, so every instance is alike.
     */
    public static CafeNotificationsFragment newInstance() {
        return new CafeNotificationsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }
}
