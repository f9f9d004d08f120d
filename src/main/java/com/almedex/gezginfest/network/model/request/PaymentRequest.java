package com.almedex.gezginfest.network.model.request;

public class PaymentRequest {
    public int amount;
    public String card_token;
    /**
     * Left null, and so not sent, unless a place is selected (client type 1).
     */
    public Integer branch_id;
}
