/*
 * Shows the available storage locations as checkable rows. The path of the first entry is treated
 * as the storage root and removed from every path shown. Each row has two alternative layouts, and
 * only the entry titled "自定义目录" uses the second one, which offers a path chooser when it is
 * unchecked. Checkbox clicks and chooser clicks go to the ShowStoragePop.SelfPathChoose callback.
 */
package com.valderia.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valderia.R;
import com.valderia.bean.StorageBean;
import com.valderia.window.ShowStoragePop;

import java.util.List;

public class StorageAdapter extends BaseQuickAdapter<StorageBean, BaseViewHolder> {

    ShowStoragePop.SelfPathChoose selfPathChoose;
    private String SD_PATH = "";

    /**
     * data must be non-null and non-empty, because get(0) throws otherwise. The first entry's path
     * becomes the prefix that is stripped for display.
     */
    public StorageAdapter(@Nullable List<StorageBean> data) {
        super(R.layout.item_storage, data);
        SD_PATH = data.get(0).getPath();
    }

    public ShowStoragePop.SelfPathChoose getSelfPathChoose() {
        return selfPathChoose;
    }

    public void setSelfPathChoose(ShowStoragePop.SelfPathChoose selfPathChoose) {
        this.selfPathChoose = selfPathChoose;
    }

    @Override
    protected void convert(final BaseViewHolder helper, StorageBean item) {
        helper.setText(R.id.tv_storage, item.getTitle());
        // Stays empty when the item path does not contain the root. For example, with root
        // "/storage/emulated/0", the path "/storage/emulated/0/Download" shows as
        // "文件路径:/Download". The root itself reduces to "文件路径:", which the next check turns into
        // the default folder text. replace removes every occurrence of the root, not just the
        // leading one.
        String path = "";
        //将最前面的SD卡路径去掉
        if (item.getPath().contains(SD_PATH))
            path = "文件路径:" + item.getPath().replace(SD_PATH, "");
        //如果是默认的目录，那么直接显示“/valderia/”
        if (path.equals("文件路径:")) {
            path = "文件路径:/valderia/";
        }

        helper.setText(R.id.tv_path, path);
        helper.setText(R.id.tv_storage2, item.getTitle());
        helper.setText(R.id.tv_path2, path);
        // Both checkboxes are kept in step because the visible layout depends on the entry type.
        if (item.isChecked()) {
            helper.setChecked(R.id.check_box, true);
            helper.setChecked(R.id.check_box2, true);
        } else {
            helper.setChecked(R.id.check_box, false);
            helper.setChecked(R.id.check_box2, false);
        }
        //如果是“自定义目录”，那么就不显示下边的文字提示，而是显示一个“选择路径”
        if (item.getTitle().equals("自定义目录")) {
            helper.setGone(R.id.rl_first, false);
            helper.setGone(R.id.rl_second, true);
            // An unchecked custom entry shows the "选择路径" prompt in place of a path.
            if (!item.isChecked()) {
                helper.setText(R.id.tv_path2, "选择路径");
            }
        } else {
            helper.setGone(R.id.rl_first, true);
            helper.setGone(R.id.rl_second, false);
        }
        // The layout position is read at click time, so it matches the row's current place after
        // any list changes.
        helper.setOnClickListener(R.id.ll_check, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selfPathChoose != null) {
                    selfPathChoose.storageChecked(helper.getLayoutPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.ll_check2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selfPathChoose != null) {
                    selfPathChoose.storageChecked(helper.getLayoutPosition());
                }
            }
        });

        // Forwarded without a position. The callback decides how to choose the path.
        helper.setOnClickListener(R.id.self_choose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selfPathChoose != null) {
                    selfPathChoose.selfPathChoose();
                }
            }
        });
    }
}
