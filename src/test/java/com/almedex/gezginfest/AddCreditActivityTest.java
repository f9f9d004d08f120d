/*
 * Drives AddCreditActivity against the test backend, whose user starts with a balance of 100 TL
 * and a list showing one card and the add-card tile. The tests pay with a chosen card and amount,
 * check the errors for a missing card, a refused payment and an unreachable backend, follow a 3-D
 * Secure payment through PaymentVerifyActivity, and add a card through AddCreditCardActivity. Each
 * test calls open() first.
 */
package com.almedex.gezginfest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.almedex.gezginfest.ui.wallet.AddCreditActivity;
import com.almedex.gezginfest.ui.wallet.AddCreditCardActivity;
import com.almedex.gezginfest.ui.wallet.CardItemsListAdapter;
import com.almedex.gezginfest.ui.wallet.PaymentVerifyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddCreditActivityTest extends AppTestCase {

    private ActivityController<AddCreditActivity> controller;
    private AddCreditActivity screen;

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private RecyclerView cards() {
        return screen.findViewById(R.id.creditCardsList);
    }

    /**
     * setup() runs the activity through create, start and resume. The balance and the two list
     * children arrive over the network, hence the wait.
     */
    private void open() throws IOException {
        logIn();
        controller = Robolectric.buildActivity(AddCreditActivity.class).setup();
        screen = controller.get();
        waitUntil(() -> text(R.id.currentCredit).equals("100 TL") && cards().getChildCount() == 2);
    }

    /**
     * A down and an up at the same spot and time form a single tap for RecyclerItemClickListener,
     * which reports it on the up event as a click on that item.
     */
    private void tapCard(int position) {
        View item = cards().getChildAt(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        cards().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        cards().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aChosenCardAndAmountArePaidAndTheChangedBalanceClosesTheScreen() throws Exception {
        open();
        // The last date shown has a two-digit day and month, a four-digit year and a 24-hour time.
        assertTrue(text(R.id.latestDate).matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"));
        tapCard(0);
        // A fixed tier sets the amount on the pay button. The custom tier then opens a dialog, and
        // the amount entered there replaces it and is also written onto the tier.
        click(screen.findViewById(R.id.priceTier3));
        assertEquals("Yükleme Yap - 50 TL", text(R.id.addCreditTextView));
        click(screen.findViewById(R.id.priceTierOther));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etCreditInputAmount)).setText("30");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCreditInputOk));
        assertEquals("Yükleme Yap - 30 TL", text(R.id.addCreditTextView));
        assertEquals("30 TL", text(R.id.priceTierOther));

        // Kept so that dialogTexts waits for a dialog newer than the amount dialog.
        Dialog amountDialog = ShadowDialog.getLatestDialog();
        click(screen.findViewById(R.id.openScanner));
        // openScanner is clicked to pay. After success the screen closes and the balance reads 100
        // + 30 = 130.
        assertTrue(dialogTexts(amountDialog).contains("30 TL yüklendi"));
        waitUntil(screen::isFinishing);
        assertEquals("130 TL", text(R.id.currentCredit));
    }

    @Test
    public void withoutACardWithARefusedOneOrWithNoAnswerThePaymentShowsAnError() throws Exception {
        open();
        // Paying with no card selected is stopped with an error.
        click(screen.findViewById(R.id.openScanner));
        assertTrue(dialogTexts(null).contains("Lütfen bir kredi kartı seçiniz"));

        Dialog noCard = ShadowDialog.getLatestDialog();
        tapCard(0);
        // With the user's cards removed, the backend refuses the payment; the pay button comes
        // back and the balance stays at 100.
        backend.data.users.get(0).cards.clear();
        click(screen.findViewById(R.id.openScanner));
        assertTrue(dialogTexts(noCard).contains("Ödeme sırasında bir hata oluştu"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.addCreditTextView).getVisibility());
        assertEquals(100, backend.data.users.get(0).balance);

        Dialog refused = ShadowDialog.getLatestDialog();
        // With the backend stopped, the request gets no answer and the same error appears.
        backend.stop();
        click(screen.findViewById(R.id.openScanner));
        assertTrue(dialogTexts(refused).contains("Ödeme sırasında bir hata oluştu"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.addCreditTextView).getVisibility());
    }

    @Test
    public void aThreeDCardShowsTheDecodedPageAndTheVerifiedPaymentClosesTheScreen() throws Exception {
        // Marking the first card for 3-D Secure makes the payment answer with a verification page
        // instead of a charge.
        backend.data.users.get(0).cards.get(0).secure3d = true;
        open();
        tapCard(0);
        click(screen.findViewById(R.id.openScanner));
        // nextStarted waits, because the start follows the network answer.
        Intent verify = nextStarted(screen);
        assertEquals(PaymentVerifyActivity.class.getName(), verify.getComponent().getClassName());
        String html = verify.getStringExtra("htmlData");
        assertTrue(html.contains("3-D Secure"));
        WebView page = start(PaymentVerifyActivity.class, verify).findViewById(R.id.wvPaymentVerify);
        // The page is loaded exactly as received, and the balance has not changed yet.
        assertEquals(html, shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertEquals(100, backend.data.users.get(0).balance);

        // Posting to the page's form action acts as the bank's verification. The pause and resume
        // that follow mimic returning from the page, and the balance change from 100 to 115 closes
        // the screen.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        assertTrue(action.find());
        HttpURLConnection form = (HttpURLConnection) new URL(action.group(1)).openConnection();
        form.setRequestMethod("POST");
        assertEquals(200, form.getResponseCode());
        controller.pause().resume();
        waitUntil(screen::isFinishing);
        assertEquals(115, backend.data.users.get(0).balance);
    }

    @Test
    public void theAddCardTileOpensTheFormWhoseCardIsListedOnReturnWithTheChosenCardStillHighlighted() throws Exception {
        open();
        // Card 0 is selected first; tapping position 1, the add-card tile, opens the form instead
        // of changing the selection.
        tapCard(0);
        tapCard(1);
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddCreditCardActivity.class.getName(), form.getComponent().getClassName());
        AddCreditCardActivity addCard = start(AddCreditCardActivity.class, form);
        ((EditText) addCard.findViewById(R.id.etAddCreditCardHolder)).setText("Ayşe Yılmaz");
        ((EditText) addCard.findViewById(R.id.etAddCreditCardNumber)).setText("4111 1111 1111 1111");
        ((EditText) addCard.findViewById(R.id.etAddCreditCardExpiry)).setText("12/29");
        ((EditText) addCard.findViewById(R.id.etAddCreditCardCvc)).setText("123");
        click(addCard.findViewById(R.id.btnAddCreditCardSave));
        waitUntil(addCard::isFinishing);

        // Returning to the screen reloads the list: three items, with the new card second, shown
        // as its holder and last four digits, and the earlier selection still at 0.
        controller.pause().resume();
        waitUntil(() -> cards().getAdapter().getItemCount() == 3
                && ((TextView) cards().getChildAt(1)).getText().toString().equals("Ayşe Yılmaz **** 1111"));
        assertEquals(0, ((CardItemsListAdapter) cards().getAdapter()).selectedPos);
    }
}
