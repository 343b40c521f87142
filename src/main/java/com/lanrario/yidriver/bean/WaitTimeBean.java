/*
 * Reply of the waiting-fee rules; data is null if the reply omits it, so check it before reading
 * DataBean.
 */
package com.lanrario.yidriver.bean;

/**
 * Waiting-fee rules: free minutes, then money per minute up to maxmoney.
 */
public class WaitTimeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int freeTime;
        private double money;
        private double maxmoney;

        public int getFreeTime() {
            return freeTime;
        }

        public double getMoney() {
            return money;
        }

        public double getMaxmoney() {
            return maxmoney;
        }
    }
}
