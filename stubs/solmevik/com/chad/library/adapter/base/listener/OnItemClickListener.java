// Stand-in for BRVAH 3.x com.chad.library.adapter.base.listener.OnItemClickListener: a row was clicked.
package com.chad.library.adapter.base.listener;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
