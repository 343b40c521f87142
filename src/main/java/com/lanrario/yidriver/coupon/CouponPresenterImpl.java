package com.lanrario.yidriver.coupon;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.rx.ApiSubscriber;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Requests one page of the user's coupons and passes a successful result to the view on the main
 * thread, a failed one to its onError.
 */
public class CouponPresenterImpl extends BasePresenter<ICouponController.ICouponView>
        implements ICouponController.ICouponPresenter {
    public CouponPresenterImpl(ICouponController.ICouponView view) {
        super(view);
    }

    @Override
    public void onMineCoupon(int userId, int status, int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("status", status + "");
        map.put("pageNum", pageNum + "");
        // Page size is fixed at 10, so page n covers items (n-1)*10+1 to n*10. Page 3, for
        // example, holds items 21 to 30.
        map.put("pageSize", "10");
        // The network call runs on the io scheduler. Results are delivered on the main thread so
        // the view can touch widgets.
        RetrofitManager.getInstance().createService(ApiService.class).mineCoupon(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody bodyResponse) {
                        try {
                            String response = bodyResponse.string();
                            CouponListEntity result = new Gson().fromJson(response, CouponListEntity.class);
                            // Only code 0 reaches onCouponSuccess. Any other code shows the server's
                            // msg as a toast and goes to onError, so the view can end its loading.
                            if (result.getCode() == 0) {
                                mView.onCouponSuccess(result);
                            } else {
                                ToastUtils.showShort(result.getMsg());
                                mView.onError(result.getCode());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                            mView.onError(0);
                        }
                    }
                });

    }

}
