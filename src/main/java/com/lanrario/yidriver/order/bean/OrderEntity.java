package com.lanrario.yidriver.order.bean;

import com.lanrario.yidriver.bean.BaseBean;

/**
 * Reply of creating an order passenger-style; only code and msg are read.
 */
public class OrderEntity extends BaseBean {
}
