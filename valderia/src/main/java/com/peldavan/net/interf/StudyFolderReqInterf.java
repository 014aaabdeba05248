/*
 * Declares the study-folder requests: reading folders by type, reading and deleting notes,
 * deleting, renaming, creating and sorting folders, and moving or filing resources. Each method is
 * void, takes an HttpHeader and a ShowDialogInter, and ends with an AbsStudyFolderReqData through
 * which its result must arrive.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.ResourcePostStudyBean;

import java.util.ArrayList;

import netutils.http.HttpHeader;

public interface StudyFolderReqInterf {

    void getFolderWithType(HttpHeader header, String type, String resId, ShowDialogInter dialogInter, AbsStudyFolderReqData callback);

    void getNoteInfo(HttpHeader header, String noteId, ShowDialogInter dialogInter, AbsStudyFolderReqData callback);

    void delNote(HttpHeader header, String noteId, ShowDialogInter dialogInter, AbsStudyFolderReqData callback);

    void deleteFolder(HttpHeader header, String folderId, ShowDialogInter dialogInter, AbsStudyFolderReqData callback);

    /**
     * toFolderId names the destination. resourceId and resourceType, both Strings, pick the item.
     */
    void removeFolder(HttpHeader header, String toFolderId, String resourceId, String resourceType, ShowDialogInter dialogInter, AbsStudyFolderReqData callback);

    /**
     * indexSort must be an ArrayList of Integer; a plain List will not match this signature.
     */
    void postFolderSort(HttpHeader header, ArrayList<Integer> indexSort, ShowDialogInter dialogInter, AbsStudyFolderReqData callback);

    void addRes2ArchiveFolder(HttpHeader header, String folderId, String resourceId, ShowDialogInter dialogInter, AbsStudyFolderReqData callback);

    /**
     * Takes a resourceId along with the new name, so a folder can be created for a given resource
     * in one request.
     */
    void createNewFolder(HttpHeader header, String folderName, String resourceId, ShowDialogInter dialogInter, AbsStudyFolderReqData callback);

    void renameFolder(HttpHeader header, String newFolderName, String folderId, ShowDialogInter dialogInter, AbsStudyFolderReqData callback);

    /**
     * Unlike its neighbours, this takes the whole ResourcePostStudyBean rather than separate ids,
     * plus a String type.
     */
    void removeResourceFolder(HttpHeader header, String type, ResourcePostStudyBean bean, ShowDialogInter dialogInter, AbsStudyFolderReqData callback);
}
