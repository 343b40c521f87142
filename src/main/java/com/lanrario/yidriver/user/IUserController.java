/*
 * Pairs a view contract with a presenter contract for the user profile. The presenter loads user
 * data, uploads an image given by file path and updates profile fields, and reports each result to
 * the matching view callback.
 */
package com.lanrario.yidriver.user;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.UpFileBean;
import com.lanrario.yidriver.bean.UserData;

import java.util.Map;

public interface IUserController {
    interface IUserInfoView extends IBaseView{
        void getUserInfoSuccess(UserData user);
        void upFileSuccess(UpFileBean upFile);
        void upInfoSuccess(BaseBean bean);
    }
    interface IUserPresenter{
        void getUserInfo(int userId);
        void upLoadImage(String file);
        void upDateUserInfo(Map<String,String> params);
    }
}
