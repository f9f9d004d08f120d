/*
 * Tests the path from place selection to an event, the event page's details, favourite and ticket
 * order, the order refusals, place selection for a result and the venue page's outside links, all
 * against the test backend. The backend's user starts with 100 TL. Events come from branch 1 of
 * client 1, where the first event is on sale and the second is not.
 */
package com.almedex.gezginfest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.EventDetailActivity;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.Constants;

import org.junit.Test;

import java.io.IOException;

public class EventAndVenueTest extends AppTestCase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent eventIntent(int index) throws IOException {
        // Fetches branch 1 of client 1 directly and passes one of its events as the EVENT extra,
        // so EventDetailActivity opens without the screens before it.
        return new Intent().putExtra(EventDetailActivity.EVENT,
                ServiceBuilder.getEndpoints().getBranchDetail(1, 1).execute().body().branchModel.events.get(index));
    }

    @Test
    public void anEventOfTheSelectedPlaceIsShownAndItsTicketOrdered() throws Exception {
        // Place selection, with the client loaded as the splash screen would have stored it.
        Constants.ClientType = 1;
        ClientSettings.getInstance().setClient(ServiceBuilder.getEndpoints().getClient(1).execute().body().client);
        PlaceSelectionActivity places = start(PlaceSelectionActivity.class, new Intent());
        ((ListView) places.findViewById(R.id.lvPlaceSelection)).performItemClick(null, 0, 0);
        assertEquals(1, UserDefault.getInstance().getSelectedBranch().id);
        DashboardActivity dashboard = start(DashboardActivity.class, shadowOf(places).getNextStartedActivity());
        ListView events = dashboard.findViewById(R.id.lvDashboardEvents);
        // The event list's adapter is set once the branch answer arrives.
        waitUntil(() -> events.getAdapter() != null);
        events.performItemClick(null, 0, 0);

        // The user logs in before the detail opens, so the later order is charged to that user.
        logIn();
        EventDetailActivity detail = start(EventDetailActivity.class, shadowOf(dashboard).getNextStartedActivity());
        assertEquals("Açılış Konseri", text(detail, R.id.tvEventDetailHeaderTitle));
        // The more button lifts the description's line limit.
        click(detail.findViewById(R.id.tvEventDetailMoreBtn));
        assertEquals(Integer.MAX_VALUE, ((TextView) detail.findViewById(R.id.tvEventDetailDescription)).getMaxLines());
        // The favourite button toggles both its selected state and event 11's stored favourite
        // flag.
        click(detail.findViewById(R.id.eventFavoriteButton));
        assertTrue(detail.findViewById(R.id.eventFavoriteButton).isSelected());
        assertTrue(UserDefault.getInstance().isFavoriteEvent(11));
        click(detail.findViewById(R.id.eventFavoriteButton));
        assertFalse(UserDefault.getInstance().isFavoriteEvent(11));

        // The first ticket costs 40 TL, and ordering it leaves 100 - 40 = 60 on the balance.
        click(((ViewGroup) detail.findViewById(R.id.llTicketsContainer)).getChildAt(0));
        assertEquals("40 TL", text(detail, R.id.orderTotal));
        click(detail.findViewById(R.id.orderContainer));
        assertTrue(dialogTexts(null).contains("Biletiniz alındı: Genel Giriş"));
        assertEquals(60, backend.data.users.get(0).balance);
        click(detail.findViewById(R.id.ivEventDetailBack));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void saleOffLoggedOutAndLowBalanceOrdersAreRefused() throws Exception {
        // A sale-off event shows its notice and no ticket rows.
        EventDetailActivity saleOff = start(EventDetailActivity.class, eventIntent(1));
        assertEquals(View.VISIBLE, saleOff.findViewById(R.id.ticketSellNotActiveContainer).getVisibility());
        assertEquals(0, ((ViewGroup) saleOff.findViewById(R.id.llTicketsContainer)).getChildCount());

        EventDetailActivity detail = start(EventDetailActivity.class, eventIntent(0));
        click(((ViewGroup) detail.findViewById(R.id.llTicketsContainer)).getChildAt(1));
        // Ordering while logged out opens the membership screen.
        click(detail.findViewById(R.id.orderContainer));
        assertEquals(MembershipDashboardActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        logIn();
        // Once logged in, the order for the second ticket is refused with the low-balance message,
        // and nothing is charged.
        click(detail.findViewById(R.id.orderContainer));
        assertTrue(dialogTexts(null).contains("Yetersiz bakiye"));
        assertEquals(100, backend.data.users.get(0).balance);
    }

    @Test
    public void aPlaceSelectedForAResultEndsWithOk() throws Exception {
        ClientSettings.getInstance().setClient(ServiceBuilder.getEndpoints().getClient(1).execute().body().client);
        PlaceSelectionActivity places = start(PlaceSelectionActivity.class, new Intent());
        // A calling activity makes the screen act as started for a result, so choosing the second
        // place stores branch 2, sets RESULT_OK and finishes.
        shadowOf(places).setCallingActivity(new ComponentName(places, DashboardActivity.class));
        ((ListView) places.findViewById(R.id.lvPlaceSelection)).performItemClick(null, 1, 1);
        assertEquals(2, UserDefault.getInstance().getSelectedBranch().id);
        assertEquals(Activity.RESULT_OK, shadowOf(places).getResultCode());
        assertTrue(places.isFinishing());
    }

    @Test
    public void theVenuePageShowsTheAddressAndOpensTheOutsideApps() {
        // Cafe home; the venue's address arrives over the network.
        Constants.ClientType = 2;
        CafeHomepageActivity cafe = start(CafeHomepageActivity.class, new Intent());
        waitUntil(() -> text(cafe, R.id.tvVenueFragmentAddress).startsWith("Caferağa"));

        // Each tile starts an outside app: the address and the map as geo views, the website as a
        // view of its address, and help as a dial of the venue's phone number.
        click(cafe.findViewById(R.id.cvVenueFragmentAddressContainer));
        Intent address = shadowOf(cafe).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, address.getAction());
        assertTrue(address.getDataString().startsWith("geo:0,0?q=Cafera"));
        click(cafe.findViewById(R.id.mapContainer));
        assertTrue(shadowOf(cafe).getNextStartedActivity().getDataString().startsWith("geo:40.9877,29.0254"));
        click(cafe.findViewById(R.id.webContainer));
        assertEquals("https://fest.example.com/kadikoy", shadowOf(cafe).getNextStartedActivity().getDataString());
        click(cafe.findViewById(R.id.helpContainer));
        Intent help = shadowOf(cafe).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, help.getAction());
        assertEquals("tel:+902161234567", help.getDataString());
    }
}
