/*
 * Base fragment that inflates a subclass layout, binds its views, and creates its presenter once
 * the view exists. It registers with EventBus when asked. Data loading is deferred: onLoadData
 * runs on the first onResume after the view is created, and only once per fragment instance.
 * onDestroy unregisters, notifies the presenter and unbinds.
 */
package com.lanrario.yidriver.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLazyFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    private boolean isPrepared;
    private boolean isLazyLoaded;

    private Unbinder butterKnife;

    protected P mPresenter;

    protected abstract P createPresenter();

    protected abstract int getContentViewLayoutID();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract boolean isRegisterEventBus();

    public abstract void onLoadData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (getContentViewLayoutID() != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(getContentViewLayoutID(), container, false);
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        butterKnife = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        // isPrepared is set only after the views are bound, so lazyLoad never runs against an
        // unbound layout.
        isPrepared = true;
        initViews(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unregistering in onDestroy checks isRegistered first, so a subclass returning false
        // leaves EventBus untouched.
        // Runs again when the fragment's view comes back from the back stack, while it is still
        // registered.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
        butterKnife.unbind();
    }

    private void lazyLoad() {
        // Example: the first onResume after onViewCreated calls onLoadData and sets isLazyLoaded.
        // Later resumes return here, because the flag is never reset.
        if (!isPrepared || isLazyLoaded) {
            return;
        } else {
            onLoadData();
            isLazyLoaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

}
