package com.a3733.gamebox.ui;

import cn.melsavio.libraries.base.HMBaseFragment;

/**
 * Base of the app's pages that are neither lists nor tabs.
 */
public abstract class BaseFragment extends HMBaseFragment {
}
