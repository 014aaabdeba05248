/*
 * Shows one of several empty-list states (loading, no network, no data) inside a wrapper layout
 * that holds an image, a progress bar, a main text, a hint text and a button. The caller passes
 * the context and wrapper view to a constructor, and initView looks up the child views once; any
 * child that is missing stays null and is skipped afterwards. Each setVisibility call hides the
 * wrapper when the list has items; for an empty list it picks a state from the loading flag and
 * the network check. The isNew flag moves messages from the main text into the hint view. Button
 * clicks reach OnEmptyClickListener as onReload or onForward.
 */
package com.valderia.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.toast.DefaultToast;
import com.valderia.util.Utils;

import gallanix.utils.SystemUtils;

/**
 * 空白页状态管理
 */
public class EmptyStatusManager {

    //当前状态
    public static final int STATUS_EMPTY_NO_NET = 0x01;//无网络状态
    public static final int STATUS_EMPTY_LOADING = 0x02;//加载中状态
    public static final int STATUS_EMPTY_LOAD_ERR = 0x03;//加载错误状态
    public static final int STATUS_EMPTY_NO_DATA = 0x04;//无更多数据状态


    //控件
    private ImageView img;
    private Button bt;
    /**
     * textView carries the message in the default layout; with isNew the message moves to hintView
     * and textView is hidden.
     */
    private TextView textView, hintView;
    private ProgressBar loadingPrg;

    //监听事件
    private OnEmptyClickListener onEmptyClickListener;
    private Context context;


    /**
     * Only compared with -1 in loading(): any other value picks the progress bar over the static
     * image, as long as the progress bar view exists.
     */
    private int loadingRes = -1; // 加载页面图片资源
    /**
     * Set only by the three-argument constructor; it decides which text view each state writes its
     * message into.
     */
    private boolean isNew = false;

    /**
     * -1 means no custom image was given, so the no-data states fall back to ic_charge_ok.
     */
    private int noDataResouce = -1;//无数据时的图片
    //包含控件
    private View wrapView;

    //是否显示无数据按钮
    private boolean showNoDataBtn =true;

    /**
     * Read each time a no-data state is applied, so it must be set before the matching
     * setVisibility call to take effect.
     */
    public void setNoDataResource(int res){
        noDataResouce = res;
    }

    /**
     * Hides the button in both no-data states; the no-network state always shows it whatever this
     * flag says.
     */
    public void setShowNoDataBtn(boolean show){
        showNoDataBtn=show;
    }

    /**
     * noData() and noNet() attach their click handlers only if a listener is already set when the
     * state is applied, so set it before calling setVisibility.
     */
    public void setOnEmptyClickListener(OnEmptyClickListener onEmptyClickListener) {
        this.onEmptyClickListener = onEmptyClickListener;
    }

    public EmptyStatusManager(Context context, View view) {
        this.context = context;
        this.wrapView = view;
        initView();
    }

    /**
     * Pass true for the layout variant where messages go into the hint view.
     */
    public EmptyStatusManager(Context context, View view, boolean isNew) {
        this.context = context;
        this.wrapView = view;
        this.isNew = isNew;
        initView();
    }

    /**
     * 刷新状态
     *
     * @param listSize
     * @param isLoading
     */
    public void setVisibility(int listSize, boolean isLoading) {
        // A negative listSize matches neither branch, so the wrapper and its children stay exactly
        // as they were.
        if (listSize > 0) {
            wrapView.setVisibility(View.GONE);
        } else if (listSize == 0) {
            if (isLoading) {
                setVisible(STATUS_EMPTY_LOADING);
            } else {
                // The network check comes before the no-data case, so an empty list with no
                // connection always shows the no-network state.
                if (!SystemUtils.checkAllNet(context)) {
                    setVisible(STATUS_EMPTY_NO_NET);
                } else {
                    setVisible(STATUS_EMPTY_NO_DATA);
                }
            }
        }
    }

