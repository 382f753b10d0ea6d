package com.a3733.gamebox.ui;

import cn.melsavio.libraries.base.HMBaseRecyclerFragment;

/**
 * Base of the app's pages of one paged list.
 */
public abstract class BaseRecyclerFragment extends HMBaseRecyclerFragment {
}
