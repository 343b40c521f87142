/*
 * Reply holding one page of coupons: total and rows sit beside the code and msg inherited from
 * BaseBean. Each row pairs its status with the coupon it refers to.
 */
package com.lanrario.yidriver.coupon;

import com.lanrario.yidriver.bean.BaseBean;

import java.util.List;

/**
 * One page of the driver's coupons.
 */
public class CouponListEntity extends BaseBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    /**
     * Null when the reply has no rows, so check it before iterating.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * status 0 unused, 1 used, 2 expired.
     */
    public static class RowsBean {
        private int status;
        private DjCouponsBean djCoupons;

        public int getStatus() {
            return status;
        }

        public DjCouponsBean getDjCoupons() {
            return djCoupons;
        }

        public static class DjCouponsBean {
            /**
             * Both values are kept as strings exactly as sent.
             */
            private String zhekou;
            private String endTime;

            public String getZhekou() {
                return zhekou;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
