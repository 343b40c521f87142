/*
 * Row model for TimeAdapter: the text shown and whether the row is marked.
 */
package com.lanrario.yidriver.dialog;

public class TimeBean {
    public boolean isSelect;
    public String time;
}
