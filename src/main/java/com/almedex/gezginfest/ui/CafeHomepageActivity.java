/*
 * Places VenueFragment in flCafeHomepageContainer and requests the detail of the branch given by
 * Constants.ClientId and Constants.BranchId. The reply is handed on only through the view model,
 * never to the fragment directly.
 */
package com.almedex.gezginfest.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.BranchDetailResponse;
import com.almedex.gezginfest.ui.venue.VenueFragment;
import com.almedex.gezginfest.util.Constants;

import retrofit2.Response;

/**
 * Home of client type 2: the venue page of the configured branch, whose detail goes into
 * DashboardViewModel as on the festival home.
 */
public class CafeHomepageActivity extends BaseActivity {

    private DashboardViewModel dashboardViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so recreation and any fragment asking with this activity get
        // the same instance and its last values.
        dashboardViewModel = ViewModelProviders.of(this).get(DashboardViewModel.class);
        // Only on a fresh start; after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flCafeHomepageContainer, VenueFragment.newInstance())
                    .commit();
        }

        // Runs on every onCreate, recreation included. Errors and failed connections are ignored
        // and no loading is shown, so the page simply gets no branch.
        ServiceBuilder.getEndpoints().getBranchDetail(Constants.ClientId, Constants.BranchId).enqueue(new NetworkCallback<BranchDetailResponse>() {
            @Override
            public void onSuccess(Response<BranchDetailResponse> response) {
                // Both LiveData receive the same branch object.
                dashboardViewModel.setBranchModelValue(response.body().branchModel);
                dashboardViewModel.setBranchDetailModelValue(response.body().branchModel);
            }

            @Override
            public void onError(BaseResponse error, Response<BranchDetailResponse> response) {
            }

            @Override
            public void onConnectionFail() {
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cafe_homepage;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
