/*
 * Retrofit interface in which each method declares one backend request; ServiceBuilder creates its
 * implementation, and callers enqueue the returned Call with a NetworkCallback. Path values come
 * from the configured client and branch ids. @FormUrlEncoded methods send their @Field arguments
 * as a form body, and the Gson converter reads replies into the response models.
 */
package com.almedex.gezginfest.network;

import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.PaymentRequest;
import com.almedex.gezginfest.network.model.response.BalanceResponse;
import com.almedex.gezginfest.network.model.response.BranchDetailResponse;
import com.almedex.gezginfest.network.model.response.CardsResponse;
import com.almedex.gezginfest.network.model.response.ClientResponse;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.network.model.response.PaymentResponse;
import com.almedex.gezginfest.network.model.response.VersionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The backend's API. Calls of a logged-in user carry "Bearer " + token in Authorization.
 */
public interface Endpoints {

    @GET("clients/{clientId}/version")
    Call<VersionResponse> getVersion(@Path("clientId") int clientId);

    @GET("clients/{clientId}")
    Call<ClientResponse> getClient(@Path("clientId") int clientId);

    /**
     * Both home screens call this, with the stored or configured branch id.
     */
    @GET("clients/{clientId}/branches/{branchId}")
    Call<BranchDetailResponse> getBranchDetail(@Path("clientId") int clientId, @Path("branchId") int branchId);

    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> loginWithPhoneNumberPassword(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("login/facebook")
    Call<LoginResponse> checkFacebookUser(@Field("fb_token") String fbToken);

    @FormUrlEncoded
    @POST("register")
    Call<LoginResponse> register(@Field("name") String name, @Field("password") String password,
                                 @Field("phone") String phone, @Field("email") String email,
                                 @Field("fb_token") String fbToken);

    @FormUrlEncoded
    @POST("password-help")
    Call<BaseResponse> passwordHelp(@Field("phone") String phone, @Field("email") String email);

    @FormUrlEncoded
    @POST("sms/send")
    Call<BaseResponse> sendVerificationSms(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("sms/verify")
    Call<BaseResponse> verifyCode(@Field("code") String code);

    @GET("cards")
    Call<CardsResponse> getCards(@Header("Authorization") String authorization);

    /**
     * All four card values are sent as form text; an empty string is sent as an empty field, while
     * null leaves the field out.
     */
    @FormUrlEncoded
    @POST("cards")
    Call<BaseResponse> addCard(@Header("Authorization") String authorization, @Field("holder") String holder,
                               @Field("number") String number, @Field("expiry") String expiry,
                               @Field("cvc") String cvc);

    @GET("balance")
    Call<BalanceResponse> getBalance(@Header("Authorization") String authorization);

    /**
     * Not form-encoded: Gson writes the request as JSON with its field names as keys, such as
     * card_token and branch_id.
     */
    @POST("payment")
    Call<PaymentResponse> payment(@Header("Authorization") String authorization, @Body PaymentRequest request);

    /**
     * Both ids are sent as decimal form text; EventDetailActivity calls this with the event and
     * its selected ticket.
     */
    @FormUrlEncoded
    @POST("orders")
    Call<BaseResponse> orderTicket(@Header("Authorization") String authorization, @Field("event_id") int eventId,
                                   @Field("ticket_id") int ticketId);
}
