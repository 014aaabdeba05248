/*
 * Callback contract for folder and note requests: four results arrive as a success flag plus the
 * affected id, and the other three as a parsed bean. Error and status reports go through the
 * methods inherited from BaseParserDataInterf, such as getErrData.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.NoteBean;
import com.peldavan.net.bean.StudyFolderContentBean;

public interface StudyFolderReqDataInterf extends BaseParserDataInterf {

    void createFolderSucc(NewFolderBean bean);

    void updateFolderSucc(boolean succ, String id);

    void getFolderContentData(StudyFolderContentBean bean);

    void postFolderSort(boolean succ, String id);

    void delNoteSucc(boolean succ, String note_id);

    void updateNoteSucc(boolean succ, String note_id, String operateType);

    void getNoteSucc(NoteBean bean, String id);
}
