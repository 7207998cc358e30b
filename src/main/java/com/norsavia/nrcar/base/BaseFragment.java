/*
 * Triggers onVisible when the page is visible to the user. It covers both the visibility hint
 * arriving after the view exists and the fragment resuming while already marked visible.
 */
package com.norsavia.nrcar.base;

import android.support.v4.app.Fragment;

/**
 * 懒加载基类：页面可见且视图已创建时调用 onVisible。
 */
public class BaseFragment extends Fragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view is created is skipped here. onResume delivers it
        // later.
        if (isVisibleToUser && getView() != null) {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            // onVisible can therefore run more than once, for example on every resume while the
            // page stays visible, so subclasses should tolerate repeat calls.
            onVisible();
        }
    }

    protected void onVisible() {
    }
}
