/*
 * One driver as sent by the server, read through getters only; with no setters and no explicit
 * constructor, its fields are filled when a reply is parsed and this class never changes them.
 */
package com.lanrario.yidriver.bean;

/**
 * A driver. photo, photo1 and photo2 hold comma-joined image url pairs; status 0 under review,
 * 1 approved, 2 rejected.
 */
public class UserEntity {

    /**
     * Java defaults apply to any field the reply leaves out: 0 for numbers, null for strings.
     */
    private int id;
    private String phone;
    private String realName;
    private String touxiang;
    private double userMoney;
    private int status;
    private String photo;
    private String photo1;
    private String photo2;
    private String sex;
    private String city;
    private int type;
    private String jinjiuser;
    private String jinjiphone;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public double getUserMoney() {
        return userMoney;
    }

    public int getStatus() {
        return status;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhoto1() {
        return photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public String getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public int getType() {
        return type;
    }

    public String getJinjiuser() {
        return jinjiuser;
    }

    public String getJinjiphone() {
        return jinjiphone;
    }
}
