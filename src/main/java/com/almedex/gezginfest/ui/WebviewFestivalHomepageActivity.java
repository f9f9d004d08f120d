/*
 * Home screen for client type 3. A bottom navigation bar drives a non-swipeable pager that holds
 * four fragments, and their positions are the PAGE constants. Wallet and profile require a
 * logged-in user. Otherwise the tab is refused, the membership screen opens, and the wanted tab is
 * saved in Constants.latestTabIndex so onCreate can select it the next time this activity is
 * created. Branch details are fetched on creation and pushed into the activity-scoped
 * DashboardViewModel, and a place-selection result replaces the branch and returns to discovery.
 */
package com.almedex.gezginfest.ui;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.BranchDetailResponse;
import com.almedex.gezginfest.ui.cafe.CafeNotificationsFragment;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.profile.ProfileFragment;
import com.almedex.gezginfest.ui.wallet.WalletFragment;
import com.almedex.gezginfest.ui.webviewfestival.WebViewFestivalDiscoverWebViewFragment;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.widget.NonSwipeableViewPager;

import retrofit2.Response;

public class WebviewFestivalHomepageActivity extends BaseActivity {

    /**
     * Request codes matched in onActivityResult. Nothing in this class starts an activity for
     * result with them.
     */
    public static final int REQUEST_CODE_SELECT_PLACE = 101;
    public static final int REQUEST_CODE_WALLET = 102;

    /**
     * Pager positions. They must match the order in which setupViewPager adds the fragments.
     */
    public static final int PAGE_DISCOVERY = 0;
    public static final int PAGE_NOTIFICATIONS = 1;
    public static final int PAGE_WALLET = 2;
    public static final int PAGE_PROFILE = 3;

    @BindView(R.id.navigation)
    BottomNavigationView navigation;

    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.vpDashboardViewPager)
    NonSwipeableViewPager vpDashboardViewPager;

    private DashboardViewModel dashboardViewModel;

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_discovery:
                vpDashboardViewPager.setCurrentItem(PAGE_DISCOVERY);
                return true;
            case R.id.navigation_notifications:
                vpDashboardViewPager.setCurrentItem(PAGE_NOTIFICATIONS);
                return true;
            case R.id.navigation_wallet:


                if (UserDefault.getInstance().isLoggedIn()) {
                    vpDashboardViewPager.setCurrentItem(PAGE_WALLET);
                } else {
                    Constants.latestTabIndex = PAGE_WALLET;
                    Intent intent = new Intent(WebviewFestivalHomepageActivity.this, MembershipDashboardActivity.class);
                    startActivity(intent);

                    System.out.println("Test:" + UserDefault.getInstance().isLoggedIn());

                    return false;

                }

                return true;

            case R.id.navigation_profile:


                if (UserDefault.getInstance().isLoggedIn()) {
                    vpDashboardViewPager.setCurrentItem(PAGE_PROFILE);
                } else {
                    Constants.latestTabIndex = PAGE_PROFILE;
                    Intent intent = new Intent(WebviewFestivalHomepageActivity.this, MembershipDashboardActivity.class);
                    startActivity(intent);


                    return false;

                }

                return true;
        }
        return false;
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders.of(this) scopes the model to this activity, so any fragment that asks
        // for it with this activity gets the same instance.
        this.dashboardViewModel = ViewModelProviders.of(this).get(DashboardViewModel.class);

        // The listener is set before the setSelectedItemId calls further down. A restored tab
        // therefore goes through the same login check and pager move as a tap.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

        setupViewPager();

        ServiceBuilder.getEndpoints().getBranchDetail(Constants.ClientId, Constants.BranchId).enqueue(new NetworkCallback<BranchDetailResponse>() {
            @Override
            public void onSuccess(Response<BranchDetailResponse> response) {
                // The same branchModel feeds both the selected-branch value and the branch-detail
                // value.
                dashboardViewModel.setBranchModelValue(response.body().branchModel);
                dashboardViewModel.setBranchDetailModelValue(response.body().branchModel);
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            // Connection and server failures are ignored, so the view model keeps whatever values
            // it already had.
            @Override
            public void onConnectionFail() {

            }

            @Override
            public void onError(BaseResponse error, Response<BranchDetailResponse> response) {

            }
        });

        // Restores a tab that was requested before the membership screen opened, then resets the
        // index to discovery so it applies only once. Example: a logged-out wallet tap stores 2.
        // When this activity is next created, wallet is selected through the listener, and the
        // index goes back to 0.
        if (Constants.latestTabIndex != PAGE_DISCOVERY) {
            if (Constants.latestTabIndex == PAGE_WALLET) {
                navigation.setSelectedItemId(R.id.navigation_wallet);
            }
            if (Constants.latestTabIndex == PAGE_PROFILE) {
                navigation.setSelectedItemId(R.id.navigation_profile);
            }
            Constants.latestTabIndex = PAGE_DISCOVERY;
        }
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_festival_dashboard;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        System.out.println("before requestCode:" + requestCode + " " + resultCode);

        // A confirmed place choice replaces the branch value with the stored selected branch and
        // switches back to discovery.
        if (requestCode == REQUEST_CODE_SELECT_PLACE && resultCode == Activity.RESULT_OK) {
            dashboardViewModel.setBranchModelValue(UserDefault.getInstance().getSelectedBranch());

            goToRoot();

            System.out.println("requestCode:" + requestCode + " " + resultCode);
        }

        // Any result for the wallet code, including a cancel, reselects wallet. That selection
        // still passes through the listener's login check.
        if (requestCode == REQUEST_CODE_WALLET) {
            navigation.setSelectedItemId(R.id.navigation_wallet);
        }
    }

    public void goToVenue() {
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
        onBackPressed();
    }

    private void setupViewPager() {

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(WebViewFestivalDiscoverWebViewFragment.newInstance());
        viewPagerAdapter.addFragment(CafeNotificationsFragment.newInstance());
        viewPagerAdapter.addFragment(WalletFragment.newInstance());
        viewPagerAdapter.addFragment(ProfileFragment.newInstance());

        vpDashboardViewPager.setAdapter(viewPagerAdapter);
        // A limit of 4 covers all four pages, so no page fragment's view is torn down when
        // switching tabs.
        vpDashboardViewPager.setOffscreenPageLimit(4);
    }


    @Override
    public void goToRoot() {
        // Selecting through the navigation bar instead of the pager keeps the highlighted tab and
        // the shown page in step, because the listener moves the pager.
        navigation.setSelectedItemId(R.id.navigation_discovery);

    }


    public void goToWallet() {
        navigation.setSelectedItemId(R.id.navigation_wallet);
    }

}
