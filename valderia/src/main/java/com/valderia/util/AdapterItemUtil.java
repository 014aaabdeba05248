/*
 * Tracks which list items are checked across ten content categories shown by StudyRoomAdapter,
 * ArchiveFolderAdapter and FolderDetailAdapter, and turns that selection into a JSON delete
 * payload and into removals from the adapters' lists. Each category keeps a List<Boolean> parallel
 * to the matching adapter list, so flag index i belongs to item i. The setXxxData methods build
 * these lists, and setCourseItemView binds each row's choose area to them and toggles a flag on
 * click. checkedNum keeps a running count and isAllChoose overrides the per-item flags while
 * select-all is on. A delete runs in this order: getHasCheckedJson reads the flags against
 * unchanged lists, then removeTrueData drops the flagged items, then clearAllData discards the
 * flags so the next setXxxData calls rebuild them at the new sizes.
 */
package com.valderia.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valderia.R;
import com.valderia.adapter.ArchiveFolderAdapter;
import com.valderia.adapter.FolderDetailAdapter;
import com.valderia.adapter.StudyRoomAdapter;
import com.valderia.dialog.DelFolderDialog;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.NoteBean;
import com.peldavan.net.bean.UserArticleStudyBean;
import com.peldavan.net.bean.UserBaiKeStudyBean;
import com.peldavan.net.bean.UserCourseStudyBean;
import com.peldavan.net.bean.UserEBookBean;
import com.peldavan.net.bean.UserKnowledgeBean;
import com.peldavan.net.bean.UserPeriodicalBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Nothing here is synchronized. The click listeners it installs run on the Android main thread, so
 * every other call that reads or writes the flag lists belongs on that thread too.
 */
public class AdapterItemUtil {
    /**
     * Selection mode switch. While false, setCourseItemView hides each row's choose area and
     * installs no click listener.
     */
    private boolean isStudyRoomChoose = false;
    /**
     * While true, setItemCheckState paints every checkbox checked whatever the flags say, and the
     * setXxxData methods fill newly built lists with true. setDataBoolean clears it as soon as any
     * item is unchecked.
     */
    private boolean isAllChoose = false;
    /**
     * Running count of checked items. setDataBoolean moves it up or down by one, select-all
     * recomputes it from the adapter list sizes, and deselect-all and clearAllData reset it to 0.
     * It is never recounted from the flag lists themselves.
     */
    private int checkedNum = 0;
    /**
     * Course flags, null until setCourseData runs. Index i marks course item i. Every bulk
     * operation below skips a null list, as it does for each of the flag lists that follow.
     */
    List<Boolean> courseData;
    List<Boolean> articleData;
    List<Boolean> baikeData;
    List<Boolean> knowledgeData;
    List<Boolean> perioData;
    List<Boolean> albumData;
    List<Boolean> trackData;
    List<Boolean> noteData;
    List<Boolean> bookData;
    List<Boolean> musicData;

    StudyRoomAdapter adapter;
    /**
     * Per-category adapter that last bound a row of that category in setCourseItemView. The row's
     * click listener reads this field when the click happens and notifies it, so the row rebinds
     * with the new flag.
     */
    RecyclerView.Adapter courseAdapter;
    RecyclerView.Adapter articleAdapter;
    RecyclerView.Adapter baikeAdapter;
    RecyclerView.Adapter knowledgeAdapter;
    RecyclerView.Adapter perioAdapter;
    RecyclerView.Adapter albumAdapter;
    RecyclerView.Adapter trackAdapter;
    RecyclerView.Adapter noteAdapter;
    RecyclerView.Adapter bookAdapter;
    RecyclerView.Adapter musicAdapter;
    /**
     * Optional listener fired by setDataBoolean after every toggle. When it is null, toggles
     * happen without any callback.
     */
    ItemDelClick itemDelClick;
    public boolean isStudyRoomChoose() {
        return isStudyRoomChoose;
    }
    public boolean isAllChoose() {
        return isAllChoose;
    }

    public void setAllChoose(boolean allChoose) {
        isAllChoose = allChoose;
    }

