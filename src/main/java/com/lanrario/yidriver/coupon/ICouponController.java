/*
 * Pairs the coupon screen's view callback with the presenter call that loads one page of coupons
 * by user, status and page number.
 */
package com.lanrario.yidriver.coupon;

import com.lanrario.yidriver.base.IBaseView;

public interface ICouponController {
    interface ICouponView extends IBaseView {
        void onCouponSuccess(CouponListEntity result);
    }

    interface ICouponPresenter {
        void onMineCoupon(int userId,int status,int pageNum);
    }
}
