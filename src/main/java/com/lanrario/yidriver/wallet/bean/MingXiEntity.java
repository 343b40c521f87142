/*
 * Gson fills this from one page of the balance-change reply, with total as the server sends it and
 * rows as the page's entries. Only money, remark and createTime can be read back, and those three
 * are what MingXiAdapter shows in each row.
 */
package com.lanrario.yidriver.wallet.bean;

import com.lanrario.yidriver.bean.BaseBean;

import java.util.List;

/**
 * One page of balance changes.
 */
public class MingXiEntity extends BaseBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int id;
        private String money;
        private String type;
        private String remark;
        private String createTime;

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
