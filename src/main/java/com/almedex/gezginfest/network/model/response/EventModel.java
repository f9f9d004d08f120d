/*
 * An event with its tickets; it is Serializable, as TicketModel is too, so EventDetailActivity
 * receives it whole as an intent extra.
 */
package com.almedex.gezginfest.network.model.response;

import java.io.Serializable;
import java.util.List;

public class EventModel implements Serializable {
    public int id;
    public String title;
    public String date;
    public String doorsOpen;
    public String description;
    public String place;
    public List<String> types;
    public boolean ticketSaleActive;
    public List<TicketModel> tickets;
}
