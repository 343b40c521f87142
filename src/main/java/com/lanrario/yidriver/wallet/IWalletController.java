/*
 * Groups the presenter and view contracts for querying MingXi entries; both interfaces are
 * package-private to the wallet package.
 */
package com.lanrario.yidriver.wallet;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.wallet.bean.MingXiEntity;

import java.util.Map;

public class IWalletController {

    interface IWalletPresenter{
        void onQueryMx(Map<String,String> map);
    }

    interface IWalletView extends IBaseView{
        void onSuccess(MingXiEntity entity);
    }

}
