/*
 * Gson target for the agreement reply. Only data.content can be read back, the HTML that the
 * agreement screen loads into its WebView.
 */
package com.lanrario.yidriver.xieyi;

import com.lanrario.yidriver.bean.BaseBean;

/**
 * Agreement reply; data.content is HTML.
 */
public class XieYiEntity extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getContent() {
            return content;
        }
    }
}
