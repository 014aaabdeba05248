/*
 * Provides default empty handlers for study-folder callbacks covering folder content, sort, create
 * and update, and note fetch, update and delete. Unlike the other adapters in this package, the
 * class is not abstract, so it can be instantiated directly and left with no overrides at all.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.NoteBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.data.interf.StudyFolderReqDataInterf;

public class AbsStudyFolderReqData implements StudyFolderReqDataInterf {

    @Override
    public void getFolderContentData(StudyFolderContentBean studyFolders) {

    }

    @Override
    public void postFolderSort(boolean isSuc, String retUrl) {

    }

    @Override
    public void createFolderSucc(NewFolderBean newFolderBean) {

    }

    @Override
    public void updateFolderSucc(boolean isSuc, String retUrl) {

    }

    @Override
    public void getNoteSucc(NoteBean noteBean, String retUrl) {

    }

    @Override
    public void updateNoteSucc(boolean isSuc, String noteId, String retUrl) {

    }

    @Override
    public void delNoteSucc(boolean isSuc, String retUrl) {

    }

    @Override
    public void getErrData(int code, String errMsg, String url) {

    }

    @Override
    public void getParserErrData(int code, String errMsg, String url) {

    }

    @Override
    public void getExceptionData(int code, String errMsg, String url) {

    }

    @Override
    public void parserStatus(ParserStatusBean statusBean) {

    }
}
