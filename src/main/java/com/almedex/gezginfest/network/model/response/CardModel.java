package com.almedex.gezginfest.network.model.response;

public class CardModel {
    public String token;
    /**
     * What the card list shows, e.g. "Ayşe Yılmaz **** 4242".
     */
    public String label;
    /**
     * Set on the list's trailing item that opens the add-card screen; never sent by the backend.
     */
    public transient boolean isAddCard;
}
