/*
 * Contract between the message screen and its presenter: the presenter fetches a paged list,
 * deletes or marks messages read by id string, and loads details, and the view receives the parsed
 * results.
 */
package com.lanrario.yidriver.msg;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.BaseBean;

public interface IMessageController {

    interface MessagePresenter {
        void getMessageList(int userId, int pageNum);

        void deleteMessages(String ids);

        void readMessages(String ids);

        void messageDetails(int id);
    }

    interface IMessageView extends IBaseView {
        void onMessageListSuccess(MsgEntity msgEntity);
        void onMessageDeleteOrReadSuccess(BaseBean baseBean);
        void onMessageDetails(MessageDetailsEntity msgEntity);
    }
}
