package com.lanrario.yidriver.bean;

import java.util.List;

/**
 * Price estimate: total money, the base fare (qibu) and the other fees (qitas).
 */
public class YuGuPriceEntity {

    private String money;
    private QibuBean qibu;
    private List<QitasBean> qitas;

    public String getMoney() {
        return money;
    }

    public QibuBean getQibu() {
        return qibu;
    }

    public List<QitasBean> getQitas() {
        return qitas;
    }

    /**
     * Base fare: money covers bhgl km, each further km costs ccgl.
     */
    public static class QibuBean {
        private double money;
        private double bhgl;
        private double ccgl;

        public double getMoney() {
            return money;
        }

        public double getBhgl() {
            return bhgl;
        }

        public double getCcgl() {
            return ccgl;
        }
    }

    public static class QitasBean {
        private String title;
        private String money;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
