/*
 * Lists the downloaded tracks of one album, given by the "album_id" extra, and lets the user play,
 * select and delete them. Each Track's price-type field holds its row state: STATE_HIDE outside
 * edit mode, and STATE_UN_SELECT or STATE_SELECTE inside it. The adapter is handed the list after
 * each change. The edit button switches mode, the select-all box rewrites every state, and the
 * delete button clears either all tracks or only the selected ones through XmDownloadManager. The
 * success and removal download callbacks reload the album and reset the states through refreshRcy.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.adapter.TrackDownLoadListAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.XiMaDownLoadUtil;
import com.valderia.util.XiMaUtile;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;

import java.util.List;

public class DownLoadTrackListActivity extends BaseActivity implements TrackDownLoadListAdapter.DownLoadItemClick, IXmDownloadTrackCallBack {

    TextView titleTv;
    RecyclerView recyclerView;
    /**
     * Stays 0 until initData reads the intent extra.
     */
    long AlbumId = 0;
    public List<Track> downLoadTracks;
    TrackDownLoadListAdapter trackDownLoadListAdapter;
    XiMaDownLoadUtil xiMaDownLoadUtil = XiMaDownLoadUtil.getInstance();
    View back;
    TextView editeTv;
    boolean isEdite = false;
    /**
     * Row-state values written into each Track's price-type field; STATE_HIDE is used outside edit
     * mode, and the other two mark a track unselected or selected inside it.
     */
    public static final int STATE_UN_SELECT = 10;
    public static final int STATE_SELECTE = 12;
    public static final int STATE_HIDE = 11;
    TextView addMore;
    LinearLayout llAllSelectView;
    CheckBox allSelectChx;
    Button deleteBtn;
    /**
     * Follows the select-all checkbox, and picks which delete path the delete button takes.
     */
    boolean isAllSelected = false;
    View divider;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_down_load_track_list);
        initView();
        initData();
        // Built after initData because AlbumId is only read there; built earlier, the page id
        // would always end in 0.
        pageID = "DOWNLOAD#AUDIOALBULM#" + AlbumId;
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
        initListener();
    }

    @Override
    public void initView() {
        titleTv = this.findViewById(R.id.tv_public_title);
        editeTv = this.findViewById(R.id.tv_public_right);
        recyclerView = this.findViewById(R.id.tracks);
        back = this.findViewById(R.id.ll_public_left);
        addMore = this.findViewById(R.id.tvAddMore);
        llAllSelectView = this.findViewById(R.id.download_delete_layout);
        allSelectChx = this.findViewById(R.id.download_chx_select);
        deleteBtn = this.findViewById(R.id.download_btn_confirm);
        divider = findViewById(R.id.diver);
    }

    @Override
    public void initData() {
        // Registers this activity so that download callbacks reach onSuccess and onRemoved.
        xiMaDownLoadUtil.addDownloadStatueListener(this);
        AlbumId = this.getIntent().getLongExtra("album_id", 0);
        downLoadTracks = xiMaDownLoadUtil.getDownLoadTrackInAlbums(AlbumId, true);
        trackDownLoadListAdapter = new TrackDownLoadListAdapter(this);
        // Tracks start hidden, since the screen opens outside edit mode.
        for (Track track : downLoadTracks) {
            track.setPriceTypeId(STATE_HIDE);
        }
        // The title comes from the first track's album, so the album needs at least one downloaded
        // track when the screen opens.
        titleTv.setText(downLoadTracks.get(0).getAlbum().getAlbumTitle());
        editeTv.setText(R.string.edit_str);
        trackDownLoadListAdapter.setTracks(downLoadTracks);
        trackDownLoadListAdapter.setDownLoadItemClick(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(trackDownLoadListAdapter);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DownLoadTrackListActivity.this, AlbumDetailActivity.class);
                intent.putExtra("album_id", AlbumId);
                startActivity(intent);
            }
        });
        editeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdite = !isEdite;
                // States are rewritten before the adapter is handed the list again, so the redraw
                // shows the new mode.
                setEditeState(isEdite);
                if (isEdite) {
                    editeTv.setText(R.string.finish_str);
                    addMore.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                    llAllSelectView.setVisibility(View.VISIBLE);
                } else {
                    editeTv.setText(R.string.edit_str);
                    addMore.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    llAllSelectView.setVisibility(View.GONE);
                }
                trackDownLoadListAdapter.setTracks(downLoadTracks);
                trackDownLoadListAdapter.notifyDataSetChanged();
            }
        });
        allSelectChx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Selecting or clearing the box rewrites every track, so a single row's selection
                // is overwritten either way.
                if (isChecked) {
                    isAllSelected = true;
                    setAllState(true);
                } else {
                    isAllSelected = false;
                    setAllState(false);
                }

                trackDownLoadListAdapter.setTracks(downLoadTracks);
                trackDownLoadListAdapter.notifyDataSetChanged();

            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAllSelected) {
                    deleteAll();
                } else {
                    deletePart();
                }
            }
        });
    }

    /**
     * Clears every track in the current list regardless of its state; the list is redrawn when the
     * download manager reports onRemoved.
     */
    private void deleteAll() {
        XmDownloadManager manager = XmDownloadManager.getInstance();
        for (Track track : downLoadTracks) {
            manager.clearDownloadedTrack(track.getDataId());
        }

    }

    /**
     * Clears only the tracks marked STATE_SELECTE; unselected and hidden tracks stay.
     */
    private void deletePart() {
        XmDownloadManager manager = XmDownloadManager.getInstance();
        for (Track track : downLoadTracks) {
            if (track.getPriceTypeId() == STATE_SELECTE) {
                manager.clearDownloadedTrack(track.getDataId());
            }
        }
    }

    /**
     * Entering edit mode starts every track unselected, and leaving it hides all selections, so
     * nothing selected survives a mode switch.
     */
    private void setEditeState(boolean isEdite) {
        int state;
        if (downLoadTracks != null && downLoadTracks.size() > 0) {
            for (Track track : downLoadTracks) {
                if (isEdite) {
                    state = STATE_UN_SELECT;
                } else {
                    state = STATE_HIDE;
                }
                track.setPriceTypeId(state);
            }
        }
    }

    /**
     * Used only by the select-all box: true marks every track selected, false marks every track
     * unselected.
     */
    private void setAllState(boolean isSelect) {
        int state;
        if (downLoadTracks != null && downLoadTracks.size() > 0) {
            for (Track track : downLoadTracks) {
                if (isSelect) {
                    state = STATE_SELECTE;
                } else {
                    state = STATE_UN_SELECT;
                }
                track.setPriceTypeId(state);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the list, then removes this activity from the download manager's listeners before
        // the base class is destroyed.
        downLoadTracks = null;
        XmDownloadManager.getInstance().removeDownloadStatueListener(this);
        super.onDestroy();
    }

    @Override
    public void downLoadItemClick(Track track, int state) {
        Intent intent = new Intent(this, TrackPlayActivity.class);
        // The track list and the state are stored in XiMaUtile before the player starts; the
        // Intent itself carries no extras.
        XiMaUtile.getInstance().setList(downLoadTracks, state);
        startActivity(intent);
    }

    @Override
    public void allSelected(boolean isAllSelect) {
        // Changing the checkbox fires its change listener whenever the value differs, and that
        // listener rewrites the state of every track.
        allSelectChx.setChecked(isAllSelect);
    }

    @Override
    public void onStarted(Track track) {

    }

    @Override
    public void onWaiting(Track track) {

    }

    @Override
    public void onSuccess(Track track) {
        // A finished download reloads the album, so a newly downloaded track appears in the list.
        refreshRcy();
    }

    @Override
    public void onError(Track track, Throwable throwable) {

    }

    @Override
    public void onCancelled(Track track, com.ximalaya.ting.android.sdkdownloader.task.Callback.CancelledException e) {

    }

    @Override
    public void onRemoved() {

        // Runs after tracks are cleared, which is how both delete paths refresh the list.
        refreshRcy();
    }

    @Override
    public void onProgress(Track track, long l, long l1) {

    }

    /**
     * Reloads the album from the download util and resets every track to unselected in edit mode,
     * or hidden outside it. Any selection made in edit mode is dropped.
     */
    private void refreshRcy() {
        downLoadTracks = xiMaDownLoadUtil.getDownLoadTrackInAlbums(AlbumId, true);
        allSelectChx.setChecked(false);
        for (Track track : downLoadTracks) {
            track.setPriceTypeId(isEdite ? STATE_UN_SELECT : STATE_HIDE);
        }
        trackDownLoadListAdapter.setTracks(downLoadTracks);
        trackDownLoadListAdapter.notifyDataSetChanged();
    }
}
