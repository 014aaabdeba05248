/*
 * Shows one study dynamic with its paged comments and lets the user post, reply to, like, hide and
 * delete comments, and like, stop, delete, report or share the dynamic. Each resume or
 * pull-to-refresh fetches the dynamic, then the first comment page, into mCommentDataBean, which
 * the adapter also holds; scrolling to the end appends pages. Adapter clicks arrive through two
 * listener interfaces, and each action posts a request whose callback hops to the UI thread to
 * toast and patch row data. Reply mode lives in isReplay, toUser, comment_to and receiverUserId.
 */
package com.valderia.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.CommentListAdapter;
import com.valderia.api.RequestUtil;
import com.valderia.base.BaseActivity;
import com.valderia.bean.CommentList;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.observer.BaseObserver;
import com.valderia.share.SharePlatform;
import com.valderia.share.SharePopupWindow;
import com.valderia.toast.DefaultToast;
import com.valderia.util.AudioRecoderUtils;
import com.valderia.util.SPUserUtils;
import com.valderia.util.UserUtils;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.valderia.window.ReportLearnPopWindow;
import com.net.util.RxUtils;
import com.peldavan.net.abs.AbsStudyPlanReqResultData;
import com.peldavan.net.bean.CommentDataBean;
import com.peldavan.net.bean.SendCommendBean;
import com.peldavan.net.bean.StudyDynamic;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import sdk.bean.SHARE_MEDIA;

/**
 * Registers itself as the adapter's item and dynamic click listener and as the comment field's
 * text watcher, so every edit runs afterTextChanged, which drives the send icons and the
 * reply-prefix check.
 */
public class CommentListActivity extends BaseActivity implements CommentListAdapter.OnItemClickListener, TextWatcher, CommentListAdapter.OnDynamicCommentClickListener {

	RecyclerView commentListView;
	LinearLayoutManager manager;
	CommentListAdapter mCommentListAdapter;
	ImageView imgSend;
	ImageView imgTxtSend;
	EditText edtComment;
	TextView title;
	TextView tvShare;
	View back;
	CustomProgressDialog dialog;
	RelativeLayout rlSendComment;
    private View viewSend;
	/**
	 * Handed to the adapter on every successful page load.
	 */
	private boolean mIsInitiator;
	private int mDynamicId;

	private int receiverUserId = 0;
	private int mToUserId;
	/**
	 * Comment to scroll to on the first load, taken from the intent; it defaults to -1, and any
	 * value of 0 or below skips the search in getCommendList.
	 */
	private int commentId;
	private boolean isDel = false;
	/**
	 * Set in getIntentData and cleared after the first comment page arrives, so the scroll to
	 * toPosition happens once and later refreshes or appended pages keep the user's place.
	 */
	private boolean isCreate;
	/**
	 * Adapter position of the comment named by commentId, stored as list index plus one; it is
	 * never reset, so a later load without a match keeps the old value.
	 */
	private int toPosition = 0;

	/**
	 * Holds the dynamic and the loaded comments; the adapter is given this same object, so edits
	 * made to it followed by notifyDataSetChanged are what refresh the rows.
	 */
	private CommentDataBean mCommentDataBean = new CommentDataBean();

