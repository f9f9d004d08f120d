package com.almedex.gezginfest.network.model.response;

import java.util.List;

public class ClientModel {
    public int id;
    public String name;
    /**
     * The client's web page, shown on the festival home's discover page.
     */
    public String webUrl;
    public List<BranchModel> branches;
}
