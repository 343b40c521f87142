package com.lanrario.yidriver.kefu;

import java.io.Serializable;

/**
 * A help question with its answer; type is the tab it belongs to.
 */
public class CustomWenTiBean implements Serializable {

    private int type;
    private String title;
    private String details;

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
