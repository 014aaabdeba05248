/*
 * Shows the user's medals grouped by kind and lets a medal be enlarged and shared as an image,
 * with the share rewarded by points. getMedal turns the spinner on and requests medal data; the
 * success callback and each failure callback reach setData through runOnUiIfAttached, with null on
 * failure. setData falls back to an empty bean with zero counts and stops the spinner. Tapping a
 * medal opens an enlarged popup whose share action loads the medal image, then the user's avatar,
 * builds a share view from both and hands it to ShareImageUtil. A completed share calls
 * getShareScore, whose result may show a toast, a score popup, or reload medals and show a new
 * medal image.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.MyMedalAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.share.SharePlatform;
import com.valderia.toast.DefaultToast;
import com.valderia.util.ShareImageUtil;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.window.ShowMedalBigPop;
import com.valderia.window.ShowMedalStudyPop;
import com.valderia.window.ShowShareScorePop;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.bean.MedalBean;
import com.peldavan.net.bean.MedalDataBean;
import com.peldavan.net.bean.SPUserUtils;
import com.peldavan.net.bean.UserBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.Iterator;

import sdk.bean.SHARE_MEDIA;

import gallanix.utils.SystemUtils;

public class MyDedalFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MyMedalAdapter.OnItemClickListener {


    /**
     * Cached so onCreateView can return the same view on re-creation, keeping the loaded medals.
     */
    View view;
    public CustomSwipeRefreshLayout swipeLayout;    //自定义下拉刷新控件
    private RecyclerView recyclerView;              //奖章列表
    private MyMedalAdapter adapter;                 //奖章列表适配器
    /**
     * Kept in a field so onActivityResult can reach its share popup.
     */
    private ShareImageUtil shareImageUtil;          //分享封装类


    public MyDedalFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view built earlier is detached from its old parent and reused, so init and the first
        // request run once.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.fragment_my_demal, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }


    @Override
    public void initView(View view) {
        swipeLayout = view.findViewById(R.id.swipe_layout_medal);
        // The refresh listener and colours are set up here, before initData calls getMedal, which
        // turns the spinner on.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);
        recyclerView = view.findViewById(R.id.rcv_medal);
    }

    @Override
    public void initData() {
        shareImageUtil = new ShareImageUtil(getActivity());    //分享封装类
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new MyMedalAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The first load skips the network check that onRefresh makes; a failure comes back
        // through the error callbacks and shows empty data.
        getMedal();
    }

    @Override
    public void initListener() {
        adapter.setListener(this);
    }

    /**
     * 加载数据
     *
     * @param bean
     */
    private void setData(MedalBean bean) {
        // A null bean comes from every failure callback; an empty bean with all four counts set to
        // 0 lets the rest of the method run unchanged.
        if (bean == null) {
            bean = new MedalBean();
            bean.setShare_medal_count(0);
            bean.setCheck_medal_count(0);
            bean.setSpecial_medal_count(0);
            bean.setStudyplan_medal_count(0);
        }
        ArrayList<MedalDataBean> sharedList = bean.getShare_medal_list();        //分享奖章列表
        ArrayList<MedalDataBean> signList = bean.getCheck_medal_list();          //签到奖章列表
        ArrayList<MedalDataBean> specialList = bean.getSpecial_medal_list();     //特殊奖章列表
        ArrayList<MedalDataBean> studyList = bean.getStudy_medal_list();         //学习奖章列表

        // Special medals with is_obtain 0 are removed in place through the iterator, which avoids
        // a ConcurrentModificationException; e.g. 5 special medals with 2 unobtained pass 3 to the
        // adapter, while the special count still comes from the bean.
        if (specialList != null && specialList.size() > 0) {            //删除未解锁的特殊奖章
            Iterator<MedalDataBean> it = specialList.iterator();
            while (it.hasNext()) {
                MedalDataBean medal = it.next();
                if (medal.getIs_obtain() == 0) {
                    it.remove();
                }
            }
        }

        adapter.setShareMedalList(sharedList);                    //加载分享奖章列表
        adapter.setSignMedalList(signList);
        adapter.setSpecialMedalList(specialList);
        adapter.setStudyMedalList(studyList);

        adapter.setStudyMedalCount(bean.getStudyplan_medal_count());     //加载各种类型的奖章数量
        adapter.setShareMedalCount(bean.getShare_medal_count());
        adapter.setSignMedalCount(bean.getCheck_medal_count());
        adapter.setSpecialMedalCount(bean.getSpecial_medal_count());

        // Runs after all four lists and counts are set and before the adapter is notified.
        adapter.setTypes();          //重新设定奖章列表的类型
        adapter.notifyDataSetChanged();

        // Ends the spinner turned on by getMedal, whether the data arrived or a failure was
        // reported.
        swipeLayout.setRefreshing(false);
    }

    /**
     * 从网络获取数据
     */
    private void getMedal() {
        // Turned on here so the first load, a pull refresh and reloads after a share all show the
        // spinner until setData runs.
        swipeLayout.setRefreshing(true);
        ExternalFactory.getInstance().createStudyStatusReq().getMedalData(UserUtils.getAccessTokenHeader(), null, new AbsStudyStatusReqData() {
            @Override
            public void getErrData(int code, String message, String msg) {
                // The error, parser-error and exception callbacks all map to setData(null), so
                // each failure shows zero counts.
                runOnUiIfAttached(new Runnable() {
                    @Override
                    public void run() {
                        setData(null);
                    }
                });
            }

            @Override
            public void getParserErrData(int code, String message, String msg) {
                runOnUiIfAttached(new Runnable() {
                    @Override
                    public void run() {
                        setData(null);
                    }
                });
            }

            @Override
            public void getExceptionData(int code, String message, String msg) {
                runOnUiIfAttached(new Runnable() {
                    @Override
                    public void run() {
                        setData(null);
                    }
                });
            }

            @Override
            public void getMedalData(final MedalBean bean) {
                runOnUiIfAttached(new Runnable() {
                    @Override
                    public void run() {
                        setData(bean);
                    }
                });
            }
        });
    }

    /**
     * Posts a task to the UI thread only while attached, and checks again when it runs, since the
     * fragment may detach in between; a detached result is dropped.
     */
    private void runOnUiIfAttached(final Runnable task) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    task.run();
                }
            }
        });
    }

    /**
     * 展开奖章
     *
     * @param o
     */
    @Override
    public void OnItemClick(Object o) {
        // The cast assumes the adapter reports MedalDataBean items; a null item opens nothing.
        MedalDataBean bean = (MedalDataBean) o;
        if (bean != null) {
            // The enlarged medal popup is anchored to the medal list.
            ShowMedalBigPop bigPop = new ShowMedalBigPop(getActivity(), recyclerView);
            bigPop.setMedalBean(bean);
            bigPop.setCallBack(new ShowMedalBigPop.MedalBigCallBack() {
                @Override
                public void shareContent(final MedalDataBean medalBean) {
                    // Loads the medal's after_img first; if it fails or is cancelled, nothing
                    // happens and no share is offered.
                    ImageLoader.getInstance().loadImage(medalBean.getAfter_img(), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            initShareView(medalBean, bitmap);
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
                }
            });

            bigPop.show();
        }
    }


    /**
     * 展示分享内容
     */
    private void initShareView(final MedalDataBean medalBean, final Bitmap medal_img_bt) {
        // The avatar is loaded second, so the share view is built only after both images have
        // loaded; a failed avatar load ends the share silently.
        ImageLoader.getInstance().loadImage(UserUtils.getUserInfo(getActivity()).getAvatar(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                //实例化View 实例化控件
                View share_view = LayoutInflater.from(getActivity()).inflate(R.layout.view_xunzhang_share, null);
                ImageView ivHeadSrc = share_view.findViewById(R.id.share_point_header);
                TextView tvName = share_view.findViewById(R.id.name);
                TextView tvTitle = share_view.findViewById(R.id.intro);
                ImageView img_xz = share_view.findViewById(R.id.img_xz);

                tvName.setText(UserUtils.getUserInfo(getActivity()).getName());
                ivHeadSrc.setImageBitmap(bitmap);
                tvTitle.setText(medalBean.getTitle());
                img_xz.setImageBitmap(medal_img_bt);

                if (share_view != null) {

                    shareImageUtil.showSharePop(share_view);
                    // Only a completed share acts; it asks the server for the share reward.
                    shareImageUtil.setListener(new ShareImageUtil.OnShareListener() {

                        @Override
                        public void onShareStart(SharePlatform platform) {
                        }

                        @Override
                        public void onShareComplete(SHARE_MEDIA share_media, int i) {
                            getShareScore();
                        }

                        @Override
                        public void onShareError(SHARE_MEDIA share_media, int i) {

                        }

                        @Override
                        public void onCircleShare() {

                        }
                    });

                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });



    }


    /**
     * 构建分享key
     */
    private String getShareKeyValue(MedalDataBean bean) {
        UserBean userBean  = new SPUserUtils(getActivity()).getUserInfo();
        StringBuffer sb = new StringBuffer();
        sb.append("is_share=1");
        if (userBean != null) {
            sb.append("&name=" + userBean.getName());
            sb.append("&avatar=" + userBean.getAvatar());
        }
        sb.append("&type=" + bean.getType());
        if (bean.getType() == 2) {
            sb.append("&img=" + bean.getActivity_type());
        } else if (bean.getType() == 3) {
            sb.append("&img=" + bean.getAfter_img());
            sb.append("&title=" + bean.getTitle());
        } else {
            sb.append("&img=" + bean.getPosition());
        }

        if (bean.getMedal_time() != 0) {
            sb.append("&time=" + bean.getMedal_time());
        }
        return sb.toString();
    }


    /**
     * 获取分享奖励积分
     */
    private void getShareScore() {
        // Reports the share to the server under the action name share_medal and handles the
        // returned code, score, grade, message and medal image.
        ExternalFactory.getInstance().createStudyStatusReq().getShareScore(UserUtils.getAccessTokenHeader(), "share_medal", null, new AbsStudyStatusReqData() {

            @Override
            public void getShareScore(final int code, final int score, final int grade, final String msg, final String medal_img) {
                runOnUiIfAttached(new Runnable() {
                    @Override
                    public void run() {
                        // Code 0 shows the server message; if grade is one of the listed values
                        // (e.g. 50 matches, 51 does not) medals are reloaded and, when an image
                        // URL came back, the new medal is shown.
                        if (code == 0) {
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            if (grade == 2 || grade == 10 || grade == 50 || grade == 100 || grade == 200 || grade == 300 || grade == 400 || grade == 500 || grade == 600 || grade == 700 || grade == 800 || grade == 900 || grade == 1000 || grade == 2000 || grade == 3000) {
                                getMedal();
                                if (!TextUtils.isEmpty(medal_img)) {
                                    ShowMedalStudyPop studyPop = new ShowMedalStudyPop(getActivity(), recyclerView);           //显示奖章图
                                    studyPop.setImageUrl(medal_img);
                                    studyPop.show();
                                }
                            }
                        } else if (code == 1) {
                            if (grade == 2 || grade == 10 || grade == 50 || grade == 100 || grade == 200 || grade == 300 || grade == 400 || grade == 500 || grade == 600 || grade == 700 || grade == 800 || grade == 900 || grade == 1000 || grade == 2000 || grade == 3000) {
                                getMedal();
                                if (!TextUtils.isEmpty(medal_img)) {
                                    ShowMedalStudyPop studyPop = new ShowMedalStudyPop(getActivity(), recyclerView);           //显示奖章图
                                    studyPop.setImageUrl(medal_img);
                                    studyPop.show();
                                }
                            } else {
                                if (score > 0) {
                                    ShowShareScorePop shareScorePop = new ShowShareScorePop(getActivity(), recyclerView, score, 0);
                                    shareScorePop.show();
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 分享回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share popup may not exist yet when no share was started, so results are forwarded
        // only when it does, before the default handling.
        if (shareImageUtil.getSharePopupWindow() != null) {
            shareImageUtil.getSharePopupWindow().onShareActivityResult(getActivity(), requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // Without network the spinner started by the pull is stopped here, since getMedal will not
        // run to stop it.
        if (SystemUtils.checkAllNet(getActivity())) {
            getMedal();
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }
}
