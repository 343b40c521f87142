/*
 * Gives subclasses a fixed lifecycle: onCreate builds the presenter and may register with
 * EventBus, onCreateView inflates the subclass layout, and onViewCreated binds views before
 * initViews runs. onDestroyView and onDestroy undo these steps. The presenter and the EventBus
 * registration last as long as the fragment, while the view binding is renewed with each new view.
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

/**
 * Base fragment that inflates the layout, binds views, creates the presenter once and may register
 * with EventBus. The view may be destroyed and made again while the fragment lives.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    private Unbinder butterKnife;

    protected P mPresenter;

    protected abstract P createPresenter();

    protected abstract int getContentViewLayoutID();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract boolean isRegisterEventBus();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        // The isRegistered check keeps the fragment from registering twice, which EventBus rejects
        // with an exception.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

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
        // Binding happens here, not in onCreateView, so initViews always sees bound fields; both
        // run again for each new view.
        butterKnife = ButterKnife.bind(this, view);
        initViews(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields so they no longer point into the destroyed view.
        if (butterKnife != null) {
            butterKnife.unbind();
            butterKnife = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked instead of asking isRegisterEventBus, so unregister runs only when a
        // registration really exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }
}