    public int getCheckedNum() {
        return checkedNum;
    }
    /**
     * The parameter shadows the field, so the count is read through this. For example, a count of
     * 3 sets the text to "已选3个".
     */
    public void setCheckedTextNum(TextView checkedNum){
        checkedNum.setText("已选"+ this.checkedNum +"个");
    }
    /**
     * Overwrites the count without touching any flag list. A caller who uses it must keep the
     * value in step with the flags, because setDataBoolean only adds or subtracts one from
     * whatever is stored.
     */
    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
    }
    /**
     * Turning select-all on sets every existing flag list to true and recounts from the given
     * adapter. Turning it off sets every flag to false and the count to 0. Nothing here notifies
     * an adapter, so the caller must refresh the visible rows.
     */
    public void setAllChooseState(boolean isAllChoose,RecyclerView.Adapter adapter){
         if(isAllChoose){
             this.isAllChoose = true;
             // The adapter is used only to compute checkedNum. For an adapter of any type other
             // than the three handled in getAllListSize, the count keeps its previous value.
             setAllCheck(adapter);
         }else {
             this.isAllChoose = false;
             setAllNoCheck();
         }
    }

    /**
     * Flag lists that were never built stay null, so their items get no flags until their
     * setXxxData call. Because isAllChoose is already true at this point, those later calls fill
     * the new lists with true.
     */
    private void setAllCheck(RecyclerView.Adapter adapter){
        setListTrue(courseData);
        setListTrue(articleData);
        setListTrue(knowledgeData);
        setListTrue(baikeData);
        setListTrue(perioData);
        setListTrue(trackData);
        setListTrue(albumData);
        setListTrue(noteData);
        setListTrue(bookData);
        setListTrue(musicData);
        getAllListSize(adapter);
    }
    /**
     * The lists are changed in place, so they keep their length and index mapping. Only the count
     * and the flags change; isAllChoose is set by the caller.
     */
    private void setAllNoCheck(){
        setListFalse(courseData);
        setListFalse(articleData);
        setListFalse(knowledgeData);
        setListFalse(baikeData);
        setListFalse(perioData);
        setListFalse(trackData);
        setListFalse(albumData);
        setListFalse(noteData);
        setListFalse(bookData);
        setListFalse(musicData);
        checkedNum = 0;
    }
    /**
     * Leaving selection mode also ends select-all, so re-entering it shows the per-item flags. The
     * flags and checkedNum themselves are kept.
     */
    public void setStudyRoomChoose(boolean studyRoomChoose) {
        isStudyRoomChoose = studyRoomChoose;
        if(!studyRoomChoose){
            isAllChoose = false;
        }
    }
    public boolean getStudyRoomChoose(){
        return isStudyRoomChoose;
    }
    /**
     * Callback handed to createDelDialog. It runs only when the user confirms the dialog.
     */
    public interface itemsDelCallBack{
        void delCallBack();
    }
    /**
     * Shows a confirmation dialog using the DefaultDialog style and the title, confirm and cancel
     * strings from resources. The dialog itself deletes nothing: confirming calls
     * callBack.delCallBack(), while the cancel and show hooks do nothing. callBack is captured by
     * the anonymous class and must be non-null for confirmation to work.
     */
    public void createDelDialog(Context mContext, itemsDelCallBack callBack){
        DelFolderDialog delDialog = new DelFolderDialog(mContext, R.style.DefaultDialog,
                new DelFolderDialog.InfoCallback() {
                    @Override
                    public void onComplete() {
                        // The only path from the dialog back to the caller. It runs inside the
                        // dialog's completion callback.
                        callBack.delCallBack();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void show() {

                    }
                });
        /**设置删除dialog*/
        delDialog.setDialogTitle(mContext.getResources().getString(R.string.title_del_items));
        delDialog.setFolderName("");
        // 为确认按钮设置文字
        delDialog.setDialogConfirm(mContext.getResources().getString(R.string.text_ok));
        // 为取消按钮设置文字
        delDialog.setBtnCancelText(mContext.getResources().getString(R.string.text_cancel));
        // 显示确认对话框
        delDialog.show();
    }
    /**
     * Overwrites each entry instead of replacing the list, so the list keeps its length and
     * identity and indices still line up with the adapter's items. A null list is skipped.
     */
    private void setListFalse(List<Boolean> data){
        if(data!=null){
            for(int i=0;i<data.size();i++){
                data.set(i,false);
            }
        }
    }
    /**
     * Same in-place overwrite as setListFalse, with true. A null list is skipped.
     */
    private void setListTrue(List<Boolean> data){
        if(data!=null){
            for(int i=0;i<data.size();i++){
                data.set(i,true);
            }
        }
    }
    /**
     * Sets checkedNum to the sum of the sizes of the adapter's non-null category lists, starting
     * again from 0. For example, 3 courses, 2 notes and every other list null give 5. allSize is
     * only a scratch value for each list.
     */
    private void getAllListSize(RecyclerView.Adapter adapter){
        // The order of the instanceof checks only matters if one adapter class extended another.
        // Exactly one branch runs, and nothing is counted for any other adapter.
        if(adapter instanceof StudyRoomAdapter){
            StudyRoomAdapter adapterTemp = (StudyRoomAdapter)adapter;
            int allSize = 0;
            checkedNum = 0;
            if(adapterTemp.getCourseList()!=null){
                allSize = adapterTemp.getCourseList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getKnowledgeList()!=null){
                allSize = adapterTemp.getKnowledgeList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getNoteList()!=null){
                allSize = adapterTemp.getNoteList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getArticleList()!=null){
                allSize = adapterTemp.getArticleList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getBaikeList()!=null){
                allSize = adapterTemp.getBaikeList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getAlbumList()!=null){
                allSize = adapterTemp.getAlbumList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getTrackList()!=null){
                allSize = adapterTemp.getTrackList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getPeriodicalList()!=null){
                allSize = adapterTemp.getPeriodicalList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getBookList()!=null){
                allSize = adapterTemp.getBookList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getMusicList()!=null){
                allSize = adapterTemp.getMusicList().size();
                checkedNum+=allSize;
            }
        }else if(adapter instanceof ArchiveFolderAdapter){
            ArchiveFolderAdapter adapterTemp = (ArchiveFolderAdapter)adapter;
            int allSize = 0;
            checkedNum = 0;
            if(adapterTemp.getCourseList()!=null){
                allSize = adapterTemp.getCourseList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getKnowledgeList()!=null){
                allSize = adapterTemp.getKnowledgeList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getNoteList()!=null){
                allSize = adapterTemp.getNoteList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getArticleList()!=null){
                allSize = adapterTemp.getArticleList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getBaikeList()!=null){
                allSize = adapterTemp.getBaikeList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getAlbumList()!=null){
                allSize = adapterTemp.getAlbumList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getTrackList()!=null){
                allSize = adapterTemp.getTrackList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getPeriodicalList()!=null){
                allSize = adapterTemp.getPeriodicalList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getBookList()!=null){
                allSize = adapterTemp.getBookList().size();
                checkedNum+=allSize;
            }
        }else if(adapter instanceof FolderDetailAdapter){
            FolderDetailAdapter adapterTemp = (FolderDetailAdapter)adapter;
            int allSize = 0;
            checkedNum = 0;
            if(adapterTemp.getCourseList()!=null){
                allSize = adapterTemp.getCourseList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getKnowledgeList()!=null){
                allSize = adapterTemp.getKnowledgeList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getNoteList()!=null){
                allSize = adapterTemp.getNoteList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getArticleList()!=null){
                allSize = adapterTemp.getArticleList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getBaikeList()!=null){
                allSize = adapterTemp.getBaikeList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getAlbumList()!=null){
                allSize = adapterTemp.getAlbumList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getTrackList()!=null){
                allSize = adapterTemp.getTrackList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getPeriodicalList()!=null){
                allSize = adapterTemp.getPeriodicalList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getBookList()!=null){
                allSize = adapterTemp.getBookList().size();
                checkedNum+=allSize;
            }
            if(adapterTemp.getMusicList()!=null){
                allSize = adapterTemp.getMusicList().size();
                checkedNum+=allSize;
            }
        }
    }

    /**
     * Called from a row bind. type selects the category: 2 course, 5 e-book, 14 article, 10 baike,
     * 12 knowledge, 11 periodical, 21 album, 22 track, 26 note, 31 music. position is one-based
     * for the flags, so position 1 reads index 0. The matching flag list must already hold at
     * least position entries, or get throws. With an unlisted type, the area is shown but the
     * checkbox is left as it was and clicks do nothing.
     */
    public void setCourseItemView(final int position, final int type, final LinearLayout ll_choose, CheckBox cb_choose, final RecyclerView.Adapter adapter){
        if(isStudyRoomChoose){
            ll_choose.setVisibility(View.VISIBLE);
            // Each case records the adapter for its category before painting the checkbox. The
            // click listener below depends on that field being set for its type.
            switch (type){
                case 2://课程
                    courseAdapter = adapter;
                    setItemCheckState(courseData,position,cb_choose);
                    break;
                case 5://电子书
                    bookAdapter = adapter;
                    setItemCheckState(bookData,position,cb_choose);
                    break;
                case 14://文章
                    articleAdapter = adapter;
                    setItemCheckState(articleData,position,cb_choose);
                    break;
                case 10://百科
                    baikeAdapter = adapter;
                    setItemCheckState(baikeData,position,cb_choose);
                    break;
                case 12://知识
                    knowledgeAdapter = adapter;
                    setItemCheckState(knowledgeData,position,cb_choose);
                    break;
                case 11://期刊
                    perioAdapter = adapter;
                    setItemCheckState(perioData,position,cb_choose);
                    break;
                case 21://专辑
                    albumAdapter = adapter;
                    setItemCheckState(albumData,position,cb_choose);
                    break;
                case 22://节目
                    trackAdapter = adapter;
                    setItemCheckState(trackData,position,cb_choose);
                    break;
                case 26://笔记
                    noteAdapter = adapter;
                    setItemCheckState(noteData,position,cb_choose);
                    break;
                case 31://音乐
                    musicAdapter = adapter;
                    setItemCheckState(musicData,position,cb_choose);
                    break;
            }
            // A new listener is set on every bind, so a recycled view always carries the position
            // and type of its current bind rather than those of an earlier item.
            ll_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each case flips the flag and then calls notifyItemChanged with the same
                    // position. The adapter rebinds that row, and setItemCheckState paints the new
                    // state. The value is the adapter position as given, and one less than that is
                    // the flag index.
                    switch (type){
                        case 2:
                            setDataBoolean(courseData,position);
                            courseAdapter.notifyItemChanged(position);
                            break;
                        case 5:
                            setDataBoolean(bookData,position);
                            bookAdapter.notifyItemChanged(position);
                            break;
                        case 14:
                            setDataBoolean(articleData,position);
                            articleAdapter.notifyItemChanged(position);
                            break;
                        case 10:
                            setDataBoolean(baikeData,position);
                            baikeAdapter.notifyItemChanged(position);
                            break;
                        case 12:
                            setDataBoolean(knowledgeData,position);
                            knowledgeAdapter.notifyItemChanged(position);
                            break;
                        case 11:
                            setDataBoolean(perioData,position);
                            perioAdapter.notifyItemChanged(position);
                            break;
                        case 21:
                            setDataBoolean(albumData,position);
                            albumAdapter.notifyItemChanged(position);
                            break;
                        case 22:
                            setDataBoolean(trackData,position);
                            trackAdapter.notifyItemChanged(position);
                            break;
                        case 26:
                            setDataBoolean(noteData,position);
                            noteAdapter.notifyItemChanged(position);
                            break;
                        case 31:
                            setDataBoolean(musicData,position);
                            musicAdapter.notifyItemChanged(position);
                            break;
                    }
                }
            });
        }else {
            // Only visibility changes here. A listener set during an earlier selection-mode bind
            // stays on the view but cannot be clicked while the view is GONE.
            ll_choose.setVisibility(View.GONE);
        }
    }
    /**
     * Flips the flag at position-1 and moves the count by one. For example, with a count of 4 and
     * index 2 true, it becomes false and the count becomes 3. Unchecking also ends select-all, or
     * setItemCheckState would keep painting every box checked. Checking never turns select-all
     * back on, even when every flag becomes true; hasAllChoose answers that question.
     */
    public void setDataBoolean(List<Boolean> data,int position){
        if(data.get(position-1)){
            data.set(position-1,false);
            isAllChoose = false;
            --checkedNum;
        }else {
            data.set(position-1,true);
            ++checkedNum;
        }
        // Fired after the flag and count are updated, so a listener that reads getCheckedNum or
        // hasOneChoose sees the new state.
        if(itemDelClick!=null){
            itemDelClick.onItemDelClick();
        }
    }
    /**
     * Select-all takes precedence and returns before the flag list is read, so in that mode an
     * out-of-range position is not read. Otherwise the checkbox mirrors the flag at position-1.
     */
    public void setItemCheckState(List<Boolean> data,int position,CheckBox cb_choose){
        if(isAllChoose){
            cb_choose.setChecked(true);
            return ;
        }
        if(data.get(position-1)){
            cb_choose.setChecked(true);
        }else {
            cb_choose.setChecked(false);
            isAllChoose = false;
        }
    }
    /**
     * Builds the list only once. A non-empty existing list is kept as it is even if courseSize has
     * changed, so the flags must be dropped with clearAllData before building them for a new data
     * set. A null or empty list is rebuilt. New entries follow isAllChoose; for example, a size of
     * 3 with select-all off gives false, false, false. A size of 0 leaves an empty list, which the
     * next call rebuilds.
     */
    public void setCourseData(int courseSize){
        if(courseData!=null&&courseData.size()>0){
            return ;
        }
        courseData = new ArrayList<>();
        for(int i = 0;i < courseSize;i ++){
            if(isAllChoose){
                courseData.add(true);
            }else {
                courseData.add(false);
            }
        }

    }
    /**
     * Same build-once rule as setCourseData, for article flags.
     */
    public void setArticleData(int articleSize){
        if(articleData!=null&&articleData.size()>0){
            return ;
        }
        articleData = new ArrayList<>();
        for(int i = 0;i < articleSize;i ++){
            if(isAllChoose){
                articleData.add(true);
            }else {
                articleData.add(false);
            }
        }
    }
    /**
     * Same build-once rule, for baike flags.
     */
    public void setBaikeData(int baikeSize){
        if(baikeData!=null&&baikeData.size()>0){
            return ;
        }
        baikeData = new ArrayList<>();
        for(int i = 0;i < baikeSize;i ++){
            if(isAllChoose){
                baikeData.add(true);
            }else {
                baikeData.add(false);
            }
        }
    }
    /**
     * Same build-once rule, for knowledge flags.
     */
    public void setKnowledgeData(int knowledgeSize){
        if(knowledgeData!=null&&knowledgeData.size()>0){
            return ;
        }
        knowledgeData = new ArrayList<>();
        for(int i = 0;i < knowledgeSize;i ++){
            if(isAllChoose){
                knowledgeData.add(true);
            }else {
                knowledgeData.add(false);
            }
        }
    }
    /**
     * Same build-once rule, for periodical flags.
     */
    public void setPerioData(int perioSize){
        if(perioData!=null&&perioData.size()>0){
            return ;
        }
        perioData = new ArrayList<>();
        for(int i = 0;i < perioSize;i ++){
            if(isAllChoose){
                perioData.add(true);
            }else {
                perioData.add(false);
            }
        }
    }
    /**
     * Same build-once rule, for note flags.
     */
    public void setNoteData(int noteSize){
        if(noteData!=null&&noteData.size()>0){
            return ;
        }
        noteData = new ArrayList<>();
        for(int i = 0;i < noteSize;i ++){
            if(isAllChoose){
                noteData.add(true);
            }else {
                noteData.add(false);
            }
        }
    }
    /**
     * Same build-once rule, for album flags.
     */
    public void setAlbumData(int albumSize){
        if(albumData!=null&&albumData.size()>0){
            return ;
        }
        albumData = new ArrayList<>();
        for(int i = 0;i < albumSize;i ++){
            if(isAllChoose){
                albumData.add(true);
            }else {
                albumData.add(false);
            }
        }
    }
    /**
     * Same build-once rule, for track flags.
     */
    public void setTrackData(int trackSize){
        if(trackData!=null&&trackData.size()>0){
            return ;
        }
        trackData = new ArrayList<>();
        for(int i = 0;i < trackSize;i ++){
            if(isAllChoose){
                trackData.add(true);
            }else {
                trackData.add(false);
            }
        }
    }
    /**
     * Same build-once rule. It fills bookData, which backs the e-book category (type 5).
     */
    public void setEBookData(int eBookSize){
        if(bookData!=null&&bookData.size()>0){
            return ;
        }
        bookData = new ArrayList<>();
        for(int i = 0;i < eBookSize;i ++){
            if(isAllChoose){
                bookData.add(true);
            }else {
                bookData.add(false);
            }
        }
    }
    /**
     * Same build-once rule, for music flags.
     */
    public void setMusicData(int musicSize){
        if(musicData!=null&&musicData.size()>0){
            return ;
        }
        musicData = new ArrayList<>();
        for(int i = 0;i < musicSize;i ++){
            if(isAllChoose){
                musicData.add(true);
            }else {
                musicData.add(false);
            }
        }
    }
    /**
     * 判断是否选中全部文件夹
     * */
    public boolean hasAllChoose(){
        // Returns false at the first list that contains an unchecked entry. A null or empty list
        // counts as fully chosen, so when no list has been built at all the result is true. The
        // order of the checks does not change the result.
        if(albumData!=null&&albumData.contains(false)){
            return false;
        }
        if(trackData!=null&&trackData.contains(false)){
            return false;
        }

        if(courseData!=null&&courseData.contains(false)){
            return false;
        }
        if(articleData!=null&&articleData.contains(false)){
            return false;
        }
        if(baikeData!=null&&baikeData.contains(false)){
            return false;
        }
        if(knowledgeData!=null&&knowledgeData.contains(false)){
            return false;
        }
        if(perioData!=null&&perioData.contains(false)){
            return false;
        }
        if(noteData!=null&&noteData.contains(false)){
            return false;
        }
        if(bookData!=null&&bookData.contains(false)){
            return false;
        }
        if(musicData!=null&&musicData.contains(false)){
            return false;
        }
        return true;
    }
    /**
     * 判断是否至少选中一项
     * */
    public boolean hasOneChoose(){
        // Returns true at the first list that contains a checked entry. Null and empty lists
        // contribute nothing, so with no lists built the result is false. It reads only the flags,
        // not isAllChoose or checkedNum.
        if(albumData!=null&&albumData.contains(true)){
            return true;
        }
        if(trackData!=null&&trackData.contains(true)){
            return true;
        }

        if(courseData!=null&&courseData.contains(true)){
            return true;
        }
        if(articleData!=null&&articleData.contains(true)){
            return true;
        }
        if(baikeData!=null&&baikeData.contains(true)){
            return true;
        }
        if(knowledgeData!=null&&knowledgeData.contains(true)){
            return true;
        }
        if(perioData!=null&&perioData.contains(true)){
            return true;
        }
        if(noteData!=null&&noteData.contains(true)){
            return true;
        }
        if(bookData!=null&&bookData.contains(true)){
            return true;
        }
        if(musicData!=null&&musicData.contains(true)){
            return true;
        }
        return false;
    }
    /**
     * 移除列表选中数据
     * */
    public void removeTrueData(StudyRoomAdapter adapter){
        // Removes the flagged items from the lists the adapter's getters return. Call it after
        // getHasCheckedJson, because removal shifts the positions the payload is built from. The
        // flag lists are not shortened here, so clearAllData and fresh setXxxData calls must
        // follow before rows bind again. No adapter is notified.
        removeArticleWithList(adapter.getArticleList());
        removeKnowlegeWithList(adapter.getKnowledgeList());
        removeCourseWithList(adapter.getCourseList());
        removeAlbumWithList(adapter.getAlbumList());
        removeBaiKeWithList(adapter.getBaikeList());
        removePeroWithList(adapter.getPeriodicalList());
        removeTrackWithList(adapter.getTrackList());
        removeNoteWithList(adapter.getNoteList());
        removeEBookWithList(adapter.getBookList());
        removeMusicWithList(adapter.getMusicList());
    }

    /**
     * 移除文件夹选中数据
     * */
    public void removeTrueData(ArchiveFolderAdapter adapter){
        // Same removal for an ArchiveFolderAdapter, over nine categories. Its music list is not
        // touched.
        removeArticleWithList(adapter.getArticleList());
        removeKnowlegeWithList(adapter.getKnowledgeList());
        removeCourseWithList(adapter.getCourseList());
        removeAlbumWithList(adapter.getAlbumList());
        removeBaiKeWithList(adapter.getBaikeList());
        removePeroWithList(adapter.getPeriodicalList());
        removeTrackWithList(adapter.getTrackList());
        removeNoteWithList(adapter.getNoteList());
        removeEBookWithList(adapter.getBookList());
    }

    /**
     * 移除文件夹详情选中数据
     * */
    public void removeTrueData(FolderDetailAdapter adapter){
        // Same removal for a FolderDetailAdapter, over all ten categories.
        removeArticleWithList(adapter.getArticleList());
        removeKnowlegeWithList(adapter.getKnowledgeList());
        removeCourseWithList(adapter.getCourseList());
        removeAlbumWithList(adapter.getAlbumList());
        removeBaiKeWithList(adapter.getBaikeList());
        removePeroWithList(adapter.getPeriodicalList());
        removeTrackWithList(adapter.getTrackList());
        removeNoteWithList(adapter.getNoteList());
        removeEBookWithList(adapter.getBookList());
        removeMusicWithList(adapter.getMusicList());
    }
    /**
     * 清除所有数据
     * */
    public void clearAllData(){
        // Drops every flag list so that the next setXxxData calls rebuild them at the current list
        // sizes. isAllChoose, isStudyRoomChoose and the stored adapters are left as they are.
        courseData = null;
        articleData = null;
        knowledgeData = null;
        baikeData = null;
        perioData = null;
        albumData = null;
        trackData = null;
        noteData = null;
        bookData = null;
        musicData = null;
        checkedNum = 0;
    }
    /**
     * Works in two passes. First it marks each item whose flag is true, matching by index, and
     * then it removes the marked items through the iterator. Removing while walking by index would
     * shift later items under their flags, and Iterator.remove avoids
     * ConcurrentModificationException. Any item already carrying canDel true is removed as well.
     * The flag list must not be longer than the item list, or get throws.
     */
    private void removeArticleWithList(List<UserArticleStudyBean> articleList){
        if(articleData!=null&&articleList!=null){
            for(int i =0;i<articleData.size();i ++){
                if(articleData.get(i)){
                    articleList.get(i).setCanDel(true);
                }
            }
            for (Iterator<UserArticleStudyBean> it = articleList.iterator(); it.hasNext();) {
                UserArticleStudyBean item = it.next();
                if (item.isCanDel()) {
                    it.remove();
                }
            }
        }
    }
    /**
     * Same mark-then-remove pattern as for articles, applied to notes through NoteBean's canDel
     * flag.
     */
    private void removeNoteWithList(List<NoteBean> noteList){
        if(noteData!=null&&noteList!=null){
            for(int i =0;i<noteData.size();i ++){
                if(noteData.get(i)){
                    noteList.get(i).setCanDel(true);
                }
            }
            for (Iterator<NoteBean> it = noteList.iterator(); it.hasNext();) {
                NoteBean item = it.next();
                if (item.isCanDel()) {
                    it.remove();
                }
            }
        }
    }
    /**
     * Same mark-then-remove pattern, applied to courses.
     */
    private void removeCourseWithList(List<UserCourseStudyBean> courseList){
        if(courseData!=null&&courseList!=null){
            for(int i =0;i<courseData.size();i ++){
                if(courseData.get(i)){
                    courseList.get(i).setCanDel(true);
                }
            }
            for (Iterator<UserCourseStudyBean> it = courseList.iterator(); it.hasNext();) {
                UserCourseStudyBean item = it.next();
                if (item.isCanDel()) {
                    it.remove();
                }
            }
        }
    }
    /**
     * Same mark-then-remove pattern, applied to baike items.
     */
    private void removeBaiKeWithList(List<UserBaiKeStudyBean> baikeList){
        if(baikeData!=null&&baikeList!=null){
            for(int i =0;i<baikeData.size();i ++){
                if(baikeData.get(i)){
                    baikeList.get(i).setCanDel(true);
                }
            }
            for (Iterator<UserBaiKeStudyBean> it = baikeList.iterator(); it.hasNext();) {
                UserBaiKeStudyBean item = it.next();
                if (item.isCanDel()) {
                    it.remove();
                }
            }
        }
    }
    /**
     * Same mark-then-remove pattern, applied to knowledge items.
     */
    private void removeKnowlegeWithList(List<UserKnowledgeBean> knowlegeList){
        if(knowledgeData!=null&&knowlegeList!=null){
            for(int i =0;i<knowledgeData.size();i ++){
                if(knowledgeData.get(i)){
                    knowlegeList.get(i).setCanDel(true);
                }
            }
            for (Iterator<UserKnowledgeBean> it = knowlegeList.iterator(); it.hasNext();) {
                UserKnowledgeBean item = it.next();
                if (item.isCanDel()) {
                    it.remove();
                }
            }
        }
    }
    /**
     * Track has no canDel flag, so the marker is written into its insert sequence as 9992 and the
     * second pass removes every track whose insert sequence equals that value. A track whose
     * insert sequence already held 9992 before the call is removed too.
     */
    private void removeTrackWithList(List<Track> trackList){
        if(trackData!=null&&trackList!=null){
            for(int i =0;i<trackData.size();i ++){
                if(trackData.get(i)){
                    trackList.get(i).setInsertSequence(9992);
                }
            }
            for (Iterator<Track> it = trackList.iterator(); it.hasNext();) {
                Track item = it.next();
                if (item.getInsertSequence()==9992) {
                    it.remove();
                }
            }
        }
    }
    /**
     * Same approach as for tracks, using 992 in the album's composed price type as the marker that
     * the second pass matches.
     */
    private void removeAlbumWithList(List<Album> albumList){
        if(albumData!=null&&albumList!=null){
            for(int i =0;i<albumData.size();i ++){
                if(albumData.get(i)){
                    albumList.get(i).setComposedPriceType(992);
                }
            }
            for (Iterator<Album> it = albumList.iterator(); it.hasNext();) {
                Album item = it.next();
                if (item.getComposedPriceType()==992) {
                    it.remove();
                }
            }
        }
    }
    /**
     * Same mark-then-remove pattern, applied to periodicals.
     */
    private void removePeroWithList(List<UserPeriodicalBean> periodicalList){
        if(perioData!=null&&periodicalList!=null){
            for(int i =0;i<perioData.size();i ++){
                if(perioData.get(i)){
                    periodicalList.get(i).setCanDel(true);
                }
            }
            for (Iterator<UserPeriodicalBean> it = periodicalList.iterator(); it.hasNext();) {
                UserPeriodicalBean item = it.next();
                if (item.isCanDel()) {
                    it.remove();
                }
            }
        }
    }
    /**
     * Same mark-then-remove pattern, applied to e-books through bookData.
     */
    private void removeEBookWithList(List<UserEBookBean> bookList){
        if(bookData!=null&&bookList!=null){
            for(int i =0;i<bookData.size();i ++){
                if(bookData.get(i)){
                    bookList.get(i).setCanDel(true);
                }
            }
            for (Iterator<UserEBookBean> it = bookList.iterator(); it.hasNext();) {
                UserEBookBean item = it.next();
                if (item.isCanDel()) {
                    it.remove();
                }
            }
        }
    }
    /**
     * This is the only method that takes an ArrayList rather than a List, so every getMusicList
     * passed to it must return an ArrayList.
     */
    private void removeMusicWithList(ArrayList<MusicBean> musicList){
        if(musicData!=null&&musicList!=null){
            for(int i =0;i<musicData.size();i ++){
                if(musicData.get(i)){
                    musicList.get(i).setCanDel(true);
                }
            }
            for (Iterator<MusicBean> it = musicList.iterator(); it.hasNext();) {
                MusicBean item = it.next();
                if (item.isCanDel()) {
                    it.remove();
                }
            }
        }
    }

    /**
     * 获取删除的文件对象list
     * */
    public String getHasCheckedJson(StudyRoomAdapter adapter){
        // Collects one DelBean for each checked item, in category order, each carrying that
        // category's type code and the item's id. Gson then turns the list into a JSON array. For
        // example, course flags true, false with course ids 15 and 16 give [{"id":"15","type":2}].
        // With nothing checked, the result is []. A category whose item list is null or empty is
        // skipped, even if it has flags.
        List<DelBean> jsonBeans = new ArrayList<>();
        if(courseData!=null){//课程被选中的数据
            List<UserCourseStudyBean> courseList = adapter.getCourseList();
            if(courseList!=null&&courseList.size()>0){
                for(int i=0 ;i<courseData.size();i++){
                    if(courseData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(2);
                        // Courses, albums and notes use getId. Tracks use getDataId, music passes
                        // its id unchanged, and the other categories use getOther_resource_id. The
                        // +"" turns a non-String id into its text form.
                        bean.setId(courseList.get(i).getId()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(articleData!=null){//文章被选中的数据
            List<UserArticleStudyBean> articleList = adapter.getArticleList();
            if(articleList!=null&&articleList.size()>0){
                for(int i=0 ;i<articleData.size();i++){
                    if(articleData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(14);
                        bean.setId(articleList.get(i).getOther_resource_id()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(knowledgeData!=null){//知识搜索被选中的数据
            List<UserKnowledgeBean> knowledgeList = adapter.getKnowledgeList();
            if(knowledgeList!=null&&knowledgeList.size()>0){
                for(int i=0 ;i<knowledgeData.size();i++){
                    if(knowledgeData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(12);
                        bean.setId(knowledgeList.get(i).getOther_resource_id()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(perioData!=null){//期刊被选中的数据
            List<UserPeriodicalBean> periodicalList = adapter.getPeriodicalList();
            if(periodicalList!=null&&periodicalList.size()>0){
                for(int i=0 ;i<perioData.size();i++){
                    if(perioData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(11);
                        bean.setId(periodicalList.get(i).getOther_resource_id()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(albumData!=null){//专辑被选中的数据
            List<Album> albumList = adapter.getAlbumList();
            if(albumList!=null&&albumList.size()>0){
                for(int i=0 ;i<albumData.size();i++){
                    if(albumData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(21);
                        bean.setId(albumList.get(i).getId()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(trackData!=null){//音频被选中的数据
            List<Track> trackList = adapter.getTrackList();
            if(trackList!=null&&trackList.size()>0){
                for(int i=0 ;i<trackData.size();i++){
                    if(trackData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(22);
                        bean.setId(trackList.get(i).getDataId()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(baikeData!=null){//百科被选中的数据
            List<UserBaiKeStudyBean> baikeList = adapter.getBaikeList();
            if(baikeList!=null&&baikeList.size()>0){
                for(int i=0 ;i<baikeData.size();i++){
                    if(baikeData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(10);
                        bean.setId(baikeList.get(i).getOther_resource_id()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(noteData!=null){//笔记被选中的数据
            List<NoteBean> noteList = adapter.getNoteList();
            if(noteList!=null&&noteList.size()>0){
                // Unlike the other categories, this loop runs to the note list's length and
                // indexes the flags with it. noteData must therefore hold at least as many entries
                // as the note list.
                for(int i=0 ;i<noteList.size();i++){
                    if(noteData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(26);
                        bean.setId(noteList.get(i).getId()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(bookData!=null){//电子书被选中的数据
            List<UserEBookBean> bookList = adapter.getBookList();
            if(bookList!=null&&bookList.size()>0){
                for(int i=0 ;i<bookData.size();i++){
                    if(bookData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(5);
                        bean.setId(bookList.get(i).getOther_resource_id()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(musicData!=null){//音乐被选中的数据
            List<MusicBean> musicList = adapter.getMusicList();
            if(musicList!=null&&musicList.size()>0){
                for(int i=0 ;i<musicData.size();i++){
                    if(musicData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(31);
                        // setId takes a String, so this getId already returns one and needs no +""
                        // conversion.
                        bean.setId(musicList.get(i).getId());

                        jsonBeans.add(bean);
                    }
                }
            }
        }
        // A new Gson instance is made for each call. The JSON keys come from DelBean's field
        // names.
        Gson gson = new Gson();
        return gson.toJson(jsonBeans);
    }
    /**
     * Same payload build for an ArchiveFolderAdapter. It has no music section, so checked music
     * flags never appear in its output.
     */
    public String getHasCheckedJson(ArchiveFolderAdapter adapter){
        List<DelBean> jsonBeans = new ArrayList<>();
        if(courseData!=null){//课程被选中的数据
            List<UserCourseStudyBean> courseList = adapter.getCourseList();
            if(courseList!=null&&courseList.size()>0){
                for(int i=0 ;i<courseData.size();i++){
                    if(courseData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(2);
                        bean.setId(courseList.get(i).getId()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(articleData!=null){//文章被选中的数据
            List<UserArticleStudyBean> articleList = adapter.getArticleList();
            if(articleList!=null&&articleList.size()>0){
                for(int i=0 ;i<articleData.size();i++){
                    if(articleData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(14);
                        bean.setId(articleList.get(i).getOther_resource_id()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(knowledgeData!=null){//知识搜索被选中的数据
            List<UserKnowledgeBean> knowledgeList = adapter.getKnowledgeList();
            if(knowledgeList!=null&&knowledgeList.size()>0){
                for(int i=0 ;i<knowledgeData.size();i++){
                    if(knowledgeData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(12);
                        bean.setId(knowledgeList.get(i).getOther_resource_id()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(perioData!=null){//期刊被选中的数据
            List<UserPeriodicalBean> periodicalList = adapter.getPeriodicalList();
            if(periodicalList!=null&&periodicalList.size()>0){
                for(int i=0 ;i<perioData.size();i++){
                    if(perioData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(11);
                        bean.setId(periodicalList.get(i).getOther_resource_id()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(albumData!=null){//专辑被选中的数据
            List<Album> albumList = adapter.getAlbumList();
            if(albumList!=null&&albumList.size()>0){
                for(int i=0 ;i<albumData.size();i++){
                    if(albumData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(21);
                        bean.setId(albumList.get(i).getId()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(trackData!=null){//音频被选中的数据
            List<Track> trackList = adapter.getTrackList();
            if(trackList!=null&&trackList.size()>0){
                for(int i=0 ;i<trackData.size();i++){
                    if(trackData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(22);
                        bean.setId(trackList.get(i).getDataId()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(baikeData!=null){//百科被选中的数据
            List<UserBaiKeStudyBean> baikeList = adapter.getBaikeList();
            if(baikeList!=null&&baikeList.size()>0){
                for(int i=0 ;i<baikeData.size();i++){
                    if(baikeData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(10);
                        bean.setId(baikeList.get(i).getOther_resource_id()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(noteData!=null){//笔记被选中的数据
            List<NoteBean> noteList = adapter.getNoteList();
            if(noteList!=null&&noteList.size()>0){
                for(int i=0 ;i<noteList.size();i++){
                    if(noteData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(26);
                        bean.setId(noteList.get(i).getId()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(bookData!=null){//电子书被选中的数据
            List<UserEBookBean> bookList = adapter.getBookList();
            if(bookList!=null&&bookList.size()>0){
                for(int i=0 ;i<bookData.size();i++){
                    if(bookData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(5);
                        bean.setId(bookList.get(i).getOther_resource_id()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        Gson gson = new Gson();
        return gson.toJson(jsonBeans);
    }
    /**
     * Same payload build for a FolderDetailAdapter, covering all ten categories, music included.
     */
    public String getHasCheckedJson(FolderDetailAdapter adapter){
        List<DelBean> jsonBeans = new ArrayList<>();
        if(courseData!=null){//课程被选中的数据
            List<UserCourseStudyBean> courseList = adapter.getCourseList();
            if(courseList!=null&&courseList.size()>0){
                for(int i=0 ;i<courseData.size();i++){
                    if(courseData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(2);
                        bean.setId(courseList.get(i).getId()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(articleData!=null){//文章被选中的数据
            List<UserArticleStudyBean> articleList = adapter.getArticleList();
            if(articleList!=null&&articleList.size()>0){
                for(int i=0 ;i<articleData.size();i++){
                    if(articleData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(14);
                        bean.setId(articleList.get(i).getOther_resource_id()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(knowledgeData!=null){//知识搜索被选中的数据
            List<UserKnowledgeBean> knowledgeList = adapter.getKnowledgeList();
            if(knowledgeList!=null&&knowledgeList.size()>0){
                for(int i=0 ;i<knowledgeData.size();i++){
                    if(knowledgeData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(12);
                        bean.setId(knowledgeList.get(i).getOther_resource_id()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(perioData!=null){//期刊被选中的数据
            List<UserPeriodicalBean> periodicalList = adapter.getPeriodicalList();
            if(periodicalList!=null&&periodicalList.size()>0){
                for(int i=0 ;i<perioData.size();i++){
                    if(perioData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(11);
                        bean.setId(periodicalList.get(i).getOther_resource_id()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(albumData!=null){//专辑被选中的数据
            List<Album> albumList = adapter.getAlbumList();
            if(albumList!=null&&albumList.size()>0){
                for(int i=0 ;i<albumData.size();i++){
                    if(albumData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(21);
                        bean.setId(albumList.get(i).getId()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(trackData!=null){//音频被选中的数据
            List<Track> trackList = adapter.getTrackList();
            if(trackList!=null&&trackList.size()>0){
                for(int i=0 ;i<trackData.size();i++){
                    if(trackData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(22);
                        bean.setId(trackList.get(i).getDataId()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(baikeData!=null){//百科被选中的数据
            List<UserBaiKeStudyBean> baikeList = adapter.getBaikeList();
            if(baikeList!=null&&baikeList.size()>0){
                for(int i=0 ;i<baikeData.size();i++){
                    if(baikeData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(10);
                        bean.setId(baikeList.get(i).getOther_resource_id()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(noteData!=null){//笔记被选中的数据
            List<NoteBean> noteList = adapter.getNoteList();
            if(noteList!=null&&noteList.size()>0){
                for(int i=0 ;i<noteList.size();i++){
                    if(noteData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(26);
                        bean.setId(noteList.get(i).getId()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(bookData!=null){//电子书被选中的数据
            List<UserEBookBean> bookList = adapter.getBookList();
            if(bookList!=null&&bookList.size()>0){
                for(int i=0 ;i<bookData.size();i++){
                    if(bookData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(5);
                        bean.setId(bookList.get(i).getOther_resource_id()+"");
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        if(musicData!=null){//音乐被选中的数据
            List<MusicBean> musicList = adapter.getMusicList();
            if(musicList!=null&&musicList.size()>0){
                for(int i=0 ;i<musicData.size();i++){
                    if(musicData.get(i)){
                        DelBean bean = new DelBean();
                        bean.setType(31);
                        bean.setId(musicList.get(i).getId());
                        jsonBeans.add(bean);
                    }
                }
            }
        }
        Gson gson = new Gson();
        return gson.toJson(jsonBeans);
    }
    /**
     * One entry of the delete payload. Gson writes its fields by name, so renaming id or type
     * changes the JSON keys the receiver sees.
     */
    class DelBean {
        String id;
        int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
    /**
     * Despite its name, it fires on every check or uncheck in setDataBoolean, not only when
     * something is deleted.
     */
    public interface ItemDelClick{
        void onItemDelClick();
    }
    public ItemDelClick getItemDelClick() {
        return itemDelClick;
    }

    /**
     * Passing null turns off the per-toggle callback.
     */
    public void setItemDelClick(ItemDelClick itemDelClick) {
        this.itemDelClick = itemDelClick;
    }
}
