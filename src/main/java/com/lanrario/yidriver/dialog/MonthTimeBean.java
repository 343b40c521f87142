package com.lanrario.yidriver.dialog;

/**
 * One month row ("2020年9月") in WaterTimePop; checked marks the chosen month.
 */
public class MonthTimeBean {

    private String name;
    private boolean checked;

    public MonthTimeBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
