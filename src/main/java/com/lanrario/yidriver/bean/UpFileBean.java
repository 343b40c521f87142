package com.lanrario.yidriver.bean;

/**
 * Reply of the file upload: the public url of the stored file.
 */
public class UpFileBean extends BaseBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
