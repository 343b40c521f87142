/*
 * Contract pairing a presenter that fetches a document by title with the view that receives it.
 */
package com.lanrario.yidriver.xieyi;

import com.lanrario.yidriver.base.IBaseView;

public interface IXieYiController {

    interface XieYiPresenter {
        void postData(String title);

    }

    interface IXieYiView extends IBaseView {
        void onSuccess(XieYiEntity xieYiEntity);

    }
}
