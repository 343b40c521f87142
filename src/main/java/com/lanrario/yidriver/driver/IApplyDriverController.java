/*
 * Pairs a presenter and a view for the driver application flow. Each presenter call (phone check,
 * image upload, profile update) reports back through the matching view callback.
 */
package com.lanrario.yidriver.driver;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.UpFileBean;
import com.lanrario.yidriver.bean.UserData;

import java.util.Map;

public interface IApplyDriverController {

    interface IApplyPresenter {

        void checkDriver(String phone);

        void upLoadImage(String path);

        void upDateUserInfo(Map<String,String> map);
    }

    interface IApplyDriverView extends IBaseView {

        void onCheckDriverStatus(UserData data);

        void upFileSuccess(UpFileBean bean);

        void upInfoSuccess(UserData data);
    }
}
