/*
 * One page of the message list: the total count and the rows, plus the BaseBean fields. Each
 * MsgItemBean mixes server fields (id, status, title, content, createTime) with two client-side
 * flags that MsgListAdapter reads. showDelete shows the row's check box, and isDeleteCheck sets
 * whether it is ticked.
 */
package com.lanrario.yidriver.msg;

import com.lanrario.yidriver.bean.BaseBean;

import java.util.List;

/**
 * One page of messages: rows and the total count.
 */
public class MsgEntity extends BaseBean {

    private int total;
    private List<MsgItemBean> rows;

    public int getTotal() {
        return total;
    }

    public List<MsgItemBean> getRows() {
        return rows;
    }

    /**
     * A message; status 0 is unread. isDeleteCheck and showDelete are the list's edit-mode state.
     */
    public static class MsgItemBean {
        private int id;
        private int status;
        private String title;
        private String content;
        private String createTime;
        /**
         * Public and also set through setDeleteCheck; it has no getter, so the adapter reads the
         * field directly.
         */
        public boolean isDeleteCheck;
        public boolean showDelete;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setDeleteCheck(boolean deleteCheck) {
            isDeleteCheck = deleteCheck;
        }

        public boolean isShowDelete() {
            return showDelete;
        }

        public void setShowDelete(boolean showDelete) {
            this.showDelete = showDelete;
        }
    }
}
