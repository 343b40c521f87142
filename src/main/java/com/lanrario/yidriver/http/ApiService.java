/*
 * Declares the HTTP endpoints the app calls through Retrofit, each a POST to a path relative to
 * the service's base URL. Every method returns an Observable of the raw ResponseBody, so no
 * request goes out until something subscribes, and callers read and parse the body themselves, as
 * PriceYuGuPresenter does with Gson. Values passed through @QueryMap or @Query travel in the URL
 * query string rather than a form body, and waitTime sends none at all. upFile alone sends a
 * multipart request built from a map of part names to RequestBody values. registerDriver and
 * toApplyDriver post to the same path.
 */
package com.lanrario.yidriver.http;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Api接口类(使用Retrofit2)
 */
public interface ApiService {


    // ----------------------- 公共 ---------开始
    /**
     * 上传文件
     *
     */
    @Multipart
    @POST("common/upload")

    Observable<ResponseBody> upFile(@PartMap Map<String, RequestBody> map);
    // ----------------------- 公共 ---------结束

    //获取验证码
    @POST("api/djUser/send-message")
    Observable<ResponseBody> getPhoneCode(@QueryMap Map<String, String> map);

    //微信登录
    @POST("api/driver/weixinlogin")
    Observable<ResponseBody> wxLogin(@QueryMap Map<String, String> map);


    //司机登录
    @POST("api/driver/login")
    Observable<ResponseBody> loginAdmin(@QueryMap Map<String, String> map);

    //司机注册
    @POST("api/driver/register")
    Observable<ResponseBody> registerAdmin(@QueryMap Map<String, String> map);

    //添加司机
    @POST("api/driver/add")
    Observable<ResponseBody> registerDriver(@QueryMap Map<String, String> map);

    //司机个人信息
    @POST("api/driver/info")
    Observable<ResponseBody> postUserInfo(@Query("id") int id);

    //消息列表
    @POST("api/djMsg/list")
    Observable<ResponseBody> messageList(@QueryMap Map<String, String> map);

    //消息详情
    @POST("api/djMsg/info")
    Observable<ResponseBody> messageDetails(@Query("id") int id);

    //获取等待时间
    @POST("api/djDenghou/info")
    Observable<ResponseBody> waitTime();

    //司机我的订单
    @POST("api/djOrderDriver/list")
    Observable<ResponseBody> mineOrderList(@QueryMap Map<String, String> map);

    //司机订单详情
    @POST("api/djOrder/info")
    Observable<ResponseBody> queryOrderDetails(@Query("id") int id);

    //抢单接口
    @POST("api/djOrderDriver/jiedan")
    Observable<ResponseBody> robOrderJie(@QueryMap Map<String, String> map);

    //根据手机号查询司机信息
    @POST("api/driver/selectByphone")
    Observable<ResponseBody> queryDriverStatus(@Query("phone") String phone);

    //系统派单
    @POST("api/djOrderDriver/paidan")
    Observable<ResponseBody> systemPaiOrder(@QueryMap Map<String, String> map);

    //修改登录手机号
    @POST("api/driver/editphone")
    Observable<ResponseBody> changePhone(@QueryMap Map<String, String> map);

    //修改密码
    @POST("api/driver/editpassword")
    Observable<ResponseBody> changePassWord(@QueryMap Map<String, String> map);

    //文章协议
    @POST("api/djXiyi/info")
    Observable<ResponseBody> postXieYi(@Query("title") String title);

    //删除消息
    @POST("api/djMsg/remove")
    Observable<ResponseBody> deleteMessages(@Query("ids") String ids);

    //已读消息
    @POST("api/djMsg/yidu")
    Observable<ResponseBody> haveReadMessages(@Query("ids") String ids);

    //忘记密码
    @POST("api/driver/passwordBack")
    Observable<ResponseBody> forgetPassword(@QueryMap Map<String, String> map);

    //司机充值
    @POST("api/djChongzhi/appOrder")
    Observable<ResponseBody> chongZhi(@QueryMap Map<String, String> map);

    //查询明细
    @POST("api/djMoneyLog/list")
    Observable<ResponseBody> queryMingXi(@QueryMap Map<String, String> map);


    //申请提现接口
    @POST("api/djTixian/add")
    Observable<ResponseBody> tixianMoney(@QueryMap Map<String, String> map);

    //申请司机
    @POST("api/driver/add")
    Observable<ResponseBody> toApplyDriver(@QueryMap Map<String, String> map);

    //司机修改个人信息
    @POST("api/driver/edit")
    Observable<ResponseBody> updateUserInfo(@QueryMap Map<String, String> map);

    //司机修改个人信息
    @POST("api/driver/edit1")
    Observable<ResponseBody> updateUserInfo1(@QueryMap Map<String, String> map);

    //司机我的优惠券
    @POST("api/djUserCoupon/list")
    Observable<ResponseBody> mineCoupon(@QueryMap Map<String, String> map);

    //高德根据距离计算费用接口
    @POST("api/djOrder/gaode")
    Observable<ResponseBody> gaodeDistance(@QueryMap Map<String, String> map);

    //司机接单接口
    @POST("api/djJiedan/add")
    Observable<ResponseBody> startJieOrder(@QueryMap Map<String, String> map);


    //创建订单
    @POST("api/djOrder/add")
    Observable<ResponseBody> createOrder(@QueryMap Map<String, String> map);

    //司机创建订单
    @POST("api/djOrder/sijiadd")
    Observable<ResponseBody> driverCreateOrder(@QueryMap Map<String, String> map);

    //编辑订单
    @POST("api/djOrder/edit")
    Observable<ResponseBody> editOrderPlace(@QueryMap Map<String, String> map);

    //取消订单
    @POST("api/djOrder/quxiao")
    Observable<ResponseBody> cancelOrder(@QueryMap Map<String, String> map);

    //修改订单状态
    @POST("api/djOrder/editOrder")
    Observable<ResponseBody> changeOrderStatus(@QueryMap Map<String, String> map);

    //支付订单
    @POST("api/djOrder/appPay")
    Observable<ResponseBody> payOrder(@QueryMap Map<String, String> map);


    //预估价格
    @POST("api/djOrder/yugufeiyong")
    Observable<ResponseBody> costPrice(@QueryMap Map<String, String> map);

    /**
     * Unlike loginAdmin, which sends a whole parameter map, this call posts only the phone number,
     * as the single query parameter named phone. Like the rest, it returns the unparsed response
     * body for the caller to decode.
     */
    @POST("api/driver/phonelogin")
    Observable<ResponseBody> phoneLoginAdmin(@Query("phone") String phone);

    //评论接口
    @POST("api/djOrder/pinglun")
    Observable<ResponseBody> accessOrder(@QueryMap Map<String, String> map);

    //投诉接口
    @POST("api/djComplain/add")
    Observable<ResponseBody> touSuOrder(@QueryMap Map<String, String> map);

    //司机流水统计
    @POST("api/djOrderDriver/info")
    Observable<ResponseBody> waterMoneyDay(@QueryMap Map<String, String> map);

}
