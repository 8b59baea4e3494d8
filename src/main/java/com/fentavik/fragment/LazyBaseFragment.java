/*
 * Gives fragments a build-once view and a load hook. onCreateView builds the view only while
 * rootView is null, and both onViewCreated and setUserVisibleHint try lazyLoad. startTask and
 * handleError run TaskUtil tasks and report their failures.
 */
package com.fentavik.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentavik.R;
import com.keyi.middleplugin.utils.ToastUtils;
import com.ky.syntask.exception.KyException;
import com.ky.syntask.utils.TaskUtil;

/**
 * Builds its view once through createView and initViews, and calls lazyLoad once the view exists
 * and the fragment is visible.
 */
public abstract class LazyBaseFragment extends Fragment {
	protected View rootView;

	protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	protected abstract void initViews();

	protected abstract void lazyLoad();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// createView must assign rootView; otherwise both hooks run again on the next onCreateView
		// and null is returned.
		if (rootView == null) {
			createView(inflater, container, savedInstanceState);
			initViews();
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadIfVisible();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		loadIfVisible();
	}

	private void loadIfVisible() {
		// Nothing stops repeats: lazyLoad runs on every qualifying call, for example at view
		// creation and again each time the fragment becomes visible.
		if (rootView != null && getUserVisibleHint()) {
			lazyLoad();
		}
	}

	/**
	 * Runs a task from TaskUtil off the main thread.
	 */
	protected void startTask(Runnable task) {
		new Thread(task).start();
	}

	/**
	 * Shows a failed request's message; the views stay as they were.
	 */
	protected void handleError(int type, KyException exception) {
		// NET_ERROR shows the fixed exception_net_error text; any other type shows the exception's
		// own message, such as a reply's msg or "HTTP 500".
		if (type == TaskUtil.NET_ERROR) {
			ToastUtils.showToast(getActivity(), R.string.exception_net_error);
		} else {
			ToastUtils.showToast(getActivity(), exception.getMessage());
		}
	}
}
