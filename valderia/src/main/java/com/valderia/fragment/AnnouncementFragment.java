/*
 * Lists the announcements of the course whose id the hosting CourseWareActivity carries in its
 * intent. initData shows either the no-announcement text or a loading hint and starts
 * getDataFromNet. That method checks connectivity, requests the course updates, swaps the rows it
 * loaded before for the new ones in the TableUpdate table, reads them back by course id and shows
 * them on the UI thread. showErrLayout switches between the list and a hint area that shows either
 * an icon with a message or a plain empty text.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.adapter.AnnouncementAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.table.TableUpdate;
import com.valderia.ui.CourseWareActivity;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsGetCourseUpdateData;
import com.peldavan.net.bean.GetCourseUpdateDataBean;
import com.peldavan.net.factory.ExternalFactory;

import db.utils.DBUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

public class AnnouncementFragment extends BaseFragment{
    private ListView lvAnnounce;
    private LinearLayout mErrorHint;
    private TextView mTvErrorHint ; // 错误提示
    private ImageView mImErrorHint ; // 错误图标
    private TextView mTvTextEmpty ; //empty时显示
    private AnnouncementAdapter mAdapter;
	private ArrayList<TableUpdate> listData;
	private String strCourseID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_announcement,null);
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void initData() {
		// Only a CourseWareActivity host supplies the course id; with any other host nothing is
		// requested and the hint area stays as the layout defines it.
		if(getActivity() instanceof CourseWareActivity){
			Intent intent = getActivity().getIntent();
			if(intent == null){
				showErrLayout(true, false, getActivity().getString(R.string.empty_no_announcement));
			}else{
				strCourseID = intent.getStringExtra("intent_key_course_id");
				if(TextUtils.isEmpty(strCourseID)){
					showErrLayout(true, false, getActivity().getString(R.string.empty_no_announcement));
				}else{
					// The loading state uses the icon variant, while a missing intent or course id
					// shows the plain empty text instead.
					showErrLayout(true, true, getActivity().getString(R.string.empty_data_loading));;
					getDataFromNet();
				}
			}
		}

        mAdapter = new AnnouncementAdapter(getActivity());
        lvAnnounce.setAdapter(mAdapter);
    }

	@Override
	public void getDataFromNet() {
		// Without any network the icon variant shows net_error and no request is made.
		if (!SystemUtils.checkAllNet(getActivity())) {
			showErrLayout(true, true, getActivity().getString(R.string.net_error));
			return;
		}
		ExternalFactory.getInstance().createGetCourseUpdate().
				getCourseUpdates(UserUtils.getXTAccessTokenHeader(), null, strCourseID, String.valueOf(0), new AbsGetCourseUpdateData() {
			@Override
			public void getSuccData(ArrayList<GetCourseUpdateDataBean> list, String s) {
				// Only the rows this fragment loaded before are deleted; on the first load
				// listData is null and nothing is removed.
				if (listData != null && listData.size() > 0)
					DBUtils.deleteAll(listData, null);
				TableUpdate temp = new TableUpdate();
				// The list shown is read back from the table by course id rather than taken
				// straight from the response.
				DBUtils.insertAll(TableUpdate.buildUpdateList(list, 0));
				listData = temp.queryUpdateList(strCourseID);
				// If the fragment is detached when the reply arrives, the rows are still stored
				// but nothing is shown.
				final Activity activity = getActivity();
				if(activity != null){
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (listData.size() == 0) {
								showErrLayout(true, false, activity.getString(R.string.empty_no_announcement));
							} else {
								showErrLayout(false, false, null);
								mAdapter.setListData(listData);
								mAdapter.notifyDataSetChanged();
							}
						}
					});
				}
			}

			@Override
			public void getErrData(int i, String s, String s1) {
				// Server, parser and exception failures all end the same way: the plain
				// no-announcement text, skipped when the fragment is detached.
				final Activity activity = getActivity();
				if(activity == null) return;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showErrLayout(true, false, activity.getString(R.string.empty_no_announcement));
					}
				});
			}

			@Override
			public void getParserErrData(int i, String s, String s1) {
				final Activity activity = getActivity();
				if(activity == null) return;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showErrLayout(true, false, activity.getString(R.string.empty_no_announcement));
					}
				});
			}

			@Override
			public void getExceptionData(int i, String s, String s1) {
				final Activity activity = getActivity();
				if(activity == null) return;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showErrLayout(true, false, activity.getString(R.string.empty_no_announcement));
					}
				});
			}
		});
	}

    @Override
    public void initView(View view) {
        lvAnnounce = view.findViewById(R.id.activity_announcement_list);
        mErrorHint = view.findViewById(R.id.activity_announcement_error_hint);
        mTvErrorHint = view.findViewById(R.id.activity_announcement_error_hint_tv);
        mImErrorHint = view.findViewById(R.id.activity_announcement_error_hint_iv);
        mTvTextEmpty = view.findViewById(R.id.text_empty);
    }

    @Override
    public void initListener() {

    }
    /**
     * 控制空页面的显示与隐藏, 如果没有数据, 进行提示用户
     * @param isShow true : 显示没有数据界面; false: 隐藏没有什么数据空界面. 即正常视图显示.
     * @param showIcon 是否显示错误图标
     * @param textMsg 要显示的文字
     */
	private void showErrLayout(boolean isShow,boolean showIcon,String textMsg){
		if(isShow){
			mErrorHint.setVisibility(View.VISIBLE);
			lvAnnounce.setVisibility(View.GONE);
			// The icon variant writes into mTvErrorHint; the plain variant writes into
			// mTvTextEmpty and makes the icon and error text INVISIBLE, so they keep their space
			// in the layout.
			if(showIcon){
				mImErrorHint.setVisibility(View.VISIBLE);
				mTvErrorHint.setVisibility(View.VISIBLE);
				mTvTextEmpty.setVisibility(View.GONE);
				mTvErrorHint.setText(textMsg);
			}else{
				mImErrorHint.setVisibility(View.INVISIBLE);
				mTvErrorHint.setVisibility(View.INVISIBLE);
				mTvTextEmpty.setVisibility(View.VISIBLE);
				mTvTextEmpty.setText(textMsg);
			}
		}else{
			// Showing the list hides the whole hint area, whichever variant was visible.
			mErrorHint.setVisibility(View.GONE);
			lvAnnounce.setVisibility(View.VISIBLE);
		}
	}

	@Override
    public void onDestroyView() {
		super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
