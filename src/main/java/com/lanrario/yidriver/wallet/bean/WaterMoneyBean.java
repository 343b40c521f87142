/*
 * Plain holder for four double amounts (baoxian, zong, jichu, fuwu) and a list of DyLiuEntity
 * records, read and written only through getters and setters, with no checks or derived values.
 */
package com.lanrario.yidriver.wallet.bean;

import java.util.List;

public class WaterMoneyBean {

    private double baoxian;
    private double zong;
    private double jichu;
    private double fuwu;
    private List<DyLiuEntity> liushui;

    public double getBaoxian() {
        return baoxian;
    }

    public void setBaoxian(double baoxian) {
        this.baoxian = baoxian;
    }

    public double getZong() {
        return zong;
    }

    public void setZong(double zong) {
        this.zong = zong;
    }

    public double getJichu() {
        return jichu;
    }

    public void setJichu(double jichu) {
        this.jichu = jichu;
    }

    public double getFuwu() {
        return fuwu;
    }

    public void setFuwu(double fuwu) {
        this.fuwu = fuwu;
    }

    /**
     * Overload taking an int: the value widens to double, so setFuwu(3) stores 3.0, the same as
     * setFuwu(3.0).
     */
    public void setFuwu(int fuwu) {
        this.fuwu = fuwu;
    }

    public List<DyLiuEntity> getLiushui() {
        return liushui;
    }

    public void setLiushui(List<DyLiuEntity> liushui) {
        this.liushui = liushui;
    }

}
