/*
 * Gson shape of the balance reply; amount arrives as text.
 */
package com.almedex.gezginfest.network.model.response;

public class BalanceResponse {
    public String amount;
}
