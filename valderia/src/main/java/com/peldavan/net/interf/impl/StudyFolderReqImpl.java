/*
 * Runs study-folder and note requests, each on a background task, and routes the server's reply
 * into the AbsStudyFolderReqData it was given. Each public method builds a FolderReqEngine, fills
 * only the fields its request needs, sets a request code and executes it. In doInbackgroud the
 * code picks a RequestEngine call and passes it the task's own callBack. The callback then uses
 * the same code to pick a ParserEngine method, so setReqType must be called before execute. The
 * constructor's positional strings carry different meanings per request, so each caller's argument
 * order matters.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.net.interf.StudyFolderReqInterf;
import com.peldavan.utils.XTAsyncTask;

import java.util.ArrayList;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class StudyFolderReqImpl implements StudyFolderReqInterf {

	/**
	 * Request codes that both switches branch on. DEL_NOTE is written in decimal but matches the
	 * pattern, so all ten values are distinct; a code outside them matches no case and sends
	 * nothing.
	 */
	private static final int GET_FOLDER_DETAIL = 0x001;
	private static final int CREATE_NEW_FOLDER = 0x002;
	private static final int FOLDER_RENAME = 0x003;
	private static final int DELETE_FOLDER = 0x004;
	private static final int REMOVE_FOLDER = 0x005;
	private static final int RES_FOLDER_ARCHIVE = 0x006;
	private static final int POST_MOVE_OTHER = 0x007;
	private static final int POST_FOLDER_SORT = 0x008;
	private static final int GET_NOTE_INFO = 0x009;
	private static final int DEL_NOTE = 10;

	@Override
	public void getFolderWithType(HttpHeader header, String resType,
			String folderId, ShowDialogInter showDialogInter,
			AbsStudyFolderReqData folderReqData) {
		new FolderReqEngine(header, resType, folderId, showDialogInter,
				folderReqData).setReqType(GET_FOLDER_DETAIL).execute();
	}

	@Override
	public void createNewFolder(HttpHeader header, String name, String parentId,
			ShowDialogInter inter, AbsStudyFolderReqData folderReqData) {
		new FolderReqEngine(header, name, parentId, inter, folderReqData)
				.setReqType(CREATE_NEW_FOLDER).execute();
	}

	@Override
	public void renameFolder(HttpHeader header, String name, String folderId,
			ShowDialogInter inter, AbsStudyFolderReqData folderReqData) {
		new FolderReqEngine(header, name, folderId, inter, folderReqData)
				.setReqType(FOLDER_RENAME).execute();
	}

	@Override
	public void deleteFolder(HttpHeader header, String folderId,
			ShowDialogInter inter, AbsStudyFolderReqData folderReqData) {
		// The empty resType slot is never read here, because the DELETE_FOLDER branch passes only
		// folderId.
		new FolderReqEngine(header, "", folderId, inter, folderReqData)
				.setReqType(DELETE_FOLDER).execute();
	}

	@Override
	public void removeFolder(HttpHeader header, String destFolderId,
			String resIds, String srcFolderId, ShowDialogInter inter,
			AbsStudyFolderReqData folderReqData) {
		// srcFolderId goes into the resType slot and destFolderId into newFolderId. The
		// REMOVE_FOLDER branch sends them as (newFolderId, resType, resId), which is destination,
		// source, then resources.
		new FolderReqEngine(header, srcFolderId, "", inter, folderReqData)
				.setNewFolderId(destFolderId).setResId(resIds)
				.setReqType(REMOVE_FOLDER).execute();
	}

	@Override
	public void addRes2ArchiveFolder(HttpHeader header, String destFolderId,
			String resIds, ShowDialogInter inter,
			AbsStudyFolderReqData folderReqData) {
		// resIds fills the resType slot and destFolderId fills folderId; the RES_FOLDER_ARCHIVE
		// branch passes them in that order to addFolderArchive.
		new FolderReqEngine(header, resIds, destFolderId, inter, folderReqData)
				.setReqType(RES_FOLDER_ARCHIVE).execute();
	}

	@Override
	public void removeResourceFolder(HttpHeader header, String posion,
			ResourcePostStudyBean resourcePostStudyBean, ShowDialogInter inter,
			AbsStudyFolderReqData folderReqData) {

		// The position value travels in newFolderId, which the POST_MOVE_OTHER branch sends
		// alongside the bean.
		new FolderReqEngine(header, "", "", inter, folderReqData)
				.setNewFolderId(posion).setReqType(POST_MOVE_OTHER)
				.setResourcePostStudyBean(resourcePostStudyBean).execute();
	}

	@Override
	public void postFolderSort(HttpHeader header, ArrayList<Integer> lists,
			ShowDialogInter inter, AbsStudyFolderReqData folderReqData) {

		// Only the id list matters for this request; the empty strings are never read by the
		// POST_FOLDER_SORT branch.
		new FolderReqEngine(header, "", "", inter, folderReqData)
				.setReqType(POST_FOLDER_SORT).setFolderIdList(lists).execute();
	}

	@Override
	public void getNoteInfo(HttpHeader header, String resouceID,
			ShowDialogInter inter, AbsStudyFolderReqData folderReqData) {
		new FolderReqEngine(header, "", "", inter, folderReqData)
				.setResId(resouceID).setReqType(GET_NOTE_INFO).execute();
	}

	@Override
	public void delNote(HttpHeader header, String resouceID,
			ShowDialogInter inter, AbsStudyFolderReqData folderReqData) {
		new FolderReqEngine(header, "", "", inter, folderReqData)
				.setResId(resouceID).setReqType(DEL_NOTE).execute();
	}

	/**
	 * One instance per request. Its fields are written by the constructor and the chained setters,
	 * then read by doInbackgroud and by callBack, so they must all be set before execute.
	 */
	class FolderReqEngine extends XTAsyncTask {

		/**
		 * Its meaning depends on the request: resource type for folder detail, new name for create
		 * and rename, source folder id for remove, and resource ids for archive.
		 */
		private String resType;
		private String folderId;
		/**
		 * Defaults to 0 when setReqType is not called, and 0 matches no case in either switch.
		 */
		private int reqType;
		private String resId;
		private ResourcePostStudyBean resourcePostStudyBean;
		private String newFolderId;
		private HttpHeader header;
		private ShowDialogInter mShowDialogInter;
		private AbsStudyFolderReqData folderReqData;
		private ArrayList<Integer> folderIdList;

		FolderReqEngine setFolderIdList(ArrayList<Integer> folderIdList) {
			this.folderIdList = folderIdList;
			return this;
		}

		FolderReqEngine setResourcePostStudyBean(
				ResourcePostStudyBean resourcePostStudyBean) {
			this.resourcePostStudyBean = resourcePostStudyBean;
			return this;
		}

		FolderReqEngine setNewFolderId(String newFolderId) {
			this.newFolderId = newFolderId;
			return this;
		}

		public FolderReqEngine setResId(String resId) {
			this.resId = resId;
			return this;
		}

		public FolderReqEngine setReqType(int reqType) {
			this.reqType = reqType;
			return this;
		}

		FolderReqEngine(HttpHeader header, String resType,
				String folderId, ShowDialogInter showDialogInter,
				AbsStudyFolderReqData folderReqData) {
			mShowDialogInter = showDialogInter;
			this.folderReqData = folderReqData;
			this.header = header;
			this.folderId = folderId;
			this.resType = resType;
		}

		/**
		 * Instance field of the inner class, so its switch reads the reqType of the engine that
		 * issued the request.
		 */
		NetReqCallBack callBack = new NetReqCallBack() {
			@Override
			public void getErrData(int errCode, String errDataStr,
					String reqTag) {
				try {
					// Server errors are parsed into folderReqData. A failure while parsing is
					// reported instead, with 607 for a ParserException and 700 for a
					// JSONException.
					ParserEngine.getInstance().parserErrData(errDataStr, reqTag,
							folderReqData);
				} catch (ParserException e) {
					folderReqData.getParserErrData(607, e.getMessage(), reqTag);
				} catch (JSONException e) {
					folderReqData.getParserErrData(700, e.getMessage(), reqTag);
				}
				// Runs after parsing in every case, including after either exception has been
				// caught and reported.
				super.getErrData(errCode, errDataStr, reqTag);
			}

			@Override
			public void getSuccData(int succCode, String succDataStr,
					String reqTag) {
				try {
					switch (reqType) {

					case GET_FOLDER_DETAIL:
						ParserEngine.getInstance().parserFolderContentData(
								succDataStr, folderReqData);

						break;
					case CREATE_NEW_FOLDER:
						ParserEngine.getInstance().parserNewFolderData(
								succDataStr, folderReqData);

						break;
					case FOLDER_RENAME:
					case DELETE_FOLDER:
					case REMOVE_FOLDER:
					case RES_FOLDER_ARCHIVE:
					case POST_MOVE_OTHER:
						// The five changing requests raise this static refresh flag before
						// parsing, so it is set even if parsing then throws. Create, sort and the
						// note requests leave it unchanged.
						RequestAdd5RemoveImpl.isNeedRefreshStudyFrg = true;
						ParserEngine.getInstance().parserStudyFolderOtherData(succDataStr,
								   folderReqData);
						break;
					case POST_FOLDER_SORT:
						ParserEngine.getInstance().parserFolderSort(succDataStr,
								folderReqData);
						break;
					case GET_NOTE_INFO:
						ParserEngine.getInstance().parserGetNoteInfo(succDataStr,
								folderReqData);
						break;
					case DEL_NOTE:
						ParserEngine.getInstance().parserDelNoteInfo(succDataStr,
								folderReqData);
						break;
					}
				} catch (ParserException e) {
					// These are the same codes used for error bodies, so a receiver cannot tell a
					// bad success body from a bad error body by code alone.
					folderReqData.getParserErrData(607, e.getMessage(), reqTag);
				} catch (JSONException e) {
					folderReqData.getParserErrData(700, e.getMessage(), reqTag);
				}
			}
		};

		@Override
		protected void doInbackgroud() {
			// Each branch reads only the fields its public method filled in. The empty strings
			// from other callers are never sent.
			switch (reqType) {
			case GET_FOLDER_DETAIL:
				RequestEngine.getInstance().getFolderContentData(header,
						folderId, resType, callBack);
				break;
			case CREATE_NEW_FOLDER:

				RequestEngine.getInstance().postNewFolder(header, resType,
						folderId, callBack);
				break;
			case FOLDER_RENAME:

				RequestEngine.getInstance().putRenameFolderName(header, resType,
						folderId, callBack);
				break;
			case DELETE_FOLDER:
				RequestEngine.getInstance()
						.deleteFolder(header, folderId, callBack);
				break;
			case REMOVE_FOLDER:
				RequestEngine.getInstance().removeFolder(header, newFolderId,
						resType, resId, callBack);
				break;
			case RES_FOLDER_ARCHIVE:
				RequestEngine.getInstance().addFolderArchive(header, resType,
						folderId, callBack);
				break;
			case POST_MOVE_OTHER:
				RequestEngine.getInstance().removeResourceFolder(header,
						newFolderId, resourcePostStudyBean, callBack);
				break;
			case POST_FOLDER_SORT:
				RequestEngine.getInstance().postFolderSort(header, folderIdList,
						callBack);
				break;
			case GET_NOTE_INFO:
				RequestEngine.getInstance().getNoteInfo(header, resId, callBack);
				break;
			case DEL_NOTE:
				RequestEngine.getInstance().delNoteInfo(header, resId, callBack);
				break;
			}
		}

		@Override
		protected void onPreExectue() {
			// A null dialog is allowed, and the request then runs with no dialog shown.
			if (null != mShowDialogInter) {
				mShowDialogInter.show();
			}
		}

		@Override
		protected void onPostExecute() {
			// This is the same null check as in onPreExectue, so a dialog is dismissed only when
			// one was given.
			if (null != mShowDialogInter) {
				mShowDialogInter.dismiss();
			}
		}
	}
}
