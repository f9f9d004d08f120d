/*
 * Top-up screen. It shows the current balance and a horizontal list of saved cards that always
 * ends with an add-card placeholder. The user picks an amount (15, 25 or 50, or a custom value)
 * and a card, and then sends a payment request. Cards and balance are fetched again on every
 * onResume. If the balance differs between two fetches, the screen closes. A payment answer that
 * carries base64 HTML opens PaymentVerifyActivity; otherwise a success dialog appears. The paying
 * flag allows only one payment request in flight at a time.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.request.PaymentRequest;
import com.almedex.gezginfest.network.model.response.BalanceResponse;
import com.almedex.gezginfest.network.model.response.CardModel;
import com.almedex.gezginfest.network.model.response.CardsResponse;
import com.almedex.gezginfest.network.model.response.PaymentResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.util.EqualSpacingItemDecoration;
import com.almedex.gezginfest.util.RecyclerItemClickListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCreditActivity extends BaseActivity {
    @BindView(R.id.currentCredit)
    TextView currentCredit;
    @BindView(R.id.latestDate)
    TextView latestDate;
    @BindView(R.id.creditCardsList)
    RecyclerView creditCardsList;
    @BindView(R.id.openScanner)
    ConstraintLayout openScanner;
    @BindView(R.id.addCreditTextView)
    TextView addCreditTextView;
    @BindView(R.id.priceTierOther)
    Button priceTierOther;
    @BindView(R.id.priceTier3)
    Button priceTier3;
    @BindView(R.id.priceTier2)
    Button priceTier2;
    @BindView(R.id.priceTier1)
    Button priceTier1;
    @BindView(R.id.carcIcon)
    ImageView carcIcon;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;

    /**
     * The adapter gets this same list instance, so the callbacks change it in place and then call
     * notify on the adapter.
     */
    List<CardModel> creditCards;
    CardItemsListAdapter adapter;

    /**
     * Stays null until a real card is tapped, and makePayment refuses to pay while it is null.
     */
    CardModel selectedCard;

    /**
     * Starts at 15, the same amount the priceTier1 button sets.
     */
    int selectedPrice = 15;

    boolean paying = false;

    /**
     * Last balance received. null means none has arrived yet, so the first response never closes
     * the screen.
     */
    private Float currentAmount = null;

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_credit;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before the adapter is built, because the adapter is handed this list.
        creditCards = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        creditCardsList.setLayoutManager(layoutManager);
        creditCardsList.addItemDecoration(new EqualSpacingItemDecoration(16, 0));

        adapter = new CardItemsListAdapter(creditCards, this);
        creditCardsList.setAdapter(adapter);

        creditCardsList.addOnItemTouchListener(new RecyclerItemClickListener(this, creditCardsList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int selectedPos) {
                // Tapping the placeholder opens the add-card screen and leaves selectedCard and
                // its highlight unchanged.
                if (!creditCards.get(selectedPos).isAddCard) {
                    // Redraws the previously selected row first so its highlight goes away, then
                    // redraws the new one; for example, moving from 0 to 2 refreshes row 0, sets
                    // selectedPos to 2 and refreshes row 2.
                    adapter.notifyItemChanged(adapter.selectedPos);
                    adapter.selectedPos = selectedPos;
                    adapter.notifyItemChanged(adapter.selectedPos);
                    selectedCard = creditCards.get(selectedPos);
                } else {
                    Intent intent = new Intent(AddCreditActivity.this, AddCreditCardActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        // onResume calls this again, so the list also refreshes after the user returns from the
        // add-card screen.
        requestCreditCards();
    }

    void requestCreditCards() {
        String token = UserDefault.getInstance().getToken();

        Call<CardsResponse> call = ServiceBuilder.getEndpoints().getCards("Bearer " + token);
        call.enqueue(new Callback<CardsResponse>() {
            @Override
            public void onResponse(Call<CardsResponse> call, Response<CardsResponse> response) {
                // A 200 replaces the whole list with the server's cards and then appends the
                // placeholder, so the placeholder is always the last item.
                if (response.code() == 200) {
                    creditCards.clear();
                    creditCards.addAll(response.body().cards);

                    // trailing item that opens the add-card screen
                    CardModel card = new CardModel();
                    card.isAddCard = true;
                    creditCards.add(card);

                    adapter.notifyDataSetChanged();
                } else {
                    // Any other status leaves only the placeholder, so the user can still add a
                    // card. A network failure leaves the list unchanged.
                    creditCards.clear();
                    CardModel card = new CardModel();
                    card.isAddCard = true;
                    creditCards.add(card);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<CardsResponse> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The time shown is the device clock at this resume, not a time sent by the server.
        latestDate.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.dd_MM_yyyy__HH_mm.getPattern(), Calendar.getInstance()));

        requestCreditData();

        requestCreditCards();
    }

    private void requestCreditData() {
        String token = UserDefault.getInstance().getToken();

        Call<BalanceResponse> call = ServiceBuilder.getEndpoints().getBalance("Bearer " + token);
        call.enqueue(new Callback<BalanceResponse>() {
            @Override
            public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                // Retrofit gives a null body for non-2xx answers, so those leave the shown balance
                // and currentAmount untouched.
                if (response.body() == null) return;

                currentCredit.setText(response.body().amount + " TL");

                // the balance changed since the last check: close the screen
                if (currentAmount != null) {
                    // The Float is unboxed and compared as a number with the parsed text; for
                    // example, a stored 40.0 and a new "55" differ, so the screen closes, while
                    // "40" matches 40.0 and the screen stays open.
                    if (currentAmount != Float.parseFloat(response.body().amount)) {
                        superOnBackPressed();
                    }
                }

                // Stored after the comparison so that the next fetch compares against this value.
                currentAmount = Float.parseFloat(response.body().amount);
            }

            @Override
            public void onFailure(Call<BalanceResponse> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @OnClick({R.id.backButton})
    public void onViewClicked() {
        // The on-screen back button takes the same path as the system back with an empty back
        // stack.
        onBackPressedEmptyBackStack();
    }

    @OnClick({R.id.priceTierOther, R.id.priceTier3, R.id.priceTier2, R.id.priceTier1})
    public void onViewClicked(View view) {
        // Each tier sets selectedPrice, updates the action label and highlights only its own
        // button.
        switch (view.getId()) {
            case R.id.priceTierOther: {
                // Nothing changes until OK is pressed in the dialog; then the entered text is
                // parsed as an int, so "30" gives the label "Yükleme Yap - 30 TL" and the Other
                // button shows "30 TL".
                final CreditInputDialog inputDialog = new CreditInputDialog(this);
                inputDialog.show();
                inputDialog.focus();
                inputDialog.setClickListener(new CreditInputDialog.ClickListener() {
                    @Override
                    public void okeyClicked(String amount) {
                        selectedPrice = Integer.parseInt(amount);

                        addCreditTextView.setText("Yükleme Yap - " + selectedPrice + " TL");
                        priceTierOther.setBackgroundResource(R.drawable.button_background_selected);
                        priceTier1.setBackgroundResource(R.drawable.product_button_background);
                        priceTier2.setBackgroundResource(R.drawable.product_button_background);
                        priceTier3.setBackgroundResource(R.drawable.product_button_background);
                        priceTierOther.setText(selectedPrice + " TL");
                    }
                });
            }
            break;
            case R.id.priceTier3:
                selectedPrice = 50;
                addCreditTextView.setText("Yükleme Yap - " + selectedPrice + " TL");
                priceTierOther.setBackgroundResource(R.drawable.product_button_background);
                priceTier1.setBackgroundResource(R.drawable.product_button_background);
                priceTier2.setBackgroundResource(R.drawable.product_button_background);
                priceTier3.setBackgroundResource(R.drawable.button_background_selected);
                break;
            case R.id.priceTier2:
                selectedPrice = 25;
                addCreditTextView.setText("Yükleme Yap - " + selectedPrice + " TL");
                priceTierOther.setBackgroundResource(R.drawable.product_button_background);
                priceTier1.setBackgroundResource(R.drawable.product_button_background);
                priceTier2.setBackgroundResource(R.drawable.button_background_selected);
                priceTier3.setBackgroundResource(R.drawable.product_button_background);
                break;
            case R.id.priceTier1:
                selectedPrice = 15;
                addCreditTextView.setText("Yükleme Yap - " + selectedPrice + " TL");
                priceTierOther.setBackgroundResource(R.drawable.product_button_background);
                priceTier1.setBackgroundResource(R.drawable.button_background_selected);
                priceTier2.setBackgroundResource(R.drawable.product_button_background);
                priceTier3.setBackgroundResource(R.drawable.product_button_background);
                break;
        }
    }

    @OnClick(R.id.openScanner)
    public void makePayment() {
        // The placeholder can never become selectedCard because onItemClick skips it, so this
        // catches both no saved cards and no card tapped yet.
        if (selectedCard == null) {
            ModalDialog modal = new ModalDialog(this);
            modal.show();
            modal.setModalType(ModalDialog.ModalType.ERROR)
                    .setDescription("Lütfen bir kredi kartı seçiniz ya da ekleyiniz")
                    .setTitle("Hata")
                    .setYesButtonText("Tamam");
            return;
        }

        // Checked after the card check so the missing-card dialog still appears; a second tap
        // while a request is running is ignored.
        if (paying) return;
        paying = true;

        // Icon and label are swapped for the spinner until either callback restores them.
        carcIcon.setVisibility(View.INVISIBLE);
        addCreditTextView.setVisibility(View.INVISIBLE);
        progressBar2.setVisibility(View.VISIBLE);

        PaymentRequest request = new PaymentRequest();
        request.amount = selectedPrice;
        request.card_token = selectedCard.token;

        // branch_id is sent only when ClientType is 1.
        if (Constants.ClientType == 1)
            request.branch_id = UserDefault.getInstance().getSelectedBranch().id;

        String token = UserDefault.getInstance().getToken();
        Call<PaymentResponse> call = ServiceBuilder.getEndpoints().payment("Bearer " + token, request);
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                System.out.println("response code:" + response.code());
                if (response.code() == 200) {
                    if (response.body().html != null) {
                        // A 200 with html means the payment needs a verification page: the base64
                        // text is decoded to bytes, read as UTF-8 and passed under the "htmlData"
                        // extra.
                        byte[] data = Base64.decode(response.body().html, Base64.DEFAULT);

                        try {
                            // The charset-name constructor declares UnsupportedEncodingException,
                            // but every Java platform supports UTF-8.
                            String decodedHtml = new String(data, "UTF-8");

                            Intent intent = new Intent(AddCreditActivity.this, PaymentVerifyActivity.class);
                            intent.putExtra("htmlData", decodedHtml);
                            startActivity(intent);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }


                    } else {
                        ModalDialog modal = new ModalDialog(AddCreditActivity.this);
                        modal.show();
                        modal.setModalType(ModalDialog.ModalType.POSITIVE)
                                .setDescription(response.body().message)
                                .setTitle("Başarılı")
                                .setYesButtonText("Tamam")
                                .setClickListener(new ModalDialog.ClickListener() {
                                    @Override
                                    public void okeyClicked() {
                                        finish();
                                    }
                                });

                        // The refetch compares with the stored balance; if it changed, the screen
                        // closes through the same path as back.
                        requestCreditData();
                    }
                } else {
                    ModalDialog modal = new ModalDialog(AddCreditActivity.this);
                    modal.show();
                    modal.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription("Ödeme sırasında bir hata oluştu.Lütfen kasa ile iletişime geçin")
                            .setTitle("Hata")
                            .setYesButtonText("Tamam");
                }

                // Runs after every branch of onResponse, including the one that launched
                // verification, so the button is usable again once this callback ends.
                carcIcon.setVisibility(View.VISIBLE);
                addCreditTextView.setVisibility(View.VISIBLE);
                progressBar2.setVisibility(View.INVISIBLE);

                paying = false;
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // No answer came, so the outcome is unknown: the same error as a failed payment.
                ModalDialog modal = new ModalDialog(AddCreditActivity.this);
                modal.show();
                modal.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription("Ödeme sırasında bir hata oluştu.Lütfen kasa ile iletişime geçin")
                        .setTitle("Hata")
                        .setYesButtonText("Tamam");
                carcIcon.setVisibility(View.VISIBLE);
                addCreditTextView.setVisibility(View.VISIBLE);
                progressBar2.setVisibility(View.INVISIBLE);

                paying = false;
            }
        });
    }
}
