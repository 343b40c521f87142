package com.lanrario.yidriver.wallet.bean;

/**
 * One earnings entry of a day; feiyong is a JSON array text of FeiYongBean.
 */
public class DyLiuEntity {

    private String createTime;
    private String feiyong;

    public String getCreateTime() {
        return createTime;
    }

    public String getFeiyong() {
        return feiyong;
    }
}
