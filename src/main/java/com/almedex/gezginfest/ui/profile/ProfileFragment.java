/*
 * A page fragment whose only work is to inflate fragment_profile without attaching it, leaving the
 * fragment manager to place the view.
 */
package com.almedex.gezginfest.ui.profile;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almedex.gezginfest.R;

public class ProfileFragment extends Fragment {

    /**
     * No arguments are stored, so every instance is alike.
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }
}
