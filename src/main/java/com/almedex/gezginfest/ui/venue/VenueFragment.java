/*
 * Shows the address of the branch held by the activity's DashboardViewModel and turns four taps
 * into intents for outside apps: a map search for the address, a map pin at the coordinates, the
 * web site, and the dialer. The LiveData observer caches the branch in a field. Every click
 * handler does nothing until that first value has arrived.
 */
package com.almedex.gezginfest.ui.venue;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.response.BranchModel;
import com.almedex.gezginfest.ui.DashboardViewModel;

/**
 * The venue page of the home's branch (DashboardViewModel): its address, and the map, web site
 * and phone of the branch in the matching outside app.
 */
public class VenueFragment extends Fragment {

    @BindView(R.id.tvVenueFragmentAddress)
    TextView tvVenueFragmentAddress;

    private Unbinder unbinder;
    /**
     * Set only by the observer, and null until the view model delivers a branch.
     */
    private BranchModel branch;

    public static VenueFragment newInstance() {
        return new VenueFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_venue, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The view model is scoped to the activity, so this page sees the same branch as the
        // others. The fragment is the lifecycle owner, so the observer is removed when the
        // fragment is destroyed.
        ViewModelProviders.of(getActivity()).get(DashboardViewModel.class).getBranchModel().observe(this, branchModel -> {
            branch = branchModel;
            tvVenueFragmentAddress.setText(branchModel.address);
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views as the fragment's view is torn down.
        unbinder.unbind();
    }

    @OnClick(R.id.cvVenueFragmentAddressContainer)
    void onClickAddress() {
        if (branch != null) {
            // geo:0,0 with a q parameter asks a map app to search for the text. Encoding keeps the
            // address intact in the query: "Main St 5" becomes Main%20St%205.
            open(Intent.ACTION_VIEW, "geo:0,0?q=" + Uri.encode(branch.address));
        }
    }

    @OnClick(R.id.mapContainer)
    void onClickMap() {
        if (branch != null) {
            // For example, latitude 41.0, longitude 29.0 and name Cafe give
            // geo:41.0,29.0?q=41.0,29.0(Cafe), a pin labelled with the branch name.
            open(Intent.ACTION_VIEW, "geo:" + branch.latitude + "," + branch.longitude + "?q="
                    + branch.latitude + "," + branch.longitude + "(" + Uri.encode(branch.name) + ")");
        }
    }

    @OnClick(R.id.webContainer)
    void onClickWeb() {
        if (branch != null) {
            open(Intent.ACTION_VIEW, branch.webSite);
        }
    }

    @OnClick(R.id.helpContainer)
    void onClickHelp() {
        if (branch != null) {
            // ACTION_DIAL only fills the number into the dialer, so the user still places the
            // call.
            open(Intent.ACTION_DIAL, "tel:" + branch.phone);
        }
    }

    private void open(String action, String uri) {
        // startActivity throws ActivityNotFoundException when no installed app handles the intent.
        startActivity(new Intent(action, Uri.parse(uri)));
    }
}
