// Stand-in for BRVAH 3.x com.chad.library.adapter.base.listener.OnItemChildClickListener: a child view
// registered through addChildClickViewIds was clicked.
package com.chad.library.adapter.base.listener;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
