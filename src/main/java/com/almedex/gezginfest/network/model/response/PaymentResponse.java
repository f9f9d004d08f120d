package com.almedex.gezginfest.network.model.response;

public class PaymentResponse {
    /**
     * Base64 of the 3-D verification page, or null when the payment needs none.
     */
    public String html;
    public String message;
}
