/*
 * Shows each CardModel as a single TextView: the add-card entry gets a fixed label and the others
 * show their own label. Selection lives only in the public selectedPos, which starts at
 * NO_POSITION so no card is highlighted. onBindViewHolder reads it on every bind, so code that
 * changes it must notify the adapter before the backgrounds update.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.response.CardModel;

import java.util.List;

/**
 * The saved cards and the trailing add-card tile. The item at selectedPos shows as selected.
 */
public class CardItemsListAdapter extends RecyclerView.Adapter<CardItemsListAdapter.CardViewHolder> {

    /**
     * Compared with the bound position. The add-card entry never shows as selected, even when it
     * sits at this index.
     */
    public int selectedPos = RecyclerView.NO_POSITION;

    private final List<CardModel> cards;
    private final Context context;

    public CardItemsListAdapter(List<CardModel> cards, Context context) {
        this.cards = cards;
        this.context = context;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of item_card must be a TextView, or this cast throws ClassCastException.
        return new CardViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        CardModel card = cards.get(position);
        holder.label.setText(card.isAddCard ? "+ Kart Ekle" : card.label);
        // With selectedPos 1, the card at position 1 gets the selected background and positions 0
        // and 2 get the plain one.
        holder.label.setBackgroundResource(position == selectedPos && !card.isAddCard
                ? R.drawable.button_background_selected : R.drawable.product_button_background);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        CardViewHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
