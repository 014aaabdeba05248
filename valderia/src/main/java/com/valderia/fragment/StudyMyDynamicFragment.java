/*
 * Shows the current user's check-in dynamics for one study plan, fetched ten at a time, either
 * unfiltered or filtered by a tag title and a success/failure label that the adapter holds.
 * dynamicArrayList belongs to this fragment and is handed to StudyDynamicAdapter; every fetch or
 * item action changes that list and then rebinds or patches the affected row holder. Network
 * callbacks switch to the UI thread through activity.runOnUiThread before touching the list or
 * views. Paging uses offset for unfiltered loads and titleOffSet for filtered loads, and dataNext
 * decides whether scrolling to the end loads another page.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.StudyDynamicAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.base.BaseFragment;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.share.SharePlatform;
import com.valderia.share.SharePopupWindow;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.CommentListActivity;
import com.valderia.util.AudioRecoderUtils;
import com.valderia.util.SPUserUtils;
import com.valderia.util.UserUtils;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.valderia.window.ReportLearnPopWindow;
import com.peldavan.net.abs.AbsStudyPlanReqResultData;
import com.peldavan.net.bean.StudyDynamic;
import com.peldavan.net.bean.StudyPlan;
import com.peldavan.net.bean.StudyPlanDetailBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import sdk.bean.SHARE_MEDIA;

/**
 * The adapter reports item actions back through OnDynamicClickListener, so each onXxxClick method
 * receives a row position, the item cast from Object and that row's view holder.
 */
public class StudyMyDynamicFragment extends BaseFragment implements StudyDynamicAdapter.OnDynamicClickListener {

    /**
     * Holds the inflated root once it exists, so onCreateView can hand back the same view instead
     * of inflating again; it is also the anchor view for the share and report pop-up windows.
     */
    private View view;

    /**
     * Read from the "data" argument in initData and replaced by updateData; updateAdapterData and
     * onCommentClick read is_start_user and is_join from it, so it must be non-null before they
     * run.
     */
    private StudyPlanDetailBean mStudyPlanDetailBean;

    /**
     * Owned by this fragment and passed to the adapter, so adding, removing or setting an element
     * here changes what the adapter shows once it is notified.
     */
    private ArrayList<StudyDynamic> dynamicArrayList;
    private LinearLayoutManager layoutManagerDynamic;
    private RecyclerView mRecyclerViewDynamic;

    private StudyDynamicAdapter adapterDynamic;

    private Activity activity;
    /**
     * Loading dialog created in initData; postFillStudyPlan passes it to its request, and the
     * error callbacks of the like and stop requests dismiss it.
     */
    private CustomProgressDialog dialog;
    /**
     * Next-page marker from the last response; when it is empty, the endless scroll listener does
     * not request more items.
     */
    private String dataNext;

    private StudyPlan mStudyPlanData;
    private int planId;

    /**
     * Item, position and holder saved by onCommentClick so onActivityResult can update the same
     * row when the comment screen returns; showShareSchoolPop also overwrites the item.
     */
    private StudyDynamic mStudyDynamicComment;
    private int mPositionComment;
    private StudyDynamicAdapter.ItemViewHolder mItemViewHolder;

    /**
     * Request code for the comment screen; onActivityResult handles only results that carry it.
     */
    private int REQUEST_CODE_MY_DYNAMIC_COMMENT = 105;

    /**
     * Offset of the next unfiltered page. Each response adds 10, and a response at offset 0
     * replaces the list instead of appending to it.
     */
    private int offset = 0;

    /**
     * Offset of the next filtered page, kept apart from offset so the two kinds of paging don't
     * mix; a new filter search resets it to 0.
     */
    int titleOffSet = 0;

    /**
     * Last tag title searched; load-more and updateData reuse it to repeat the filtered query.
     */
    String title;

    /**
     * Set once a filtered page arrives and cleared only when the tag filter is removed; updateData
     * uses it to choose a filtered or an unfiltered refresh.
     */
    boolean isTitleClick = false;

