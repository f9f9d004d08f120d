/*
 * Reply of getCards: the user's saved cards, filled by Gson.
 */
package com.almedex.gezginfest.network.model.response;

import java.util.List;

public class CardsResponse {
    public List<CardModel> cards;
}
