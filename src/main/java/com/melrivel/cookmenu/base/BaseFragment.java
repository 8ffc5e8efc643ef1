/*
 * Pages inflate their layout without attaching it, bind views, then run initView, so bound fields
 * are ready there; bindings are released in onDestroyView. The loading and tip helpers forward to
 * the host activity's protected methods, which they can reach because both classes share a
 * package.
 */
package com.melrivel.cookmenu.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base page: content from getLayoutId, views bound by the page's _ViewBinding, then initView.
 * Loading and tips are shown by the host BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from onAttach, so it is set before onCreateView and initView run.
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here lets the view tree go while the fragment itself may live on.
        unbinder.unbind();
    }

    /**
     * The host must be a BaseActivity, or the cast fails.
     */
    protected void showLoading(String msg) {
        ((BaseActivity) getActivity()).showLoading(msg);
    }

    protected void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    protected void showErrorTip(View view, String msg) {
        ((BaseActivity) getActivity()).showErrorTip(view, msg);
    }
}
