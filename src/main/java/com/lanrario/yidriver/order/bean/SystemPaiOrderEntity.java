package com.lanrario.yidriver.order.bean;

import com.lanrario.yidriver.bean.BaseBean;

/**
 * The dispatch record offered to this driver.
 */
public class SystemPaiOrderEntity extends BaseBean {

    private DjOrderSystemBean data;

    public DjOrderSystemBean getData() {
        return data;
    }
}