    /**
     * The stored loadingRes outlives this call, so later loading states also use the progress bar.
     */
    public void setVisibility(int listSize, boolean isLoading, String nodataTxt, String hint_txt, String btnTxt, int loadingRes) {
        this.loadingRes = loadingRes;
        setVisibility(listSize, isLoading, nodataTxt, hint_txt, btnTxt);
    }

    /**
     * 刷新状态--有文案提示
     *
     * @param listSize
     * @param isLoading
     * @param nodataTxt 无数据时显示文字
     */
    @Deprecated
    public void setVisibility(int listSize, boolean isLoading, String nodataTxt, String hint_txt, String btnTxt) {

        if (listSize > 0) {
            wrapView.setVisibility(View.GONE);
        } else if (listSize == 0) {
            // Needed here because noNet() and noData(...) are called directly and do not show the
            // wrapper themselves, unlike setVisible.
            wrapView.setVisibility(View.VISIBLE);
            if (isLoading) {
                setVisible(STATUS_EMPTY_LOADING);
            } else {
                if (!SystemUtils.checkAllNet(context)) {
                    // Custom texts apply only to the no-data case; the no-network state keeps its
                    // fixed strings.
                    noNet();
                } else {
                    noData(nodataTxt, hint_txt, btnTxt);
                }
            }
        }
    }


    private void setVisible(int status) {
        wrapView.setVisibility(View.VISIBLE);
        setStatus(status);
    }

    private void initView() {
        if (wrapView != null) {
            bt = wrapView.findViewById(R.id.bt_empty);
            img = wrapView.findViewById(R.id.img_empty);
            textView = wrapView.findViewById(R.id.text_empty);
            hintView = wrapView.findViewById(R.id.text_empty_hint);
            loadingPrg = wrapView.findViewById(R.id.loading_empty);
        }
    }

    /**
     * An unknown status matches no case, so the children keep whatever the previous state set.
     */
    private void setStatus(int status) {
        switch (status) {
            case STATUS_EMPTY_LOADING:
                loading();
                break;
            case STATUS_EMPTY_NO_DATA:
                noData();
                break;
            case STATUS_EMPTY_LOAD_ERR:
                loadErr();
                break;
            case STATUS_EMPTY_NO_NET:
                noNet();
                break;
        }
    }

    //加载
    private void loading() {
        // Shows the wrapper itself because the no-network retry click calls this method directly,
        // not through setVisible.
        wrapView.setVisibility(View.VISIBLE);
        if (img != null) {
            // For example, with loadingRes still -1 the static image is shown and the progress bar
            // hidden, even if the progress bar view exists.
            if (loadingRes == -1 || loadingPrg == null) {
                img.setVisibility(View.VISIBLE);
                if (loadingPrg != null) {
                    loadingPrg.setVisibility(View.GONE);
                }
                img.setImageResource(R.drawable.ic_charge_ok);
            } else {
                img.setVisibility(View.GONE);
                loadingPrg.setVisibility(View.VISIBLE);
            }
        }
        if (textView != null) {
            textView.setText(context.getResources().getString(R.string.empty_data_loading));
            textView.setVisibility(View.VISIBLE);
        }
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
        if (bt != null) {
            bt.setVisibility(View.GONE);
        }
    }

