package app.api;

import app.model.request.Order;
import app.model.response.BaseResponse;
import app.model.response.OrderCountResponse;
import app.model.response.OrdersResponse;
import app.model.response.PointsResponse;
import app.model.response.RequestsResponse;
import app.model.response.UserResponse;

import f.b_2;
import f.b.a_2;
import f.b.c_2;
import f.b.e_2;
import f.b.m;

public interface ApiService {
    @e_2
    @m("userLogin")
    b_2<UserResponse> login(
            @c_2("appVersion") String appVersion,
            @c_2("email") String email,
            @c_2("password") String password
    );

    @e_2
    @m("userSignUp")
    b_2<BaseResponse> signUp(
            @c_2("appVersion") String appVersion,
            @c_2("email") String email,
            @c_2("firstName") String firstName,
            @c_2("lastName") String lastName,
            @c_2("password") String password,
            @c_2("referralCode") String referralCode,
            @c_2("imei") String imei
    );

    @e_2
    @m("userOrderStats")
    b_2<OrderCountResponse> getOrderStats(
            @c_2("appVersion") String appVersion,
            @c_2("email") String email
    );

    @e_2
    @m("getUserPoints")
    b_2<PointsResponse> getPoints(
            @c_2("appVersion") String appVersion,
            @c_2("email") String email
    );

    /**
     * points is a long, so values beyond the int range pass through unchanged.
     */
    @e_2
    @m("addNewWithdraw")
    b_2<BaseResponse> addWithdraw(
            @c_2("appVersion") String appVersion,
            @c_2("email") String email,
            @c_2("points") long points
    );

    @e_2
    @m("getUserWithdrawRequest")
    b_2<RequestsResponse> getWithdrawRequest(
            @c_2("appVersion") String appVersion,
            @c_2("email") String email
    );

    @e_2
    @m("getUserOrders")
    b_2<OrdersResponse> getOrders(
            @c_2("appVersion") String appVersion,
            @c_2("email") String email
    );

    @m("addNewOrder")
    b_2<BaseResponse> addOrder(
            @a_2 Order order
    );
}