    /**
     * Stores the plan detail as a Serializable under "data"; initData reads it back from that key.
     */
    public static StudyMyDynamicFragment newInstance(StudyPlanDetailBean data) {
        StudyMyDynamicFragment fragment = new StudyMyDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both onAttach overloads keep the host activity, which is later used for dialogs, intents,
     * resources and runOnUiThread.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * A second call returns the cached view without inflating again, setting up again or
     * registering with EventBus a second time. Because of this, setup runs only once per fragment
     * instance, and the EventBus registration is matched by the unregister in onDestroy.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            container.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.frg_source_list, container, false);
        // The order matters: initView must find the RecyclerView before initData attaches the
        // layout manager and adapter, and initListener needs both.
        initView(view);
        initData();
        initListener();
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Pulls the plan and its id out of the arguments, builds the adapter around the empty list in
     * "self" mode and starts the first unfiltered load. If the arguments or the plan are missing,
     * planId stays 0.
     */
    @Override
    public void initData() {
        dynamicArrayList = new ArrayList<>();
        if (getArguments() != null) {
            mStudyPlanDetailBean = (StudyPlanDetailBean) getArguments().getSerializable("data");
            if (mStudyPlanDetailBean != null) {
                mStudyPlanData = mStudyPlanDetailBean.getStudy_plan();
                if (mStudyPlanData != null)
                    planId = mStudyPlanData.getId();
            }
        }

        dialog = CustomProgressDialog.createLoadingDialog(activity);

        layoutManagerDynamic = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewDynamic.setLayoutManager(layoutManagerDynamic);

        adapterDynamic = new StudyDynamicAdapter(activity);
        adapterDynamic.setSelf(true);
        adapterDynamic.setDataList(dynamicArrayList);
        adapterDynamic.setStudyPlanData(mStudyPlanData);
        mRecyclerViewDynamic.setAdapter(adapterDynamic);

        getDataActivity();

    }

