/*
 * A ticket; its price is a whole number that the screens show followed by TL.
 */
package com.almedex.gezginfest.network.model.response;

import java.io.Serializable;

public class TicketModel implements Serializable {
    public int id;
    public String name;
    public int price;
}
