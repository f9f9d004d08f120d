/*
 * A place with its contact data, map coordinates and events; UserDefault stores it as JSON.
 */
package com.almedex.gezginfest.network.model.response;

import java.util.List;

public class BranchModel {
    public int id;
    public String name;
    public String address;
    public String webSite;
    public String phone;
    public double latitude;
    public double longitude;
    public List<EventModel> events;
}
