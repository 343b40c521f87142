/*
 * Reply for a single message, extending BaseBean, whose code and msg MsgDetailsActivity checks. Of
 * data's fields, only title, content and createTime have getters; id and status have none here.
 */
package com.lanrario.yidriver.msg;

import com.lanrario.yidriver.bean.BaseBean;

/**
 * One message with its full content.
 */
public class MessageDetailsEntity extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String content;
        private String createTime;
        private int status;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