    /**
     * Wires two scroll listeners. The first tells the adapter which rows are visible after each
     * scroll-state change. The second asks for the next page once the end of the list is reached.
     */
    @Override
    public void initListener() {
        // setOnScrollListener replaces any earlier single listener, while addOnScrollListener
        // below adds to the list of listeners, so both get scroll events.
        mRecyclerViewDynamic.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int endPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if (adapterDynamic != null)
                        adapterDynamic.setisVisiable(firstPosition, endPosition);
                }
            }
        });
        // Load-more only runs while dataNext is non-empty. It continues the unfiltered feed when
        // the adapter has neither a title nor a punch label, and otherwise continues the filtered
        // search with loadmore true so titleOffSet is not reset.
        mRecyclerViewDynamic.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManagerDynamic) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!TextUtils.isEmpty(dataNext)) {
                    if (TextUtils.isEmpty(adapterDynamic.getTitle()) && TextUtils.isEmpty(adapterDynamic.getPunch())) {
                        getDataActivity();
                    } else {
                        getDataWithTitleActivity(title, true);
                    }
                }
            }
        });
        // The listener is registered after the adapter exists; rows report their clicks back to
        // this fragment through it.
        if (adapterDynamic != null)
            adapterDynamic.setDynamicClickListener(this);
    }

    @Override
    public void initView(View view) {
        mRecyclerViewDynamic = view.findViewById(R.id.rc_study);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 获取打卡详情  进度的打卡动态
     */
    private void getDataActivity() {
        CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(getActivity());
        ExternalFactory.getInstance().createStudyPlanRequest().getStudyPlanMyActivity(UserUtils.getAccessTokenHeader(), String.valueOf(planId), 10, offset, dialog, new AbsStudyPlanReqResultData() {
            @Override
            public void getErrData(int errCode, String err, String errData) {
                super.getErrData(errCode, err, errData);
            }

            @Override
            public void getParserErrData(int errCode, String err, String errData) {
                super.getParserErrData(errCode, err, errData);
            }

            @Override
            public void getExceptionData(int errCode, String err, String errData) {
                super.getExceptionData(errCode, err, errData);
            }

            @Override
            public void getStudyPlanDetailActivity(ArrayList<StudyDynamic> arrayList, String next) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (offset == 0)
                            dynamicArrayList.clear();
                        if (arrayList != null && arrayList.size() > 0) {
                            dynamicArrayList.addAll(arrayList);
                        }
                        dataNext = next;
                        offset = offset + 10;
                        updateAdapterData();
                    }
                });
            }
        });
    }

    /**
     * 根据标签获取打卡动态
     */
    private void getDataWithTitleActivity(String title, boolean loadmore) {
        if (!loadmore) {
            titleOffSet = 0;
        }
        this.title = title;
        String isComplete = "";
        if (adapterDynamic.getPunch().equals("打卡成功")) {
            isComplete = "2";
        } else if (adapterDynamic.getPunch().equals("打卡失败")) {
            isComplete = "1";
        }
        CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(getContext());
        ExternalFactory.getInstance().createStudyPlanRequest().getStudyDynamicWithTitleMy(
                UserUtils.getAccessTokenHeader(),
                String.valueOf(planId),
                10,
                titleOffSet,
                this.title,
                isComplete,
                dialog,
                new AbsStudyPlanReqResultData() {
                    @Override
                    public void getErrData(int errCode, String err, String errData) {
                        super.getErrData(errCode, err, errData);
                    }

                    @Override
                    public void getParserErrData(int errCode, String err, String errData) {
                        super.getParserErrData(errCode, err, errData);
                    }

                    @Override
                    public void getExceptionData(int errCode, String err, String errData) {
                        super.getExceptionData(errCode, err, errData);
                    }

                    @Override
                    public void getStudyPlanDetailActivity(ArrayList<StudyDynamic> arrayList, String next) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Marks that a filtered result is now showing, which updateData
                                // later checks.
                                isTitleClick = true;
                                if (titleOffSet == 0)
                                    dynamicArrayList.clear();
                                if (arrayList != null && arrayList.size() > 0) {
                                    dynamicArrayList.addAll(arrayList);
                                }
                                dataNext = next;
                                titleOffSet = titleOffSet + 10;
                                updateAdapterData();
                            }
                        });
                    }
                });
    }

    /**
     * 停止动态
     *
     * @param position
     * @param data
     * @param holder
     */
    @Override
    public void onStopClick(int position, Object data, StudyDynamicAdapter.ItemViewHolder holder) {
        StudyDynamic studyDynamic = (StudyDynamic) data;
        if (studyDynamic != null) {
            stopStudyPlanDialog(studyDynamic, position, holder);
        }
    }

    /**
     * 赞动态
     *
     * @param position
     * @param data
     * @param holder
     */
    @Override
    public void onFillClick(int position, Object data, StudyDynamicAdapter.ItemViewHolder holder) {
        StudyDynamic studyDynamic = (StudyDynamic) data;
        if (studyDynamic != null) {
            postFillStudyPlan(studyDynamic, position, holder);
        }
    }

    /**
     * 获取动态评论的数据
     *
     * @param position
     * @param data
     * @param holder
     */
    @Override
    public void onCommentClick(int position, Object data, StudyDynamicAdapter.ItemViewHolder holder) {
        mStudyDynamicComment = (StudyDynamic) data;
        mPositionComment = position;
        mItemViewHolder = holder;
        if (mStudyDynamicComment != null) {
            Intent intentComment = new Intent(activity, CommentListActivity.class);
            intentComment.putExtra("intent_plan_dynamic_id", mStudyDynamicComment.getId());
            intentComment.putExtra("intent_plan_dynamic_user_id", mStudyDynamicComment.getUser().getId());
            intentComment.putExtra("intent_plan_dynamic_is_initiator", mStudyPlanDetailBean.is_start_user());
            startActivityForResult(intentComment, REQUEST_CODE_MY_DYNAMIC_COMMENT);
        }
    }

    /**
     * 删除动态
     *
     * @param position
     * @param data
     * @param holder
     */
    @Override
    public void onDelClick(int position, Object data, StudyDynamicAdapter.ItemViewHolder holder) {
        StudyDynamic dataBean = (StudyDynamic) data;
        delDynamicDialog(dataBean);
    }

    /**
     * 根据动态搜索标签  成功与失败的动态
     *
     * @param title
     */
    @Override
    public void onTitleClick(String title, boolean loadmore) {
        adapterDynamic.setTitle(title);
        getDataWithTitleActivity(title, loadmore);
    }

    /**
     * 根据动态搜索标签  删除
     */
    @Override
    public void onTitleDelClick() {
        offset = 0;
        isTitleClick = false;
        adapterDynamic.setTitle("");
        if (TextUtils.isEmpty(adapterDynamic.getPunch())) {
            getDataActivity();
        } else {
            getDataWithTitleActivity(adapterDynamic.getTitle(), false);
        }
    }

    /**
     * 删除打卡失败或成功标签
     */
    @Override
    public void onPunchDelClick() {
        offset = 0;
        adapterDynamic.setPunch("");
        if (TextUtils.isEmpty(adapterDynamic.getTitle())) {
            getDataActivity();
        } else {
            getDataWithTitleActivity(adapterDynamic.getTitle(), false);
        }
    }

    /**
     * Passes the tapped dynamic to the share window.
     */
    @Override
    public void onSchoolCircleClick(int position, Object data, StudyDynamicAdapter.ItemViewHolder holder) {
        StudyDynamic studyDynamic = (StudyDynamic) data;
        showShareSchoolPop(studyDynamic);
    }

    /**
     * 根据打卡成功或失败动态标签搜索动态
     *
     * @param sucOrStr
     */
    @Override
    public void onDyniaSucStrClick(boolean sucOrStr) {

        if (sucOrStr) {
            adapterDynamic.setPunch("打卡成功");
        } else {
            adapterDynamic.setPunch("打卡失败");
        }

        getDataWithTitleActivity(adapterDynamic.getTitle(), false);
    }

    /**
     * Opens the report window for the tapped dynamic, passing its id as a string; a null item is
     * ignored.
     */
    @Override
    public void onReportClick(int position, Object data) {
        StudyDynamic studyDynamic = (StudyDynamic) data;
        if (studyDynamic != null) {
            ReportLearnPopWindow window = new ReportLearnPopWindow(activity, view, String.valueOf(studyDynamic.getId()));
            window.show();
        }
    }

    /**
     * 动态分享的window
     */
    public void showShareSchoolPop(StudyDynamic studyDynamic) {
        mStudyDynamicComment = studyDynamic;
        SharePopupWindow window = new SharePopupWindow(getActivity(), view);
        window.setShareDataWithPage(13);
        window.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onShareStart(SharePlatform platform) {

            }

            @Override
            public void onShareComplete(SHARE_MEDIA platform, int eCode) {

            }

            @Override
            public void onShareError(SHARE_MEDIA platform, int eCode) {

            }

            @Override
            public void onSchoolCircleCick() {
                ((BaseActivity) getActivity()).ShareSchoolCircle(view, "30", mStudyDynamicComment.getId() + "", mStudyDynamicComment.getPublish_img());
            }
        });
        window.show();
    }

    /**
     * 弹框  是否停止学习进度
     */
    private void stopStudyPlanDialog(final StudyDynamic studyDynamic, final int position, final StudyDynamicAdapter.ItemViewHolder holder) {
        MoreButtonDialog dialog = new MoreButtonDialog(activity, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
            @Override
            public void onRight() {
                postStopStudyPlan(studyDynamic, position, holder);
            }

            @Override
            public void onLeft() {

            }

            @Override
            public void show() {

            }
        });
        dialog.setDialogTitle(studyDynamic.getPublish_state() == 1 ? getString(R.string.study_plan_stop_message) : getString(R.string.study_plan_show_message));
        dialog.setStrRight(getString(R.string.text_ok));
        dialog.setStrLeft(getString(R.string.text_cancel));
        dialog.show();
    }


    /**
     * 停止或公开 动态
     *
     * @param studyDynamic
     */
    private void postStopStudyPlan(final StudyDynamic studyDynamic, final int position, final StudyDynamicAdapter.ItemViewHolder holder) {
        ExternalFactory.getInstance().createStudyPlanRequest().postStopStudyPlan(UserUtils.getAccessTokenHeader(), String.valueOf(planId), String.valueOf(studyDynamic.getId()), null, new AbsStudyPlanReqResultData() {
            @Override
            public void getErrData(int errCode, String err, String errData) {
                super.getErrData(errCode, err, errData);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void getParserErrData(int errCode, String err, String errData) {
                super.getParserErrData(errCode, err, errData);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void getExceptionData(int errCode, String err, String errData) {
                super.getExceptionData(errCode, err, errData);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void postStopStudyPlanSucc(final String msg, final int code) {
                super.postFillStudyPlanSucc(msg, code);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast(activity, msg);
                        if (code == 200) {
                            studyDynamic.setPublish_state(0);
                            // The item at this position is changed in place and the row's text is
                            // set directly, so the whole adapter is not refreshed.
                            dynamicArrayList.set(position, studyDynamic);
                            holder.tvStopDynamic.setText(activity.getResources().getString(R.string.study_plan_cancel_stop));
                        } else if (code == 201) {
                            studyDynamic.setPublish_state(1);
                            dynamicArrayList.set(position, studyDynamic);
                            holder.tvStopDynamic.setText(activity.getResources().getString(R.string.study_plan_stop));
                        }
                    }
                });
            }
        });
    }


    /**
     * 点赞与取消点赞
     *
     * @param studyDynamic
     * @param position
     * @param holder
     */
    private void postFillStudyPlan(final StudyDynamic studyDynamic, final int position, final StudyDynamicAdapter.ItemViewHolder holder) {
        ExternalFactory.getInstance().createStudyPlanRequest().postFillStudyPlan(UserUtils.getAccessTokenHeader(), 1, studyDynamic.getId(), SPUserUtils.getInstance().getUserId(), dialog, new AbsStudyPlanReqResultData() {
            @Override
            public void getErrData(int errCode, String err, String errData) {
                super.getErrData(errCode, err, errData);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void getParserErrData(int errCode, String err, String errData) {
                super.getParserErrData(errCode, err, errData);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void getExceptionData(int errCode, String err, String errData) {
                super.getExceptionData(errCode, err, errData);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void postFillStudyPlanSucc(final String msg, final int code) {
                super.postFillStudyPlanSucc(msg, code);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast(activity, msg);
                        switch (code) {
                            // Code 200 means the like was added: the count goes up by one and the
                            // filled icon is shown.
                            case 200:
                                studyDynamic.setLike_num(studyDynamic.getLike_num() + 1);
                                studyDynamic.setIs_like(true);
                                dynamicArrayList.set(position, studyDynamic);
                                holder.ivFill.setBackgroundResource(R.mipmap.iv_fill_success);
                                holder.tvFillCount.setText(String.valueOf(studyDynamic.getLike_num()));
                                break;
                            // Code 201 means the like was removed. The count never goes below
                            // zero, so with like_num 0 it stays 0, while the icon and flag are
                            // still reset.
                            case 201:
                                if (studyDynamic.getLike_num() >= 1)
                                    studyDynamic.setLike_num(studyDynamic.getLike_num() - 1);
                                studyDynamic.setIs_like(false);
                                dynamicArrayList.set(position, studyDynamic);
                                holder.ivFill.setBackgroundResource(R.mipmap.iv_plan_fill);
                                holder.tvFillCount.setText(String.valueOf(studyDynamic.getLike_num()));
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * 删除动态
     *
     * @param dataBean
     */
    private void delDynamicDialog(final StudyDynamic dataBean) {

        MoreButtonDialog dialog = new MoreButtonDialog(activity, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
            @Override
            public void onRight() {

            }

            @Override
            public void onLeft() {
                delDynamic(dataBean);
            }

            @Override
            public void show() {

            }
        });

        if (dataBean.getActivity_checkin_type() == 0) {
            String content = activity.getResources().getString(R.string.study_del_sign_dynamic);
            SpannableString ss = new SpannableString(content);
            // The message is coloured in three ranges: characters 0 to 26, then up to 11 before
            // the end, then the last 11. For example, a 50-character string gives 0–26, 26–39 and
            // 39–50, so the string needs at least 37 characters for the ranges to hold.
            ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_2)), 0, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_F8935D)), 26, content.length() - 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_2)), content.length() - 11, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialog.setStrSpan(ss);
            dialog.setStrLeft(getString(R.string.text_continue_del));
            dialog.setColorLeft(activity.getResources().getColor(R.color.color_9B9B9B));
            dialog.setStrRight(getString(R.string.text_cancel));
            dialog.setColorRight(activity.getResources().getColor(R.color.color_10955B));
        } else {
            String content = activity.getResources().getString(R.string.del_message);
            dialog.setStrLeft(getString(R.string.text_ok));
            dialog.setColorLeft(activity.getResources().getColor(R.color.color_9B9B9B));
            dialog.setStrRight(getString(R.string.text_cancel));
            dialog.setColorRight(activity.getResources().getColor(R.color.color_10955B));
            dialog.setDialogTitle(content);
        }
        dialog.show();
    }

    /**
     * 删除动态
     *
     * @param dataBean
     */
    private void delDynamic(final StudyDynamic dataBean) {
        ExternalFactory.getInstance().createStudyPlanRequest().delDynamic(UserUtils.getAccessTokenHeader(), String.valueOf(dataBean.getId()), null, new AbsStudyPlanReqResultData() {
            @Override
            public void getErrData(int errCode, String err, String errData) {
                super.getErrData(errCode, err, errData);
            }

            @Override
            public void getParserErrData(int errCode, String err, String errData) {
                super.getParserErrData(errCode, err, errData);
            }

            @Override
            public void getExceptionData(int errCode, String err, String errData) {
                super.getExceptionData(errCode, err, errData);
            }

            @Override
            public void delResourceData(final int code, final String message) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        if (code == 1) {
                            dynamicArrayList.remove(dataBean);
                            adapterDynamic.setDataList(dynamicArrayList);
                            adapterDynamic.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * Stops any audio that is playing, then gives the adapter fresh data and flags from
     * mStudyPlanDetailBean and redraws the whole list; mStudyPlanDetailBean must be non-null by
     * this point.
     */
    private void updateAdapterData() {
        AudioRecoderUtils.getInstance().stopPlay();
        if (mRecyclerViewDynamic != null) {
            mRecyclerViewDynamic.setVisibility(View.VISIBLE);
            adapterDynamic.setInitiator(mStudyPlanDetailBean.is_start_user());
            adapterDynamic.setDataList(dynamicArrayList);
            adapterDynamic.setJoin(mStudyPlanDetailBean.getIs_join());
            adapterDynamic.setStudyPlanData(mStudyPlanData);
            adapterDynamic.notifyDataSetChanged();
        }
    }

    /**
     * Handles only an OK result from the comment screen that carries data. A delete flag removes
     * the remembered row by position. Otherwise the returned count becomes the item's comment
     * count, and the saved holder's text is updated without refreshing the adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_MY_DYNAMIC_COMMENT && data != null) {
            int pos = data.getIntExtra("intent_plan_dynamic_count", 0);
            boolean isDel = data.getBooleanExtra("intent_comment_dynamic_del", false);
            if (isDel) {
                dynamicArrayList.remove(mPositionComment);
                adapterDynamic.notifyDataSetChanged();
            } else {
                mStudyDynamicComment.setComment_num(pos);
                dynamicArrayList.set(mPositionComment, mStudyDynamicComment);
                if (mItemViewHolder != null) {
                    mItemViewHolder.tvCommentCount.setText(String.valueOf(mStudyDynamicComment.getComment_num()));
                }
            }
        }

    }

    /**
     * EventBus delivers StudyDynamic events here on the main thread because of the
     * onEventMainThread name; the new item goes to the top of the list.
     */
    public void onEventMainThread(StudyDynamic data) {
        dynamicArrayList.add(0, data);
        adapterDynamic.setDataList(dynamicArrayList);
        adapterDynamic.notifyDataSetChanged();
    }

    /**
     * Puts the given dynamic at the top of the list and redraws it, the same as an EventBus
     * delivery.
     */
    public void setDynamic(StudyDynamic data) {
        dynamicArrayList.add(0, data);
        adapterDynamic.setDataList(dynamicArrayList);
        adapterDynamic.notifyDataSetChanged();
    }

    /**
     * Replaces the plan detail. If isRefresh is set, it reloads from the first page, filtered or
     * unfiltered depending on isTitleClick; otherwise it only rebinds the adapter. Requests keep
     * using the planId read from the arguments in initData.
     */
    public void updateData(StudyPlanDetailBean studyPlanDetailBean) {
        this.mStudyPlanDetailBean = studyPlanDetailBean;
        mStudyPlanData = studyPlanDetailBean.getStudy_plan();
        if (studyPlanDetailBean.isRefresh()) {
            if (isTitleClick) {
                getDataWithTitleActivity(title, false);
            } else {
                offset = 0;
                getDataActivity();
            }
        } else {
            updateAdapterData();
        }
    }

    /**
     * Stops audio playback when the fragment is no longer in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        AudioRecoderUtils.getInstance().stopPlay();
    }


    /**
     * Releases the shared player and unregisters from EventBus, matching the one-time registration
     * in onCreateView.
     */
    @Override
    public void onDestroy() {
        AudioRecoderUtils.getInstance().releasePlay();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
