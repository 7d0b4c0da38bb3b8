/*
 * Declares the HTTP endpoints that ApiClient.getService() turns into a Retrofit proxy, each method
 * mapping to one POST whose relative path is joined to the base URL. All calls but finalizeOrder
 * are form-encoded, carry appVersion and the user's email, and send each @Field as one name=value
 * pair. finalizeOrder sends an Order as the request body instead. Each method returns an unstarted
 * Call, which the caller runs with execute() or enqueue(), and Gson reads the reply into the named
 * response type.
 */
package app.api;

import app.model.request.Order;
import app.model.response.BaseResponse;
import app.model.response.OrderCountResponse;
import app.model.response.OrdersResponse;
import app.model.response.PointsResponse;
import app.model.response.RequestsResponse;
import app.model.response.UserResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded
    @POST("userLogin")
    Call<UserResponse> login(
            @Field("appVersion") String appVersion,
            @Field("email") String email,
            @Field("password") String password
    );

    @FormUrlEncoded
    @POST("userSignUp")
    Call<BaseResponse> signUp(
            @Field("appVersion") String appVersion,
            @Field("email") String email,
            @Field("firstName") String firstName,
            @Field("lastName") String lastName,
            @Field("password") String password,
            @Field("referralCode") String referralCode,
            @Field("imei") String imei
    );

    @FormUrlEncoded
    @POST("userOrderStats")
    Call<OrderCountResponse> getOrderStats(
            @Field("appVersion") String appVersion,
            @Field("email") String email
    );

    @FormUrlEncoded
    @POST("getUserPoints")
    Call<PointsResponse> getPoints(
            @Field("appVersion") String appVersion,
            @Field("email") String email
    );

    /**
     * points is a long, so it is sent as decimal text, e.g. 250 becomes points=250.
     */
    @FormUrlEncoded
    @POST("addNewWithdraw")
    Call<BaseResponse> withdrawPoints(
            @Field("appVersion") String appVersion,
            @Field("email") String email,
            @Field("points") long points
    );

    @FormUrlEncoded
    @POST("getUserWithdrawRequest")
    Call<RequestsResponse> getWithdrawRequests(
            @Field("appVersion") String appVersion,
            @Field("email") String email
    );

    @FormUrlEncoded
    @POST("getUserOrders")
    Call<OrdersResponse> getOrders(
            @Field("appVersion") String appVersion,
            @Field("email") String email
    );

    @POST("addNewOrder")
    Call<BaseResponse> finalizeOrder(
            @Body Order order
    );
}
