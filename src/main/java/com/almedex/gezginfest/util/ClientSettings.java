package com.almedex.gezginfest.util;

import com.almedex.gezginfest.network.model.response.ClientModel;

/**
 * The client that the splash screen loaded, for the screens after it.
 */
public class ClientSettings {

    private static final ClientSettings instance = new ClientSettings();

    private ClientModel client;

    public static ClientSettings getInstance() {
        return instance;
    }

    public ClientModel getClient() {
        return client;
    }

    public void setClient(ClientModel client) {
        this.client = client;
    }
}