	SwipeRefreshLayout mRefreshLayout;
	EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
	/**
	 * Page size sent with every comment request.
	 */
	int limit = 10;
	/**
	 * Offset of the last page that loaded successfully; getCommendList adds limit to it for the
	 * next page.
	 */
	int offset = 0;
	/**
	 * Chooses whether a comment response is appended to the loaded list (true) or replaces it
	 * (false).
	 */
	boolean isLoadMore = false;
	private Timer timer;
	boolean isReplay = false;
	private String toUser = "";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initStatusBar(getResources().getColor(R.color.color_F));
		setStatusBarMode(this, 1);
		setContentView(R.layout.activity_comment_list);
		// initData must run before initListener, because the layout manager and adapter it creates
		// are used there when the scroll and click listeners are attached.
		getIntentData();
		initView();
		initData();
		initListener();
	}

	private void getIntentData() {
		Intent intent = getIntent();
		if(intent!=null){
			// Each missing extra falls back to -1 (or false), which the later code passes on
			// unchanged.
			mDynamicId = intent.getIntExtra("intent_plan_dynamic_id", -1);
			mToUserId = intent.getIntExtra("intent_plan_dynamic_user_id", -1);
			mIsInitiator =  intent.getBooleanExtra("intent_plan_dynamic_is_initiator", false);
			commentId = intent.getIntExtra("intent_comment_id", -1);
			isCreate = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every return to this screen, such as coming back from the voice sender, reloads the
		// dynamic and only the first comment page, dropping pages appended earlier.
		isLoadMore = false;
		getCommentDataFromNet();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops any comment audio so it does not keep playing after the screen leaves the
		// foreground.
		AudioRecoderUtils.getInstance().stopPlay();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

	@Override
	public void initView() {
		commentListView = findViewById(R.id.rcy_comment);
		imgTxtSend = findViewById(R.id.img_send_txt);
		edtComment = findViewById(R.id.cet_comment);
		imgSend = findViewById(R.id.img_send);
		title = findViewById(R.id.tv_public_title);
		tvShare = findViewById(R.id.tv_public_right);
		back = findViewById(R.id.ll_public_left);
		rlSendComment = findViewById(R.id.rl_container);
		mRefreshLayout = findViewById(R.id.swipe_comment);
		mRefreshLayout.setColorSchemeResources(R.color.color_D13B3B,R.color.color_D13B3B,R.color.color_D13B3B,R.color.color_D13B3B);
		dialog = CustomProgressDialog.createLoadingDialog(this);
        viewSend = findViewById(R.id.rl_comment_send);

	}

	@Override
	public void initData() {
		handler = new Handler(getMainLooper());
		// Runs the delayed keyboard toggle scheduled by OnReplyClick; onDestroy cancels it.
		timer = new Timer();
		title.setText(getString(R.string.comment));
		tvShare.setVisibility(View.GONE);
		manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		commentListView.setLayoutManager(manager);
		mCommentListAdapter = new CommentListAdapter(this);
		commentListView.setAdapter(mCommentListAdapter);
		// Each time scrolling changes state, the first and last visible positions are passed to
		// the adapter; only a LinearLayoutManager is read, which is the manager set just above.
		commentListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
				int firstVisibleItem = 0,lastVisibleItem;
				if (layoutManager instanceof LinearLayoutManager) {
					LinearLayoutManager linearManager = (LinearLayoutManager)layoutManager;
					lastVisibleItem = linearManager.findLastVisibleItemPosition();
					firstVisibleItem = linearManager.findFirstVisibleItemPosition();
					if (mCommentListAdapter!=null){
						mCommentListAdapter.setisVisiable(firstVisibleItem,lastVisibleItem);
					}
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void initListener() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				mRefreshLayout.setRefreshing(true);
				// A pull-to-refresh starts over at offset 0 and replaces the list instead of
				// appending.
				isLoadMore = false;
				getCommentDataFromNet();
			}
		});
		edtComment.addTextChangedListener(this);
		edtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// 4 is the "send" IME action
				if (actionId == 4
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					// A hardware Enter fires for both key down and key up; down is consumed
					// without sending so one press posts the comment only once.
					if(event != null && event.getAction()!= KeyEvent.ACTION_UP)
						return true;
					if (isReplay) {
						// comment_to is the id of the comment being replied to, set by
						// OnReplyClick.
						replayCommend(comment_to);
					} else {
						sendCommend();
					}

					return true;
				}
				return false;
			}
		});
		imgSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The voice recorder gets the dynamic id as plan_id; the new comment appears when
				// onResume reloads after it returns.
				Intent intent= new Intent(CommentListActivity.this, CommentVoiceSendActivity.class);
				intent.putExtra("plan_id", mDynamicId);
				startActivity(intent);

			}
		});
		imgTxtSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isReplay){
					replayCommend(comment_to);
				}else {
					sendCommend();
				}
			}
		});
		tvShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sharing waits until the dynamic has loaded, since the popup needs its id and
				// image.
				if(mCommentDataBean!=null && mCommentDataBean.getActivity()!=null){
					showShareSchoolPop(mCommentDataBean.getActivity());
				}
			}
		});
		// The adapter is created in initData, so this guard holds as long as that call comes
		// first.
		if(mCommentListAdapter!=null) {
			mCommentListAdapter.setOnItemClickListener(this);
			mCommentListAdapter.setDynamicCommentClickListener(this);
		}
		endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(manager) {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				// Sets append mode, but the request is only made when comments have already
				// loaded; with an empty list nothing is fetched and the next resume or refresh
				// resets the flag.
				isLoadMore = true;
				//加载更多评论
				if(mCommentDataBean.getComments()!=null && mCommentDataBean.getComments().size()>0)
					getCommendList();
			}
		};
		commentListView.addOnScrollListener(endlessRecyclerViewScrollListener);

	}

	private void getCommentDataFromNet() {
		// The dynamic is fetched first and the comment list only from its success callback, so a
		// failed dynamic request leaves the comments as they were.
		RequestUtil.getUserApi().getCommentDynamic("" + mDynamicId)
				.compose(RxUtils.applySchedulers())
				.subscribe(new BaseObserver<StudyDynamic>(CommentListActivity.this, mRefreshLayout) {
					@Override
					public void onSuccess(StudyDynamic response) {
						mCommentDataBean.setActivity(response);
						getCommendList();
					}

				});
	}

	private void getCommendList() {
		int nextOffset;
		// Next page starts one page past the last loaded one: with limit 10 and offset 10, a
		// load-more asks for offset 20, while a refresh asks for 0.
		if (isLoadMore) {
			nextOffset = limit + offset;
		} else {
			nextOffset = 0;
		}
		// With no comments loaded yet there is nothing to append to, so the request starts at 0
		// even in load-more mode.
		if (mCommentDataBean.getComments() == null || mCommentDataBean.getComments().size() == 0)
			nextOffset = 0;
		// Captured so the success callback records the offset that was actually requested.
		final int requestOffset = nextOffset;
		RequestUtil.getUserApi().getCommentList(""+mDynamicId, limit+"", requestOffset+"")
				.compose(RxUtils.applySchedulers())
				.subscribe(new BaseObserver<CommentList>(CommentListActivity.this, mRefreshLayout) {
					@Override
					public void onSuccess(CommentList response) {
						// offset advances only on success, so a failed load-more asks for the same
						// page again on the next attempt.
						offset = requestOffset;
						// Appending needs an existing list; otherwise the response becomes the
						// whole list, as on a refresh.
						if(isLoadMore && mCommentDataBean.getComments() != null){
							mCommentDataBean.getComments().addAll(response.getResults());
						}else {
							mCommentDataBean.setComments(response.getResults());
						}
						if (mCommentDataBean != null) {
							tvShare.setBackgroundResource(R.mipmap.iv_share_plan);
							// list refers to the same List stored in mCommentDataBean, which
							// delComment later removes from.
							list = mCommentDataBean.getComments();
							// Playback is stopped before the adapter's rows are swapped for the
							// new data.
							AudioRecoderUtils.getInstance().stopPlay();
							mCommentListAdapter.setList(list);
							mCommentListAdapter.setCommentDataBean(mCommentDataBean);
							mCommentListAdapter.setInitiator(mIsInitiator);
							mCommentListAdapter.notifyDataSetChanged();
							mRefreshLayout.setRefreshing(false);
							if(list!=null && list.size()>0) {
								// Scans every loaded comment; if the id occurs more than once, the
								// last match decides toPosition.
								for (int i = 0; i < list.size(); i++) {
									CommentDataBean.ItemComment comment = list.get(i);
									if (commentId > 0) {
										if (commentId == comment.getId()) {
											toPosition = i + 1;
										}
									}
								}
							}
							if(isCreate) {
								commentListView.smoothScrollToPosition(toPosition);
							}
						}
						isCreate = false;
					}
				});
	}

	List<CommentDataBean.ItemComment> list;

	/**
	 * 发送评论
	 */
	private void sendCommend() {
		// Input is trimmed, and an empty or all-space comment sends nothing.
		String comment = edtComment.getText().toString().trim();
		if (TextUtils.isEmpty(comment)) {
			return;
		}
		// Receiver "0" and an empty reply-to id post this as a top-level comment on the dynamic;
		// the loading dialog is passed to the request.
		ExternalFactory.getInstance().createStudyPlanRequest().postCommentData(UserUtils.getAccessTokenHeader(),
				"" + mDynamicId, 0 + "",
				SPUserUtils.getInstance().getUserId(), comment, "", "", dialog, new AbsStudyPlanReqResultData() {
					@Override
					public void postSendCommentDataSucc(SendCommendBean bean) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.toast(CommentListActivity.this, getString(R.string.send_commend_succ));
								// Clearing the field also runs afterTextChanged, which shows the
								// voice icon and grey style; the two visibility calls below set
								// the same state.
								edtComment.setText("");
								imgTxtSend.setVisibility(View.INVISIBLE);
								imgSend.setVisibility(View.VISIBLE);
								isLoadMore = false; // the new comment is on the first page
								// The dynamic is refetched too, so its counts update along with
								// the first comment page.
								getCommentDataFromNet();
							}
						});
					}

					@Override
					public void getExceptionData(int code, String msg, String url) {
						// On either error the typed comment is cleared after the failure toast, so
						// the text is not kept for a retry.
						handleError();
					}

					@Override
					public void getParserErrData(int code, String msg, String url) {
						handleError();
					}
				});
	}

	/**
	 * 回复评论
	 */
	private void replayCommend(String commentId) {
		// Removes the reply prefix before sending: with toUser "@Ann " and input "@Ann thanks",
		// the posted text is "thanks"; a bare prefix sends nothing.
		String comment = edtComment.getText().toString().trim().replace(toUser, "");
		if (TextUtils.isEmpty(comment)) {
			return;
		}
		// commentId here is the parameter (comment_to), not the field of the same name;
		// receiverUserId is the author chosen in OnReplyClick, or 0.
		ExternalFactory.getInstance().createStudyPlanRequest().postCommentData(UserUtils.getAccessTokenHeader(),
				"" + mDynamicId, "" + receiverUserId,
				SPUserUtils.getInstance().getUserId(), comment, commentId, "", dialog, new AbsStudyPlanReqResultData() {
					@Override
					public void postSendCommentDataSucc(SendCommendBean bean) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.toast(CommentListActivity.this, getString(R.string.reply_succeess));
								// The watcher is detached while clearing, because with isReplay
								// still true afterTextChanged would see the prefix missing and
								// write the old text back into the field.
								edtComment.removeTextChangedListener(CommentListActivity.this);
								edtComment.setText("");
								edtComment.setBackgroundResource(R.color.color_F1F1F1);
								edtComment.setTextColor(getResources().getColor(R.color.color_9));
								edtComment.addTextChangedListener(CommentListActivity.this);
								// Reply state is reset only after success, so on failure the
								// prefix and target stay for another try.
								isReplay = false;
								toUser = "";
								receiverUserId = 0;
								imgTxtSend.setVisibility(View.INVISIBLE);
								imgSend.setVisibility(View.VISIBLE);
								isLoadMore = false; // the new comment is on the first page
								getCommentDataFromNet();
							}
						});
					}

					@Override
					public void getParserErrData(int errorCode, String errorMessage, String url) {
						handleReplyError();
					}

					@Override
					public void getExceptionData(int errorCode, String errorMessage, String url) {
						handleReplyError();
					}

					@Override
					public void getErrData(int errorCode, String errorMessage, String url) {
						handleReplyError();
					}
				});
	}

	/**
	 * Shared by both error callbacks of sendCommend.
	 */
	private void handleError() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtils.toast(CommentListActivity.this, getString(R.string.send_commend_fail));
				edtComment.setText("");
			}
		});
	}

	/**
	 * Shared by all three error callbacks of replayCommend; the input is left as typed.
	 */
	private void handleReplyError() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtils.toast(CommentListActivity.this, getString(R.string.reply_faile));
			}
		});
	}

	private void handleLikeError() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtils.toast(CommentListActivity.this, getString(R.string.agree_faile));
			}
		});
	}

	private void handleShieldError() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtils.toast(CommentListActivity.this, getString(R.string.shield_faile));
			}
		});
	}

	Handler handler;
	private String comment_to = "";
	String beforeStr = "";
	@Override
	public void OnReplyClick(int position, CommentDataBean.ItemComment data) {
		// Enters reply mode for the tapped comment; each later send goes to replayCommend until
		// the reply succeeds or the prefix is edited away.
		isReplay = true;
		comment_to = ""+data.getId();
		if(data.getIs_from_cms()==1){
			// The reply receiver is the back-office author when is_from_cms is 1, otherwise the
			// commenting user; a missing user object gives 0.
			receiverUserId = data.getFrom_cms_user_name() != null ? data.getFrom_cms_user_name().getId() : 0;
		}else {
			receiverUserId = data.getComment_user() != null ? data.getComment_user().getId() : 0;
		}
		// toUser is set before setText so the watcher, triggered by setText, finds the prefix in
		// the text and keeps reply mode on.
		toUser = "@"+getName(data)+" ";
		edtComment.setText(toUser);
		edtComment.setSelection(toUser.length());
		edtComment.setFocusable(true);
		edtComment.setFocusableInTouchMode(true);
		edtComment.requestFocus();
		// The soft keyboard is toggled 100 ms later on the timer's thread, after the field has
		// taken focus.
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}, 100);

	}

	/**
	 * Builds the display name for the "@" prefix from the same author object as receiverUserId; a
	 * dynamic starter gets the initiator format with the name, or the plain initiator string when
	 * the name is empty, as does a missing author.
	 */
	private String getName(CommentDataBean.ItemComment data){
		CommentDataBean.ItemComment.CommentUserBean comment_user;
		if(data.getIs_from_cms()==1){
			comment_user = data.getFrom_cms_user_name();
			if(comment_user!=null){
				if(data.isIs_studyplan_start_user()){
					if(!TextUtils.isEmpty(comment_user.getName())){
						return String.format(getResources().getString(R.string.text_initiator), comment_user.getName());
					}else {
						return getResources().getString(R.string.text_str_initiator);
					}
				}else {
					return comment_user.getName();
				}
			}else {
				return getResources().getString(R.string.text_str_initiator);
			}
		}else {
			comment_user = data.getComment_user();
			if(comment_user!=null){
				if(data.isIs_studyplan_start_user()){
					if(!TextUtils.isEmpty(comment_user.getName())){
						return String.format(getResources().getString(R.string.text_initiator), comment_user.getName());
					}else {
						return getResources().getString(R.string.text_str_initiator);
					}
				}else {
					return comment_user.getName();
				}
			}else {
				return getResources().getString(R.string.text_str_initiator);
			}
		}
	}

	@Override
	public void onLikeClick(int position, CommentDataBean.ItemComment data) {
		// Same request as liking the dynamic in postFillStudyPlan, but with 2 and the comment's id
		// instead of 1 and the dynamic's id.
		ExternalFactory.getInstance().createStudyPlanRequest().postFillStudyPlan(UserUtils.getAccessTokenHeader(), 2, data.getId(), SPUserUtils.getInstance().getUserId(), dialog, new AbsStudyPlanReqResultData() {
			@Override
			public void postFillStudyPlanSucc(String msg, int code) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 200 means the comment is now liked and 201 that the like was removed;
						// any other code changes nothing.
						if(code ==200){
							ToastUtils.toast(CommentListActivity.this, msg);
							data.setLike_num(data.getLike_num()+1);
							data.setIs_like(true);
							mCommentListAdapter.notifyDataSetChanged();
						}else if(code ==201){
							ToastUtils.toast(CommentListActivity.this, msg);
							// A count already at 0 is left alone, and then is_like is not cleared
							// either.
							if(data.getLike_num()>=1) {
								data.setLike_num(data.getLike_num() - 1);
								data.setIs_like(false);
								mCommentListAdapter.notifyDataSetChanged();
							}
						}
					}
				});
			}

			@Override
			public void getExceptionData(int code, String msg, String url) {
				handleLikeError();
			}

			@Override
			public void getParserErrData(int code, String msg, String url) {
				handleLikeError();
			}

			@Override
			public void getErrData(int code, String msg, String url) {
				handleLikeError();
			}
		});
	}

	@Override
	public void onShieldClick(int position, CommentDataBean.ItemComment data) {
		shieldCommentDialog(position, data);
	}

	@Override
	public void onDelClick(int position, CommentDataBean.ItemComment data) {
		delCommentDialog(data);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Snapshot of the text before each edit, used by afterTextChanged to rebuild the field
		// when the reply prefix is broken.
		beforeStr = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Whitespace-only text counts as empty: the voice button and grey style show; otherwise
		// the text send button and dark style.
		if (TextUtils.isEmpty(s.toString().trim())) {
			imgSend.setVisibility(View.VISIBLE);
			imgTxtSend.setVisibility(View.INVISIBLE);
			edtComment.setBackgroundResource(R.color.color_F1F1F1);
			edtComment.setTextColor(getResources().getColor(R.color.color_9));
		} else {
			imgSend.setVisibility(View.INVISIBLE);
			imgTxtSend.setVisibility(View.VISIBLE);
			edtComment.setBackgroundResource(R.drawable.shape_gray_square_bg);
			edtComment.setTextColor(getResources().getColor(R.color.color_3));
		}
		if (isReplay) {
			// Deleting any character of the prefix leaves reply mode and puts back the pre-edit
			// text without the prefix: before "@Ann hi", the edit gives "@An hi", and the field
			// becomes "hi".
			if (!s.toString().contains(toUser)) {
				isReplay = false;
				// Detached so the setText below does not re-enter this method.
				edtComment.removeTextChangedListener(this);
				String replaceStr = beforeStr.replace(toUser, "");
				edtComment.setText(replaceStr);
				if(TextUtils.isEmpty(replaceStr)) {
					edtComment.setBackgroundResource(R.color.color_F1F1F1);
					edtComment.setTextColor(getResources().getColor(R.color.color_9));
				}
				edtComment.addTextChangedListener(this);
			}
		}
	}

	/**
	 * The right button confirms and hides or shows the comment; the left button and show callback
	 * do nothing.
	 */
	private void shieldCommentDialog(final int position, CommentDataBean.ItemComment data) {
		MoreButtonDialog moreButtonDialog = new MoreButtonDialog(this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
			@Override
			public void show() {

			}

			@Override
			public void onLeft() {

			}

			@Override
			public void onRight() {
				shieldComment(position, data);

			}
		});
		// comment_status 1 selects the hide prompt, any other value the show prompt.
		moreButtonDialog.setDialogTitle(data.getComment_status() == 1 ? getString(R.string.comment_stop_message) : getString(R.string.comment_show_message));
		moreButtonDialog.setStrRight(getString(R.string.text_ok));
		moreButtonDialog.setStrLeft(getString(R.string.text_cancel));
		moreButtonDialog.show();
	}

	private void shieldComment(int position, CommentDataBean.ItemComment data) {

		ExternalFactory.getInstance().createStudyPlanRequest().postStopCommentStudyPlan(UserUtils.getAccessTokenHeader(), "" + data.getId(), dialog, new AbsStudyPlanReqResultData() {
			@Override
			public void postStopCommentStudyPlanSucc(String msg, int code) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.toast(CommentListActivity.this, msg);
						// The toast always shows the server message; 200 sets status 0 and 201
						// sets status 1, other codes leave it.
						if (code == 200) {
							data.setComment_status(0);
							mCommentListAdapter.notifyDataSetChanged();
						} else if (code == 201) {
							data.setComment_status(1);
							mCommentListAdapter.notifyDataSetChanged();
						}

					}
				});

			}

			@Override
			public void getExceptionData(int code, String msg, String url) {
				handleShieldError();
			}

			@Override
			public void getParserErrData(int code, String msg, String url) {
				handleShieldError();
			}

			@Override
			public void getErrData(int code, String msg, String url) {
				handleShieldError();
			}
		});

	}

	private void delCommentDialog(final CommentDataBean.ItemComment dataBean) {
		MoreButtonDialog moreButtonDialog = new MoreButtonDialog(this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
			@Override
			public void show() {

			}

			@Override
			public void onLeft() {

			}

			@Override
			public void onRight() {
				delComment(dataBean);
			}
		});
		moreButtonDialog.setDialogTitle(getResources().getString(R.string.del_message));
		moreButtonDialog.setStrRight(getString(R.string.text_ok));
		moreButtonDialog.setStrLeft(getString(R.string.text_cancel));
		moreButtonDialog.show();
	}

	private void delComment(final CommentDataBean.ItemComment dataBean) {
		// No loading dialog is passed for this request.
		ExternalFactory.getInstance().createStudyPlanRequest()
				.delComment(UserUtils.getAccessTokenHeader(), String.valueOf(dataBean.getId()), null, new AbsStudyPlanReqResultData() {

					@Override
					public void delResourceData(int code, String msg) {
						CommentListActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								DefaultToast.makeText(CommentListActivity.this, msg, Toast.LENGTH_SHORT).show();
								// Only code 1 counts as deleted; other codes just show the
								// message.
								if (code == 1) {
									// Removing from list also removes from mCommentDataBean's
									// comments, since both refer to the same List.
									list.remove(dataBean);
									mCommentListAdapter.setList(list);
									// comment_num becomes the number of comments loaded so far,
									// not a server total.
									mCommentDataBean.getActivity().setComment_num(list.size());
									mCommentListAdapter.setCommentDataBean(mCommentDataBean);
									mCommentListAdapter.notifyDataSetChanged();
								}
							}
						});
					}

					// These error overrides only delegate to the base class, so no toast is shown
					// here.
					@Override
					public void getErrData(int code, String msg, String url) {
						super.getErrData(code, msg, url);
					}

					@Override
					public void getParserErrData(int code, String msg, String url) {
						super.getParserErrData(code, msg, url);
					}

					@Override
					public void getExceptionData(int code, String msg, String url) {
						super.getExceptionData(code, msg, url);
					}
				});
	}

	@Override
	public void onStopDynamicClick(int position, Object item, CommentListAdapter.ItemViewHolder itemViewHolder) {
		// The adapter passes the dynamic as Object; a null item does nothing.
		StudyDynamic studyDynamic = (StudyDynamic) item;
		if (studyDynamic != null) {
			stopStudyPlanDialog(studyDynamic, itemViewHolder);
		}
	}

	@Override
	public void onFillDynamicClick(int position, Object item, CommentListAdapter.ItemViewHolder itemViewHolder) {
		StudyDynamic studyDynamic = (StudyDynamic) item;
		if (studyDynamic != null) {
			postFillStudyPlan(studyDynamic, itemViewHolder);
		}
	}

	@Override
	public void onDelDynamicClick(int position, Object item, CommentListAdapter.ItemViewHolder itemViewHolder) {
		delDynamicDialog((StudyDynamic) item);
	}

	@Override
	public void onSchoolCircleClick(int position, Object item, CommentListAdapter.ItemViewHolder itemViewHolder) {

		showShareSchoolPop((StudyDynamic) item);
	}

	@Override
	public void onReportClick(int position, Object item) {
		StudyDynamic studyDynamic = (StudyDynamic) item;
		if (studyDynamic != null) {
			ReportLearnPopWindow popWindow = new ReportLearnPopWindow(this, back, String.valueOf(studyDynamic.getId()));
			popWindow.show();
		}
	}

	private void stopStudyPlanDialog(final StudyDynamic studyDynamic, final CommentListAdapter.ItemViewHolder itemViewHolder) {
		MoreButtonDialog buttonDialog = new MoreButtonDialog(this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
			@Override
			public void show() {

			}

			@Override
			public void onLeft() {

			}

			@Override
			public void onRight() {
				postStopStudyPlan(studyDynamic, itemViewHolder);
			}
		});
		// publish_state 1 selects the stop prompt, any other value the show prompt.
		buttonDialog.setDialogTitle(studyDynamic.getPublish_state() == 1 ? getString(R.string.study_plan_stop_message) : getString(R.string.study_plan_show_message));
		buttonDialog.setStrRight(getString(R.string.text_ok));
		buttonDialog.setStrLeft(getString(R.string.text_cancel));
		buttonDialog.show();
	}

	private void postStopStudyPlan(final StudyDynamic studyDynamic, final CommentListAdapter.ItemViewHolder itemViewHolder) {
		ExternalFactory.getInstance().createStudyPlanRequest().postStopStudyPlan(UserUtils.getAccessTokenHeader(),
				String.valueOf(this.mCommentDataBean.getStudy_plan_id()), String.valueOf(studyDynamic.getId()), null, new AbsStudyPlanReqResultData() {
					@Override
					public void getErrData(int code, String msg, String url) {
						super.getErrData(code, msg, url);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (dialog != null)
									dialog.dismiss();
							}
						});
					}

					@Override
					public void getParserErrData(int code, String msg, String url) {
						super.getParserErrData(code, msg, url);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (dialog != null)
									dialog.dismiss();
							}
						});
					}

					@Override
					public void getExceptionData(int code, String msg, String url) {
						super.getExceptionData(code, msg, url);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (dialog != null)
									dialog.dismiss();
							}
						});
					}

					@Override
					public void postStopStudyPlanSucc(String msg, int code) {
						super.postFillStudyPlanSucc(msg, code);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.toast(CommentListActivity.this, msg);
								// 200 sets publish_state 0 and 201 sets 1, and the row's button
								// text is changed through the view holder directly instead of
								// through the adapter.
								if (code == 200) {
									studyDynamic.setPublish_state(0);
									mCommentDataBean.setActivity(studyDynamic);
									itemViewHolder.tvStopDynamic.setText(getResources().getString(R.string.study_plan_cancel_stop));
								} else if (code == 201) {
									studyDynamic.setPublish_state(1);
									mCommentDataBean.setActivity(studyDynamic);
									itemViewHolder.tvStopDynamic.setText(getResources().getString(R.string.study_plan_stop));
								}

							}
						});
					}
				});
	}

	private void postFillStudyPlan(final StudyDynamic studyDynamic, final CommentListAdapter.ItemViewHolder itemViewHolder) {
		ExternalFactory.getInstance().createStudyPlanRequest().postFillStudyPlan(UserUtils.getAccessTokenHeader(),
				1, studyDynamic.getId(), SPUserUtils.getInstance().getUserId(), dialog, new AbsStudyPlanReqResultData() {
					@Override
					public void getErrData(int code, String msg, String url) {
						super.getErrData(code, msg, url);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (dialog != null)
									dialog.dismiss();
							}
						});
					}

					@Override
					public void getParserErrData(int code, String msg, String url) {
						super.getParserErrData(code, msg, url);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (dialog != null)
									dialog.dismiss();
							}
						});
					}

					@Override
					public void getExceptionData(int code, String msg, String url) {
						super.getExceptionData(code, msg, url);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (dialog != null)
									dialog.dismiss();
							}
						});
					}

					@Override
					public void postFillStudyPlanSucc(String msg, int code) {
						super.postFillStudyPlanSucc(msg, code);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.toast(CommentListActivity.this, msg);
								// 200 adds a like and 201 removes one; the holder's icon and count
								// are updated directly, and other codes only show the toast.
								switch (code) {
									case 200:
										studyDynamic.setLike_num(studyDynamic.getLike_num() + 1);
										studyDynamic.setIs_like(true);
										mCommentDataBean.setActivity(studyDynamic);
										itemViewHolder.ivFill.setBackgroundResource(R.mipmap.iv_fill_success);
										itemViewHolder.tvFillCount.setText(String.valueOf(studyDynamic.getLike_num()));
										break;
									case 201:
										// The count is not taken below 0, but is_like is cleared
										// either way.
										if (studyDynamic.getLike_num() >= 1) {
											studyDynamic.setLike_num(studyDynamic.getLike_num() - 1);
										}
										studyDynamic.setIs_like(false);
										mCommentDataBean.setActivity(studyDynamic);
										itemViewHolder.ivFill.setBackgroundResource(R.mipmap.iv_plan_fill);
										itemViewHolder.tvFillCount.setText(String.valueOf(studyDynamic.getLike_num()));
										break;
								}
							}
						});
					}
				});
	}

	private void delDynamicDialog(final StudyDynamic dataBean) {
		MoreButtonDialog moreButtonDialog = new MoreButtonDialog(this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
			@Override
			public void show() {

			}

			@Override
			public void onRight() {

			}

			@Override
			public void onLeft() {
				// Here the confirming action is on the left button, labelled continue or OK, while
				// the right button is cancel and does nothing.
				delDynamic(dataBean);
			}
		});
		String strMessage = "";
		// Check-in type 0 gets its own warning and continue-delete label; every other type gets
		// the plain delete prompt.
		if (dataBean.getActivity_checkin_type() == 0) {
			strMessage = getResources().getString(R.string.study_del_sign_dynamic);
			moreButtonDialog.setStrLeft(getString(R.string.text_continue_del));
			moreButtonDialog.setColorLeft(getResources().getColor(R.color.color_9B9B9B));
			moreButtonDialog.setStrRight(getString(R.string.text_cancel));
			moreButtonDialog.setColorRight(getResources().getColor(R.color.color_10955B));
		} else {
			strMessage = getResources().getString(R.string.del_message);
			moreButtonDialog.setStrLeft(getString(R.string.text_ok));
			moreButtonDialog.setColorLeft(getResources().getColor(R.color.color_9B9B9B));
			moreButtonDialog.setStrRight(getString(R.string.text_cancel));
			moreButtonDialog.setColorRight(getResources().getColor(R.color.color_10955B));
		}
		moreButtonDialog.setDialogTitle(strMessage);
		moreButtonDialog.show();
	}

	private void delDynamic(final StudyDynamic dataBean) {
		ExternalFactory.getInstance().createStudyPlanRequest()
				.delDynamic(UserUtils.getAccessTokenHeader(), String.valueOf(dataBean.getId()), null, new AbsStudyPlanReqResultData() {

					@Override
					public void delResourceData(final int code, final String msg) {
						CommentListActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								DefaultToast.makeText(CommentListActivity.this, msg, Toast.LENGTH_SHORT).show();
								// On code 1 the dynamic is gone, so the screen closes through
								// onBackPressed.
								if (code == 1) {
									isDel = true;
									onBackPressed();
								}
							}
						});
					}

					// Errors from deleting the dynamic show nothing and leave the screen open.
					@Override
					public void getErrData(int code, String msg, String url) {

					}

					@Override
					public void getParserErrData(int code, String msg, String url) {

					}

					@Override
					public void getExceptionData(int code, String msg, String url) {

					}
				});
	}

	// 分享
	public void showShareSchoolPop(final StudyDynamic dataBean) {
		// The popup is anchored to the back view; only the school-circle choice acts in this
		// listener.
		SharePopupWindow schoolPopupWindow = new SharePopupWindow(CommentListActivity.this, back);
		schoolPopupWindow.setShareDataWithPage(13);
		schoolPopupWindow.setOnShareListener(new SharePopupWindow.OnShareListener() {
			@Override
			public void onShareComplete(SHARE_MEDIA platform, int errorCode) {
			}

			@Override
			public void onShareError(SHARE_MEDIA platform, int errorCode) {
			}


			@Override
			public void onShareStart(SharePlatform platform) {
			}

			@Override
			public void onSchoolCircleCick() {
				// Shares the dynamic's id and published image to the school circle through the
				// base activity's ShareSchoolCircle.
				ShareSchoolCircle(back, "30", dataBean.getId() + "", dataBean.getPublish_img());
			}

		});
		schoolPopupWindow.show();
	}

}