    //没数据
    private void noData() {
        if (img != null) {
            if (loadingPrg != null) {
                loadingPrg.setVisibility(View.GONE);
            }
            img.setVisibility(View.VISIBLE);
            if(noDataResouce!=-1){
                img.setImageResource(noDataResouce);
            }else {
                img.setImageResource(R.drawable.ic_charge_ok);
            }

        }
        if (!isNew) {
            if (textView != null) {
                textView.setText(context.getResources().getString(R.string.empty_no_data));
            }
        } else {
            if (hintView != null) {
                hintView.setText(context.getResources().getString(R.string.empty_no_data));
                hintView.setVisibility(View.VISIBLE);
            }
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }

        if (bt != null) {
            // The return ends the method once the button is hidden, so no text or handler is set
            // on it.
            if(!showNoDataBtn){
                bt.setVisibility(View.GONE);
                return;
            }else {
                bt.setVisibility(View.VISIBLE);
            }
            bt.setText(context.getResources().getString(R.string.empty_load_again));
            // With no listener set, setOnClickListener is not called, so the button keeps any
            // handler bound by an earlier state.
            if (onEmptyClickListener != null) {
                bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onEmptyClickListener.onReload(bt);
                    }
                });
            }
        }
    }

    /**
     * Same as noData() but with caller texts; the button forwards through onForward instead of
     * onReload.
     */
    private void noData(String text, String hint, String btnText) {
        if (img != null) {
            if (loadingPrg != null) {
                loadingPrg.setVisibility(View.GONE);
            }
            img.setVisibility(View.VISIBLE);
            if(noDataResouce!=-1){
                img.setImageResource(noDataResouce);
            }else {
                img.setImageResource(R.drawable.ic_charge_ok);
            }
        }
        if (!isNew) {
            if (textView != null) {
                textView.setText(text);
            }
            if (hintView != null) {
                // The hint is shown only when Utils.isNullString(hint) is false; otherwise the
                // hint view is hidden.
                if (!Utils.isNullString(hint)) {
                    hintView.setText(hint);
                    hintView.setVisibility(View.VISIBLE);
                } else {
                    hintView.setVisibility(View.GONE);
                }
            }
        } else {
            if (hintView != null) {
                // In the isNew layout the main text goes into the hint view, and the hint argument
                // is not shown at all.
                hintView.setText(text);
                hintView.setVisibility(View.VISIBLE);
            }
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }

        if (bt != null) {
            if(!showNoDataBtn){
                bt.setVisibility(View.GONE);
                return;
            }
            bt.setText(btnText);
            bt.setVisibility(View.VISIBLE);
            // Here the handler is always bound and the listener is looked up at click time, so a
            // listener set later still receives the click.
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEmptyClickListener != null) {
                        onEmptyClickListener.onForward(bt);
                    }
                }
            });
        }
    }

    //加载失败
    private void loadErr() {
        // A load error reuses the no-data appearance and its reload button.
        noData();
    }

    //无网络
    private void noNet() {
        if (img != null) {
            if (loadingPrg != null) {
                loadingPrg.setVisibility(View.GONE);
            }
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.drawable.ic_charge_bad);
        }
        if (!isNew) {
            if (textView != null) {
                textView.setText(context.getResources().getString(R.string.empty_intenet_is_bad));
            }
            if (hintView != null) {
                hintView.setVisibility(View.GONE);
            }
        } else {
            if (hintView != null) {
                hintView.setText(context.getResources().getString(R.string.empty_intenet_is_bad));
                hintView.setVisibility(View.VISIBLE);
            }
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }

        if (bt != null) {
            // Shown regardless of showNoDataBtn, so the user can always retry.
            bt.setVisibility(View.VISIBLE);
            bt.setText(context.getResources().getString(R.string.empty_load_again));
            if (onEmptyClickListener != null) {
                bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The network is checked again at click time: if it is back, the loading
                        // state shows first and then the listener reloads; otherwise a toast
                        // appears and the no-network state stays.
                        if (SystemUtils.checkAllNet(context)) {
                            loading();
                            onEmptyClickListener.onReload(bt);
                        } else {
                            DefaultToast.makeText(context, context.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Both callbacks have empty default bodies, so a subclass overrides only the one it needs.
     */
    public static abstract class OnEmptyClickListener {

        /**
         * 执行前往操作
         */
        public void onForward(View view) {

        }

        /**
         * 执行重新加载操作
         */
        public void onReload(View view) {

        }
    }
}
