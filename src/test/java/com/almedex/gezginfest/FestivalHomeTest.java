/*
 * Drives the festival home activity under Robolectric against the test backend, checking how its
 * bottom navigation, view pager and activity results move between the discovery, wallet and
 * profile pages. Tabs that need an account send a logged-out user to the membership screen. They
 * also leave the wanted page in the static Constants.latestTabIndex, which the next created home
 * reads, so these checks depend on the order of logIn and start. The discovery web view and the
 * branch held by DashboardViewModel are filled by network answers, which is why waitUntil polls
 * their values.
 */
package com.almedex.gezginfest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.response.BranchModel;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.ui.ViewPagerAdapter;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.wallet.AddCreditActivity;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.Constants;

import org.junit.Test;

public class FestivalHomeTest extends AppTestCase {

    private WebviewFestivalHomepageActivity home;

    /**
     * Looked up on the current home at each call, because the tests replace home with a freshly
     * started activity.
     */
    private BottomNavigationView navigation() {
        return home.findViewById(R.id.navigation);
    }

    /**
     * Index of the page the dashboard pager shows, compared with the PAGE_ constants of the
     * activity.
     */
    private int page() {
        return ((ViewPager) home.findViewById(R.id.vpDashboardViewPager)).getCurrentItem();
    }

    @Test
    public void walletNeedsLoginAndTheTabIsReselectedOnTheNextCreation() throws Exception {
        home = start(WebviewFestivalHomepageActivity.class, new Intent());
        DashboardViewModel viewModel = ViewModelProviders.of(home).get(DashboardViewModel.class);
        // The branch detail arrives through an asynchronous request, so the view model is polled
        // until it is set before the branch name is read.
        waitUntil(() -> viewModel.getBranchDetailModel().getValue() != null);
        assertEquals("Gezgin Fest Kadıköy", viewModel.getBranchModel().getValue().name);

        // Logged out, choosing the wallet starts the membership screen instead. The selected tab
        // stays on discovery, and the wanted page is remembered in Constants.latestTabIndex.
        navigation().setSelectedItemId(R.id.navigation_wallet);
        assertEquals(MembershipDashboardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.id.navigation_discovery, navigation().getSelectedItemId());
        assertEquals(WebviewFestivalHomepageActivity.PAGE_WALLET, Constants.latestTabIndex);

        // After login, the next creation finds PAGE_WALLET in the static field and selects that
        // tab and page. It then resets the field to PAGE_DISCOVERY, and no membership screen is
        // started this time.
        logIn();
        home = start(WebviewFestivalHomepageActivity.class, new Intent());
        assertEquals(R.id.navigation_wallet, navigation().getSelectedItemId());
        assertEquals(WebviewFestivalHomepageActivity.PAGE_WALLET, page());
        assertEquals(WebviewFestivalHomepageActivity.PAGE_DISCOVERY, Constants.latestTabIndex);
        assertNull(shadowOf(home).getNextStartedActivity());

        // Add credit starts the top-up for a result under REQUEST_CODE_WALLET, the code that
        // onActivityResult maps back to the wallet page.
        click(home.findViewById(R.id.btnWalletFragmentAddCredit));
        Intent topUp = shadowOf(home).getNextStartedActivity();
        assertEquals(AddCreditActivity.class.getName(), topUp.getComponent().getClassName());
        assertEquals(WebviewFestivalHomepageActivity.REQUEST_CODE_WALLET, shadowOf(home).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void profileNeedsLoginToo() {
        home = start(WebviewFestivalHomepageActivity.class, new Intent());
        // Profile behaves like the wallet: the membership screen starts, PAGE_PROFILE is
        // remembered and the pager stays on discovery.
        navigation().setSelectedItemId(R.id.navigation_profile);
        assertEquals(MembershipDashboardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(WebviewFestivalHomepageActivity.PAGE_PROFILE, Constants.latestTabIndex);
        assertEquals(WebviewFestivalHomepageActivity.PAGE_DISCOVERY, page());
    }

    @Test
    public void theDiscoverPageGetsTheWebTokenAndResultsSelectThePlaceOrTheWallet() throws Exception {
        logIn();
        // Client 1 is fetched synchronously and stored before the home starts, since the discovery
        // page builds its address from that client's webUrl.
        ClientSettings.getInstance().setClient(ServiceBuilder.getEndpoints().getClient(1).execute().body().client);
        home = start(WebviewFestivalHomepageActivity.class, new Intent());
        // Item 0 of the pager adapter is the discovery fragment, whose view is the WebView itself.
        WebView discover = (WebView) ((ViewPagerAdapter) ((ViewPager) home.findViewById(R.id.vpDashboardViewPager)).getAdapter()).getItem(0).getView();
        // The backend gives webUrl as baseUrl plus "clients/1/page", and the activity appends the
        // web token saved at login as the webToken query parameter.
        assertEquals(backend.baseUrl() + "clients/1/page?webToken=" + UserDefault.getInstance().getWebToken(),
                shadowOf(discover).getLastLoadedUrl());
        DashboardViewModel viewModel = ViewModelProviders.of(home).get(DashboardViewModel.class);
        waitUntil(() -> viewModel.getBranchModel().getValue() != null);

        // The wallet request code selects the wallet page even for RESULT_CANCELED and null data.
        home.onActivityResult(WebviewFestivalHomepageActivity.REQUEST_CODE_WALLET, Activity.RESULT_CANCELED, null);
        assertEquals(WebviewFestivalHomepageActivity.PAGE_WALLET, page());

        // A place result reads the branch saved in UserDefault rather than the intent, so the
        // branch with id 2 is stored first. It must then reach the view model, with the pager back
        // on discovery.
        BranchModel place = new BranchModel();
        place.id = 2;
        UserDefault.getInstance().setSelectedBranch(place);
        home.onActivityResult(WebviewFestivalHomepageActivity.REQUEST_CODE_SELECT_PLACE, Activity.RESULT_OK, null);
        assertEquals(2, viewModel.getBranchModel().getValue().id);
        assertEquals(WebviewFestivalHomepageActivity.PAGE_DISCOVERY, page());
    }

    @Test
    public void backLeavesOnce() {
        home = start(WebviewFestivalHomepageActivity.class, new Intent());
        // A single back press is enough to finish the home activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
