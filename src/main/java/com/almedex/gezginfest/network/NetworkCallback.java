package com.almedex.gezginfest.network;

import com.almedex.gezginfest.network.model.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the app's requests. showLoading() runs when the callback is made (just
 * before enqueue) and hideLoading() when the answer or the failure arrives; a 2xx answer goes to
 * onSuccess, any other to onError with its error body read as a BaseResponse, and a request that
 * reached no server to onConnectionFail.
 */
public abstract class NetworkCallback<T> implements Callback<T> {

    public NetworkCallback() {
        showLoading();
    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onError(BaseResponse error, Response<T> response);

    public abstract void onConnectionFail();

    public abstract void showLoading();

    public abstract void hideLoading();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        hideLoading();
        if (response.isSuccessful()) {
            onSuccess(response);
        } else {
            onError(readError(response), response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        hideLoading();
        onConnectionFail();
    }

    private BaseResponse readError(Response<T> response) {
        BaseResponse error = null;
        if (response.errorBody() != null) {
            try {
                error = new Gson().fromJson(response.errorBody().charStream(), BaseResponse.class);
            } catch (JsonParseException e) {
                // not JSON: the error carries no message
            }
        }
        return error != null ? error : new BaseResponse();
    }
}
