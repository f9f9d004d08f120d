/*
 * Reply of getClient, with the client under the key client.
 */
package com.almedex.gezginfest.network.model.response;

public class ClientResponse {
    public ClientModel client;
}
