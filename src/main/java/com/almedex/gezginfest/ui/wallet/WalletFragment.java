/*
 * Inflates the wallet page, binds its views for as long as the view lives, and opens the top-up
 * screen when the add-credit button is pressed. The unbinder is set in onCreateView and used in
 * onDestroyView, so the view must have been created before it is destroyed.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;

/**
 * The wallet page. Top-up opens AddCreditActivity through the activity, so that its result
 * (REQUEST_CODE_WALLET) reaches the home screen.
 */
public class WalletFragment extends Fragment {

    private Unbinder unbinder;

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the button's click listener and the view references, so the fragment stops
        // holding the destroyed view; calling unbind a second time would throw.
        unbinder.unbind();
    }

    @OnClick(R.id.btnWalletFragmentAddCredit)
    public void onBtnWalletFragmentAddCreditClicked() {
        Intent intent = new Intent(getActivity(), AddCreditActivity.class);
        // Started from the activity, not from the fragment, so the activity's onActivityResult
        // receives the result under REQUEST_CODE_WALLET as it is.
        getActivity().startActivityForResult(intent, WebviewFestivalHomepageActivity.REQUEST_CODE_WALLET);
    }
}
