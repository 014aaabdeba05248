/*
 * Shows the downloaded audio albums from XiMaDownLoadUtil in a three-column grid, or an empty
 * layout when there are none. initData loads the albums and their count, reports the count to the
 * RefreshUI listener and binds the adapter. refreshUI repeats that load when a track finishes,
 * when downloads are removed and when a cached view is reused. The fragment listens for download
 * events only while visible, and an album click opens DownLoadTrackListActivity for that album id.
 */
package com.valderia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valderia.R;
import com.valderia.adapter.DownLoadAlbumAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.bean.DownLoadAlbum;
import com.valderia.ui.DownLoadTrackListActivity;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.XiMaDownLoadUtil;
import com.valderia.view.CustomGridLayoutManager;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.model.XmDownloadAlbum;
import com.ximalaya.ting.android.sdkdownloader.task.Callback;

import java.util.List;

public class AlbumDownLoadFragment extends BaseFragment implements DownLoadAlbumAdapter.OnItemClickListener, IXmDownloadTrackCallBack {
    View view, emptyView;
    RecyclerView rcyView;
    DownLoadAlbumAdapter albumAdapter;
    List<XmDownloadAlbum> albums;
    XiMaDownLoadUtil xiMaDownLoadUtil = XiMaDownLoadUtil.getInstance();
    CustomGridLayoutManager gridLayoutManager;
    CourseDownLoadFragment.RefreshUI refreshUI;
    int albumSize = 0;
    boolean isEdite = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view is returned without running init again. Its list is reloaded from the
        // downloader before it is shown.
        if (view != null) {
            // A returned view must not already have a parent, so the cached view is detached from
            // container first.
            container.removeView(view);
            refreshUI();
            return view;
        }
        // pageID also prefixes the click log entries written in OnItemClick.
        pageID = "DOWNLOAD#AUDIOALBULM";
        view = inflater.inflate(R.layout.frg_album_down_load, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void initData() {
        albumAdapter = new DownLoadAlbumAdapter(getActivity());
        albums = xiMaDownLoadUtil.getXiMaAlbums();
        albumAdapter.setAlbums(albums);
        albumSize = xiMaDownLoadUtil.getAlbumSize();
        // Until setRefreshUI is called there is no listener, and the count reaches it only on a
        // later refreshUI.
        if(refreshUI!=null)
          refreshUI.refreshUI(false,albumSize);
        albumAdapter.setmListener(this);
        gridLayoutManager = new CustomGridLayoutManager(getActivity(), 3);
        rcyView.setLayoutManager(gridLayoutManager);
        rcyView.setAdapter(albumAdapter);
        // Switches to the empty layout when the downloader returned no albums.
        showEmptyView(albums.size()==0?true:false);
    }

    public void setRefreshUI(CourseDownLoadFragment.RefreshUI _refreshUI){
        this.refreshUI=_refreshUI;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView(View view) {
        rcyView = view.findViewById(R.id.rcy_album_down_load);
        emptyView = (RelativeLayout) view.findViewById(R.id.frg_downloading_empty_layout);
    }

    @Override
    public void OnItemClick(int pos) {
        // Logs the click with pageID and the album id joined by #, then opens the track list keyed
        // by album_id.
        LogBeanUtil.getInstance().addClickLog(pageID, "TOMORE", "LIST", pageID,pageID+"#"+albums.get(pos).getAlbumId(), true);
        Intent intent = new Intent(getActivity(), DownLoadTrackListActivity.class);
                intent.putExtra("album_id", albums.get(pos).getAlbumId());
        getActivity().startActivity(intent);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (xiMaDownLoadUtil == null)
            xiMaDownLoadUtil = XiMaDownLoadUtil.getInstance();
        // Download events are received only while the fragment is visible to the user; hiding it
        // removes the listener.
        if (isVisibleToUser) {
            xiMaDownLoadUtil.addDownloadStatueListener(this);
        } else {
            xiMaDownLoadUtil.removeDownloadStatueListener(this);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listener on destroy as well, in case the fragment is destroyed while still
        // visible.
        xiMaDownLoadUtil.removeDownloadStatueListener(this);
        super.onDestroy();
    }

    private void showEmptyView(boolean isShow) {
        if (isShow) {
            emptyView.setVisibility(View.VISIBLE);
            rcyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            rcyView.setVisibility(View.VISIBLE);
        }
    }

    public int getAlbumSize() {
        return albumSize;
    }

    public void editeAdpater(boolean isEdite) {
       this.isEdite=isEdite;
        // Rebinds every item so the delete controls appear or disappear together.
        albumAdapter.setCanDelete(isEdite);
        albumAdapter.notifyDataSetChanged();
    }


    @Override
    public void onStarted(Track track) {

    }

    @Override
    public void onSuccess(Track track) {
        // A finished track can change the album list, so it is reloaded from the downloader.
        refreshUI();
    }

    @Override
    public void onError(Track track, Throwable throwable) {

    }

    @Override
    public void onProgress(Track track, long l, long l1) {

    }

    @Override
    public void onWaiting(Track track) {

    }

    @Override
    public void onCancelled(Track track, Callback.CancelledException e) {

    }


    @Override
    public void onRemoved() {
        refreshUI();
    }

    @Override
    public void deletAlbumSuc(DownLoadAlbum album) {

    }

    private void refreshUI() {
        // Download events can arrive before initData has built the adapter; nothing is refreshed
        // until then.
        if (albumAdapter == null)
            return;
        albums = xiMaDownLoadUtil.getXiMaAlbums();
        albumSize = xiMaDownLoadUtil.getAlbumSize();
        albumAdapter.setAlbums(albums);
        albumAdapter.notifyDataSetChanged();
        showEmptyView(albums.size() == 0 ? true : false);
        if(refreshUI!=null)
        refreshUI.refreshUI(false,albumSize);
    }

}
