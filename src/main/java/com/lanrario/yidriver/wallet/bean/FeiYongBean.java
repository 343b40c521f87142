package com.lanrario.yidriver.wallet.bean;

/**
 * One fee of an earnings entry, e.g. {"title":"服务费","money":"3.00"}.
 */
public class FeiYongBean {

    private String title;
    private String money;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }
}
