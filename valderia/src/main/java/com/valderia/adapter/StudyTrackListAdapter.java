/*
 * Lists tracks under one header row, binding each track's title, album, play count, duration and
 * download state, and routes taps. A tap with network and a logged-in user logs the click, hands a
 * one-track list to XiMaUtile and opens TrackPlayActivity; a long press forwards the track to
 * OnItemClickListener; tapping the download area starts a single-track download through
 * XmDownloadManager. adapterItemUtil has to be set before any track row is bound, since
 * onBindViewHolder calls it without a null check.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.TrackPlayActivity;
import com.valderia.util.AdapterItemUtil;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.XiMaUtile;
import com.valderia.view.ProgressWheel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.DownloadState;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

public class StudyTrackListAdapter extends RecyclerView.Adapter<StudyTrackListAdapter.ViewHolder> {
	/**
	 * Receives each track row's position, delete area and checkbox during binding, so it must be
	 * set through setAdapterItemUtil before track rows appear.
	 */
	AdapterItemUtil adapterItemUtil;

	public static final int TYPE_TITLE = 2;
	public static final int TYPE_TRACK = 23;
	private int totalCount = 0;
	private int total = 0;

	private Activity mContext;
	private List<Track> trackList = new ArrayList<>();
	private OnItemClickListener mListener;


	public interface OnItemClickListener {
		void onItemLongClick(int pos, int type, Object data,View parent);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mListener = listener;
	}

	public List<Track> getTrackList() {
		return trackList;
	}

	/**
	 * Keeps the given list reference without copying and does not notify, so the caller triggers
	 * the refresh.
	 */
	public void setTrackList(List<Track> trackList) {
		this.trackList = trackList;
	}

	private SearchResultTrackAdapter.OnItemClickListener trackItemClickListener;

	public void setTrackItemClickListener(SearchResultTrackAdapter.OnItemClickListener trackItemClickListener) {
		this.trackItemClickListener = trackItemClickListener;
	}

	public AdapterItemUtil getAdapterItemUtil() {
		return adapterItemUtil;
	}

	public void setAdapterItemUtil(AdapterItemUtil adapterItemUtil) {
		this.adapterItemUtil = adapterItemUtil;
	}


	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}


	public StudyTrackListAdapter(Activity context) {
		mContext = context;
	}


	@Override
	public int getItemCount() {
		// One header row is added only when there is at least one track; a null or empty list
		// yields zero rows, so the header never appears alone. Example: 3 tracks give 4 rows.
		int count = 0;
		if (trackList != null && trackList.size() > 0) {
			count += trackList.size() + 1;
		}
		return count;
	}


	@Override
	public int getItemViewType(int position) {
		if (trackList == null || trackList.size() <= 0) {
			return 0;
		} else if ((1 > position)) {
			return TYPE_TITLE;
		} else if (1 + trackList.size() > position) {
			return TYPE_TRACK;
		} else {
			return 0;
		}
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		int type = getItemViewType(position);
		if (type == TYPE_TITLE) {
			holder.tvHeadView.setText(mContext.getString(R.string.text_track));
		} else {
			// Positions are shifted by the header, so position 3 reads trackList index 2.
			final Track track = trackList.get(position - 1);
			track.setHasSample(true);
			adapterItemUtil.setCourseItemView(position,22,holder.ll_deltete,holder.checkBox,StudyTrackListAdapter.this);
			// Falls back to the announcer's nickname when the track title is empty.
			if (TextUtils.isEmpty(track.getTrackTitle())) {
				holder.tvTitle.setText(track.getAnnouncer().getNickname());
			} else {
				holder.tvTitle.setText(track.getTrackTitle());
			}
			if (track.getAlbum() != null) {
				holder.tvAlbumName.setText("所属音频专辑：" + track.getAlbum().getAlbumTitle());
			} else {
				holder.tvAlbumName.setText("");
			}
			holder.tvPlayCount.setText("播放次数：" + Utils.formatPlayCount(track.getPlayCount()));
			holder.tvDuration.setText("时长：" + Utils.timeParse(track.getDuration()));


            // ---下载相关相关
			setDownLoadClick(holder, track);

			//---跳转页面
			holder.parent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Network is checked first, then login; without login the user is sent to log
					// in and neither the click log nor playback happens.
					if (SystemUtils.checkAllNet(mContext)) {
						if(UserUtils.isLogin()){
							LogBeanUtil.getInstance().addClickLog("DASHBOARD","" + position,"LIST#AUDIOALBUM",
									"DASHBOARD","AUDIOALBUM#"+track.getDataId(),true);
							Intent intent = new Intent(mContext, TrackPlayActivity.class);
							// This local list shadows the field, so the player receives only the
							// tapped track at index 0, not the whole list.
							List<Track> trackList = new ArrayList<>();
							trackList.add(track);
							XiMaUtile.getInstance().setList(trackList, 0);
							mContext.startActivity(intent);
						}else{
							UserUtils.toLogin(mContext);
						}

					} else {
						DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
					}

				}
			});

			holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if(mListener!=null){
						// Reports the index within trackList (position minus the header) and the
						// fixed type 22; returning true consumes the long press even when no
						// listener is set.
						mListener.onItemLongClick(position-1,22,track,v);
					}
					return true;
				}
			});
		}
	}

	public void setDownLoadClick(final ViewHolder holder, final Track track) {
		//---获取下载状态
		final DownloadState state = XmDownloadManager.getInstance().getSingleTrackDownloadStatus(track.getDataId());
		if (state == DownloadState.FINISHED) {
			holder.tvDownLoad.setVisibility(View.VISIBLE);
			holder.progressWheel.setStartLoadingAni(false);
			//---针对已下载的进度条
			holder.progressWheel.setDownloadState(5);
		} else if (state.value() < DownloadState.FINISHED.value()) {
			holder.tvDownLoad.setVisibility(View.INVISIBLE);
			holder.progressWheel.setStartLoadingAni(true);
			holder.progressWheel.setDownloadState(1);
		} else if (state == DownloadState.NOADD) {
			holder.tvDownLoad.setVisibility(View.VISIBLE);
			holder.progressWheel.setStartLoadingAni(false);
			holder.progressWheel.setDownloadState(0);
		}
		holder.llDownLoad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (state == DownloadState.FINISHED) {
					ToastUtils.toast(mContext, mContext.getString(R.string.toast_has_download));
				} else {
					// Returns without downloading when Utils.checkOnlyWifi rejects the current
					// network.
					if (!Utils.checkOnlyWifi(mContext, false, true)) {
						return;
					}
					// The progress callbacks are empty, so the row's download display changes only
					// when it is bound again.
					XmDownloadManager.getInstance().downloadSingleTrack(track.getDataId(), new IDoSomethingProgress<AddDownloadException>() {
						@Override
						public void begin() {

						}

						@Override
						public void success() {
						}

						@Override
						public void fail(AddDownloadException exception) {

						}
					});
				}
			}
		});
	}

	@Override
	public StudyTrackListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int layoutId = 0;
		switch (viewType) {
			case TYPE_TITLE:
				layoutId = R.layout.item_study_head;
				break;
			case TYPE_TRACK:
				layoutId = R.layout.item_search_track;
				break;
			default:
				break;
		}
		View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
		return new StudyTrackListAdapter.ViewHolder(view, viewType);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		View parent;
		TextView tvLookMore, tvLoading, tvHeadView;
		ImageView cover;
		TextView tvTitle, tvPlayCount, tvTotal, tvDuration, tvAlbumName;
		ProgressWheel progressWheel;
		LinearLayout llDownLoad, ll_deltete;
		CheckBox checkBox;
		TextView tvDownLoad;

		/**
		 * Only the views for the given type are looked up and the rest stay null, so track fields
		 * must not be used on a header holder.
		 */
		public ViewHolder(View itemView, int viewType) {
			super(itemView);
			parent = itemView;
			if (viewType == TYPE_TRACK) {

				cover = itemView.findViewById(R.id.cover);
				tvTitle = itemView.findViewById(R.id.title);
				tvPlayCount = itemView.findViewById(R.id.tv_track_play_count);
				tvTotal = itemView.findViewById(R.id.album_total);
				tvDuration = itemView.findViewById(R.id.play_duration);
				tvAlbumName = itemView.findViewById(R.id.album_name);
				progressWheel = itemView.findViewById(R.id.itemDownloadPWStatus);
				tvDownLoad = itemView.findViewById(R.id.tv_download);
				llDownLoad = itemView.findViewById(R.id.ll_down_load);
				ll_deltete = parent.findViewById(R.id.ll_delete);
				checkBox = parent.findViewById(R.id.cb_adapter_item);
			} else if (viewType == TYPE_TITLE) {
				tvHeadView = itemView.findViewById(R.id.tv_study_head);
			}
		}
	}
}
