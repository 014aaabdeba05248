/*
 * Shows the user's certificates in a pull-to-refresh list and lets each one be opened or
 * downloaded. initData builds an adapter over an empty list and starts the first fetch. Each
 * fetch, whether from that call or from a swipe, goes through getDataFromNet and
 * getCertificateFromNet. Results are posted to the UI thread, where entries without a download
 * address are dropped before the adapter is refreshed. Item taps open CertificationActivity.
 * Download-button taps go to FileDownloadManager, and isClick and tempPosition are shared between
 * clicks and download callbacks to stop a repeat download of the same row.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.NewCertificateAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.download.FileDownloadManager;
import com.valderia.ui.CertificationActivity;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.peldavan.net.abs.AbsHonorListData;
import com.peldavan.net.bean.HonorDataBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.factory.ExternalFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import gallanix.utils.SystemUtils;

public class HonorFragment extends BaseFragment implements
        NewCertificateAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Replaced by the list delivered with each successful fetch, and the adapter is handed the new
     * list each time.
     */
    private List<HonorDataBean> listHonorDataBean;
    private NewCertificateAdapter adapter;
    /**
     * The spinner turns on when a fetch starts and off on success, on a status report, or when
     * there is no network.
     */
    CustomSwipeRefreshLayout swipeLayout;
    private View lytEmpty;
    private Activity activity;
    View view;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; the adapter, intents, toasts and
        // runOnUiThread all use it.
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A repeat onCreateView returns the cached root after detaching it from the container, so
        // initData and its fetch do not run again.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.fragment_honor, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }

    /**
     * Becomes true once a download starts, makes progress, finishes or finds the file already
     * present, and is reset to false only on failure. Together with tempPosition it blocks a
     * second download from the same row.
     */
    private boolean isClick = false;

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.lstv_honor);
        lytEmpty = view.findViewById(R.id.include_honor_empty_status);
        swipeLayout = view.findViewById(R.id.swipe_layout);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);// 设置手指在屏幕上下拉多少距离开始刷新
    }

    @Override
    public void initData() {
        // Starts as an empty list, so the adapter has data before the first response arrives.
        listHonorDataBean = new ArrayList<HonorDataBean>();
        adapter = new NewCertificateAdapter(activity);
        adapter.setList(listHonorDataBean);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // A swipe takes the same path as the initial load below.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getDataFromNet();
            }
        });
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() { // 获取网络数据
        // Without a network connection the spinner is stopped and no request is made.
        if (SystemUtils.checkAllNet(activity))
            getCertificateFromNet(); // 获取证书的接口
        else
            swipeLayout.setRefreshing(false);
    }

    public void getCertificateFromNet() {

        // The spinner shows before the request, and both callbacks below turn it off.
        swipeLayout.setRefreshing(true);
        // The header carries the user's access token; the other arguments are passed to
        // getHonorList as given.
        ExternalFactory
                .getInstance()
                .createHonor()
                .getHonorList(UserUtils.getXTAccessTokenHeader(), activity,
                        false, 0, 1000, new AbsHonorListData() {

                    @Override
                    public void getSuccData(int code, final ArrayList<HonorDataBean> datas,
                                            final String msg) {

                        // Posted to the UI thread because it swaps the adapter data and changes
                        // the spinner, and Android views may only be changed on that thread.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                HonorFragment.this.listHonorDataBean = datas;
                                if (listHonorDataBean != null && listHonorDataBean.size() != 0) {
                                    Iterator<HonorDataBean> iterator = listHonorDataBean.iterator();
                                    while (iterator.hasNext()) {
                                        // Entries whose download address is empty or only
                                        // whitespace are removed through the iterator, which
                                        // avoids a ConcurrentModificationException. For example,
                                        // of three entries with addresses "a", " " and "b", two
                                        // remain.
                                        if (TextUtils.isEmpty(iterator.next().getStrDownloadUrl().trim())) {
                                            iterator.remove();
                                        }
                                    }
                                }
                                adapter.setList(listHonorDataBean);
                                adapter.notifyDataSetChanged();
                                swipeLayout.setRefreshing(false);
                            }
                        });
                    }

                    @Override
                    public void parserStatus(ParserStatusBean statuBean) {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                swipeLayout.setRefreshing(false);
                            }
                        });
                    }
                });
    }

    /**
     * Row of the last download request; onOnlineItemClick compares it with the incoming position.
     */
    private int tempPosition= 0;
    @Override
    public void onItemClick(int position, HonorDataBean bean) {
        // Rows with no download address, or with status "notpassing", do nothing on tap.
        if (TextUtils.isEmpty(bean.getStrDownloadUrl()))
            return;
        if ("notpassing".equals(bean.getStrCredentialStatus()))
            return;

        // The detail screen receives the download address, image, display name and course id under
        // the bundle keys below.
        Intent intent = new Intent(activity, CertificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("target_url", bean.getStrDownloadUrl());
        bundle.putString("image", bean.getStrSrcUrl());
        bundle.putString("course_name", bean.getStrDisplayName());
        bundle.putString("course_id", bean.getStrCourseID());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onOnlineItemClick(final int tempPosition, final Button btn, HonorDataBean bean) {
        // Blocks a repeat on the same row. For example, tapping row 2 starts a download and
        // onStart sets isClick, so a second tap on row 2 shows the already-downloaded toast. A tap
        // on row 3 passes this check and moves tempPosition to 3.
        if (isClick && (this.tempPosition == tempPosition)) {
            Toast.makeText(activity, "证书已下载过", Toast.LENGTH_SHORT).show();
            return;
        }
        // A not-passing certificate gets an empty button label and no download.
        if ("notpassing".equals(bean.getStrCredentialStatus())) {
            btn.setText("");
            return;
        }
        // The row is recorded before the address is checked, so a row with no address still
        // becomes the one compared next time.
        this.tempPosition = tempPosition;
        String strDownloadUrl = bean.getStrDownloadUrl();
        if (!TextUtils.isEmpty(strDownloadUrl)) {
            // Each callback sets the button label, and only onFailure clears isClick, which lets
            // the same row be tried again.
            FileDownloadManager.downloadFile(strDownloadUrl, new FileDownloadManager.Dcallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    btn.setText("下载证书");
                    isClick = true;
                }

                @Override
                public void onFailure(Throwable error, int errorNo, String strMsg) {
                    super.onFailure(error, errorNo, strMsg);
                    btn.setText("下载证书");
                    isClick = false;
                    Toast.makeText(activity, "证书下载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(File file) {
                    super.onSuccess(file);
                    btn.setText("下载证书");
                    isClick = true;
                    Toast.makeText(activity, "证书下载成功,请去 /学堂在线/目录下查看", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void fileExit() {
                    btn.setText("下载证书");
                    Toast.makeText(activity, "证书已下载,请去 /军职教育/目录下查看", Toast.LENGTH_LONG).show();
                    isClick = true;
                    super.fileExit();
                }

                @Override
                public void onLoading(long count, long current) {
                    super.onLoading(count, current);
                    isClick = true;
                }
            });
        } else {
            Toast.makeText(activity, "证书不可下载", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaperItemClick(int position, HonorDataBean bean) {

    }

    @Override
    public void initListener() {
    }
}
