/*
 * Plain data holder for one selectable loading or unloading option.
 */
package com.lanrario.yidriver.order.bean;

/**
 * describe:装货，卸货实体类
 */
public class PublishBean {
    public String name ;
    public boolean isSelect ;
}
