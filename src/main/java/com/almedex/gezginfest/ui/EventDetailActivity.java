/*
 * Reads the event extra once in onCreate and fills the header, texts, place and up to two type
 * labels from it. Ticket rows are inflated only while ticket sale is active; tapping one selects
 * it, highlights it alone and reveals the order bar. A tap on that bar either sends a logged-out
 * user to MembershipDashboardActivity or orders the ticket with the stored token. During the order
 * a progress bar replaces the bar's contents, and afterwards a ModalDialog shows the reply's
 * message.
 */
package com.almedex.gezginfest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.EventModel;
import com.almedex.gezginfest.network.model.response.TicketModel;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.widget.InfoView;
import com.almedex.gezginfest.widget.TImageView;

import retrofit2.Response;

/**
 * An event (the EVENT extra): its details, a favourite kept for it, and its tickets. A chosen
 * ticket shows its total in the order bar, which orders it for the logged-in user.
 */
public class EventDetailActivity extends BaseActivity {

    public static final String EVENT = "EVENT";

    @BindView(R.id.ivEventBackground)
    TImageView ivEventBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.infoViewDetailActivity)
    InfoView infoViewDetailActivity;
    @BindView(R.id.tvEventDetailHeaderTitle)
    TextView tvEventDetailHeaderTitle;
    @BindView(R.id.tvEventDetailDateInfo)
    TextView tvEventDetailDateInfo;
    @BindView(R.id.tvEventDetailDoorsOpen)
    TextView tvEventDetailDoorsOpen;
    @BindView(R.id.tvEventDetailDescription)
    TextView tvEventDetailDescription;
    @BindView(R.id.tvEventDetailType)
    TextView tvEventDetailType;
    @BindView(R.id.tvEventDetailType2)
    TextView tvEventDetailType2;
    @BindView(R.id.flEventDetailYoutube)
    FrameLayout flEventDetailYoutube;
    @BindView(R.id.llTicketsContainer)
    LinearLayout llTicketsContainer;
    @BindView(R.id.eventTypeContainer)
    LinearLayout eventTypeContainer;
    @BindView(R.id.eventFavoriteButton)
    ImageView eventFavoriteButton;
    @BindView(R.id.tvEventDetailMoreBtn)
    TextView tvEventDetailMoreBtn;
    @BindView(R.id.openHourTitle)
    TextView openHourTitle;
    @BindView(R.id.ticketsTitle)
    TextView ticketsTitle;
    @BindView(R.id.orderTotal)
    TextView orderTotal;
    @BindView(R.id.orderDataContainer)
    ConstraintLayout orderDataContainer;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.orderContainer)
    ConstraintLayout orderContainer;
    @BindView(R.id.ticketSellNotActiveContainer)
    ConstraintLayout ticketSellNotActiveContainer;

    private EventModel event;
    /**
     * Null until a ticket row is tapped; while null, taps on the order bar do nothing.
     */
    private TicketModel selectedTicket;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen needs the extra; started without it, event is null and the next line throws.
        event = (EventModel) getIntent().getSerializableExtra(EVENT);

        collapsing.setTitle(event.title);
        tvEventDetailHeaderTitle.setText(event.title);
        tvEventDetailDateInfo.setText(event.date);
        tvEventDetailDoorsOpen.setText(event.doorsOpen);
        tvEventDetailDescription.setText(event.description);
        infoViewDetailActivity.setInfo("Mekan", event.place);
        // The button's selected state mirrors the stored flag, so it shows the state saved on an
        // earlier visit.
        eventFavoriteButton.setSelected(UserDefault.getInstance().isFavoriteEvent(event.id));

        // No types hides the whole container and one type hides the second label; from ["Rock",
        // "Live", "Jazz"] only the first two are shown.
        if (event.types == null || event.types.isEmpty()) {
            eventTypeContainer.setVisibility(View.GONE);
        } else {
            tvEventDetailType.setText(event.types.get(0));
            if (event.types.size() > 1) {
                tvEventDetailType2.setText(event.types.get(1));
            } else {
                tvEventDetailType2.setVisibility(View.GONE);
            }
        }

        // An inactive sale or a missing ticket list hides the title and shows the not-active
        // notice. An active sale with an empty list keeps the title and adds no rows.
        if (event.ticketSaleActive && event.tickets != null) {
            for (TicketModel ticket : event.tickets) {
                // Inflated against the container for its layout params but not attached, then
                // added below; item_ticket's root must be a TextView for the cast.
                TextView ticketView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_ticket, llTicketsContainer, false);
                // A ticket named VIP at 250 reads "VIP - 250 TL".
                ticketView.setText(ticket.name + " - " + ticket.price + " TL");
                ticketView.setOnClickListener(view -> selectTicket(ticket, view));
                llTicketsContainer.addView(ticketView);
            }
        } else {
            ticketsTitle.setVisibility(View.GONE);
            ticketSellNotActiveContainer.setVisibility(View.VISIBLE);
        }
    }

    private void selectTicket(TicketModel ticket, View ticketView) {
        selectedTicket = ticket;
        // Every row is reset first, so only the tapped row keeps the selected background.
        for (int i = 0; i < llTicketsContainer.getChildCount(); i++) {
            llTicketsContainer.getChildAt(i).setBackgroundResource(R.drawable.product_button_background);
        }
        ticketView.setBackgroundResource(R.drawable.button_background_selected);
        // The total is the single ticket's price, since one ticket is ordered: 250 gives "250 TL".
        orderTotal.setText(ticket.price + " TL");
        orderContainer.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tvEventDetailMoreBtn, R.id.tvEventDetailDescription})
    void onClickMoreInfo() {
        // Lifts the line limit. The more button is then hidden, while a later tap on the
        // description changes nothing.
        tvEventDetailDescription.setMaxLines(Integer.MAX_VALUE);
        tvEventDetailMoreBtn.setVisibility(View.GONE);
    }

    @OnClick(R.id.eventFavoriteButton)
    void favoriteAction() {
        // Each tap flips the stored flag: event 42 going from false to true writes true under
        // favorite_event_42.
        boolean favorite = !UserDefault.getInstance().isFavoriteEvent(event.id);
        UserDefault.getInstance().setFavoriteEvent(event.id, favorite);
        eventFavoriteButton.setSelected(favorite);
    }

    @OnClick(R.id.orderContainer)
    void onViewClicked() {
        // showLoading makes the progress bar visible when the callback is created, and hideLoading
        // hides it on the reply or failure. Taps during an order are therefore ignored, so the
        // ticket is not ordered twice.
        if (selectedTicket == null || progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        // Logged out: the membership screen opens and nothing is sent; the selected ticket stays,
        // so a later tap orders it.
        if (!UserDefault.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, MembershipDashboardActivity.class));
            return;
        }
        String token = UserDefault.getInstance().getToken();
        // Creating the NetworkCallback already calls showLoading, before enqueue starts the
        // request.
        ServiceBuilder.getEndpoints().orderTicket("Bearer " + token, event.id, selectedTicket.id).enqueue(new NetworkCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                showOrderResult(ModalDialog.ModalType.POSITIVE, R.string.success, response.body().message);
            }

            @Override
            public void onError(BaseResponse error, Response<BaseResponse> response) {
                // error.message is null when the error body was missing or not JSON, since
                // readError then returns an empty BaseResponse.
                showOrderResult(ModalDialog.ModalType.ERROR, R.string.error, error.message);
            }

            @Override
            public void onConnectionFail() {
            }

            @Override
            public void showLoading() {
                // INVISIBLE, unlike GONE, keeps the order data's space in the layout while the
                // progress bar shows.
                orderDataContainer.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideLoading() {
                progressBar.setVisibility(View.INVISIBLE);
                orderDataContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showOrderResult(ModalDialog.ModalType type, int title, String message) {
        ModalDialog modalDialog = new ModalDialog(this);
        modalDialog.show();
        modalDialog.setModalType(type)
                .setDescription(message)
                .setTitle(getResources().getString(title))
                .setYesButtonText(getResources().getString(R.string.modal_ok));
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
