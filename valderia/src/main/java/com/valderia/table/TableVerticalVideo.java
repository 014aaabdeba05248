/*
 * Caches each "vertical", a named group of video children, as a row tied to a course and a
 * sequence. buildVertical turns a VerticalsBean into a row, stores its children as Gson JSON, keys
 * it course#vertical and sets version 650. getAllVerticalsBeans queries all rows for a course and
 * sequence, then rebuilds each through getVertical. getVertical parses the JSON back into children
 * and their quizzes through parserProblem. If any row has a version of 0 or less, the whole result
 * is discarded. deleteVerticals removes the same course and sequence set.
 */
package com.valderia.table;

import com.google.gson.Gson;
import com.peldavan.net.bean.GetProblemBean;
import com.peldavan.net.bean.VerticalsBean;
import com.peldavan.net.bean.VerticalsChildrenBean;
import com.peldavan.utils.NetReqUtils;

import db.utils.BaseDbBean;
import db.utils.ColumnAnnotation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableVerticalVideo extends BaseDbBean {
	// 表名：存储Vertical信息
	public static final String TABLE_NAME = "jz_vertical";

	// 联合主键unionKey=course_id#vertical_id
	public static final String COLUMN_UNION_KEY = "unionKey";
	public static final String COLUMN_COURSE_ID = "strCourseID";
	public static final String COLUMN_VERTICAL_ID = "strVerticalID";
	public static final String COLUMN_SUB_CHAPTER_ID = "strSequenceID";
	public static final String COLUMN_LIST_CHILD_JSON = "childJson";
	public static final String COLUMN_VIDEO_TOTAL_TIME = "longVideoTotalTime";
	public static final String COLUMN_DISPLAY_NAME = "strDisplayName";
	/**
	 * The column name says "strVersion", but the field mapped to it, intVersion, is declared
	 * INTEGER.
	 */
	public static final String COLUMN_VERSION = "strVersion";

	@ColumnAnnotation(column = COLUMN_UNION_KEY, info = "unique")
	public String unionKey = "mooc";
	@ColumnAnnotation(column = COLUMN_COURSE_ID)
	public String strCourseID = "mooc";
	@ColumnAnnotation(column = COLUMN_VERTICAL_ID)
	public String strVerticalID = "mooc";
	@ColumnAnnotation(column = COLUMN_SUB_CHAPTER_ID)
	public String strSequenceID = "mooc";
	@ColumnAnnotation(column = COLUMN_LIST_CHILD_JSON)
	public String childJson = "mooc"; // VerticalsChildrenBean列表的json
	@ColumnAnnotation(column = COLUMN_VIDEO_TOTAL_TIME, defaultValue = "-1", info = "LONG")
	public long longVideoTotalTime = -1L;
	@ColumnAnnotation(column = COLUMN_DISPLAY_NAME)
	public String strDisplayName = "mooc";
	/**
	 * Rows written by buildVertical carry 650; the default -1 counts as an old row in
	 * getAllVerticalsBeans.
	 */
	@ColumnAnnotation(column = COLUMN_VERSION, defaultValue = "-1", info = "INTEGER")
	public int intVersion = -1;

	public int getIntVersion() {
		return intVersion;
	}

	public void setIntVersion(int intVersion) {
		this.intVersion = intVersion;
	}

	public String getUnionKey() {
		return unionKey;
	}

	public void setUnionKey(String unionKey) {
		this.unionKey = unionKey;
	}

	public String getStrCourseID() {
		return strCourseID;
	}

	public void setStrCourseID(String strCourseID) {
		this.strCourseID = strCourseID;
	}

	public String getStrVerticalID() {
		return strVerticalID;
	}

	public void setStrVerticalID(String strVerticalID) {
		this.strVerticalID = strVerticalID;
	}

	public String getStrSequenceID() {
		return strSequenceID;
	}

	public void setStrSequenceID(String strSequenceID) {
		this.strSequenceID = strSequenceID;
	}

	public String getListChildJson() {
		return childJson;
	}

	public void setListChildJson(String listChildJson) {
		this.childJson = listChildJson;
	}

	public long getVideoTotalTime() {
		return longVideoTotalTime;
	}

	public void setVideoTotalTime(long longVideoTotalTime) {
		this.longVideoTotalTime = longVideoTotalTime;
	}

	public String getDisplayName() {
		return strDisplayName;
	}

	public void setDisplayName(String strDisplayName) {
		this.strDisplayName = strDisplayName;
	}

	/**
	 * 根据写入数据库的VerticalVideo生成VerticalsBean
	 * 
	 * @param verticalsVideo
	 * @return VerticalsBean
	 */
	public VerticalsBean getVertical(TableVerticalVideo verticalsVideo) {
		// Builds the bean from the verticalsVideo argument, not from the receiver's fields.
		VerticalsBean vertical = new VerticalsBean();
		vertical.setStrDisplayName(verticalsVideo.strDisplayName);
		vertical.setStrID(verticalsVideo.strVerticalID);

		ArrayList<VerticalsChildrenBean> verticalsChildList = new ArrayList<>();
		JSONArray jsonChildArray;
		try {
			// A childJson that is not a JSON array, such as the default "mooc", throws
			// JSONException here; the catch then returns the vertical with only name and ID set.
			jsonChildArray = new JSONArray(verticalsVideo.childJson);
			JSONObject jsonChildObject;
			for (int i = 0; i < jsonChildArray.length(); i++) {
				jsonChildObject = jsonChildArray.getJSONObject(i);
				if (jsonChildObject != null) {
					VerticalsChildrenBean verticalsChildrenBean = new VerticalsChildrenBean();
					// optString and optInt return "" and 0 for missing keys; the keys must match
					// the names written by the Gson call in buildVertical.
					verticalsChildrenBean.setStrDisplayName(jsonChildObject.optString("strDisplayName"));
					verticalsChildrenBean.setStrSource(jsonChildObject.optString("strSource"));
					verticalsChildrenBean.setStrTrackEN(jsonChildObject.optString("strTrackEN"));
					verticalsChildrenBean.setStrTrackZH(jsonChildObject.optString("strTrackZH"));
					verticalsChildrenBean.setIntLength(jsonChildObject.optInt("intLength"));
					verticalsChildrenBean.setStrVideoID(jsonChildObject.optString("strVideoID"));

					List<GetProblemBean> problem = new ArrayList<GetProblemBean>(0);
					// optJSONArray gives null when "quizs" is missing, and the child then gets an
					// empty quiz list instead of null.
					JSONArray jsonQuizArray = jsonChildObject.optJSONArray("quizs");
					if (jsonQuizArray != null) {
						for (int j = 0; j < jsonQuizArray.length(); ++j) {
							problem.add(parserProblem(jsonQuizArray.getJSONObject(j)));
						}
					}
					verticalsChildrenBean.setQuizs(problem);

					verticalsChildList.add(verticalsChildrenBean);
				}
			}
			// Reached only after every child parses; an exception partway through, such as a quiz
			// entry that is not an object, leaves the child list unset.
			vertical.setVerticalsChildrenBeanList(verticalsChildList);
		} catch (JSONException jsonEx) {
			jsonEx.printStackTrace();
		}
		return vertical;
	}

	/**
	 * Missing keys give opt defaults: 0, "" or false. The position text is converted by
	 * NetReqUtils.parseTime.
	 */
	public static GetProblemBean parserProblem(JSONObject jsonOb) {
		GetProblemBean problem = new GetProblemBean();
		problem.setIntProblemDone(jsonOb.optInt("intProblemDone")); // 是否做过此题
		problem.setStrDisplayName(jsonOb.optString("strDisplayName")); // 题名字
		problem.setStrID(jsonOb.optString("strID")); // id
		problem.setStrProblemUrl(jsonOb.optString("strProblemUrl")); // 链接
		problem.setQuiz(jsonOb.optBoolean("isQuiz")); // 题类型
		problem.setPosition(NetReqUtils.parseTime(jsonOb.optString("position"))); // 题在视频中位置
		return problem;
	}

	/**
	 * 根据VerticalsBean生成要写入数据库的VerticalVideo
	 * 
	 * @param strCourseID
	 *            序列表的课程ID，与VerticalsBean关联
	 * @param strSequenceID
	 *            列表连接表的表项ID，与VerticalsBean关联
	 * @param vertical
	 *            写入表项对应的诸多详细数据
	 * @return 表项实体
	 */
	public static TableVerticalVideo buildVertical(String strCourseID, String strSequenceID, VerticalsBean vertical) {
		TableVerticalVideo verticalVideo = new TableVerticalVideo();
		verticalVideo.strVerticalID = vertical.getStrID();
		// The total time is stored as 0 whatever the children's lengths.
		verticalVideo.longVideoTotalTime = 0L;
		verticalVideo.strDisplayName = vertical.getStrDisplayName();
		verticalVideo.strSequenceID = strSequenceID;
		verticalVideo.strCourseID = strCourseID;
		verticalVideo.unionKey = strCourseID + "#" + vertical.getStrID();
		// Passing ArrayList.class serializes the child list as a plain JSON array, which
		// getVertical parses with JSONArray.
		verticalVideo.childJson = new Gson().toJson(vertical.getVerticalsChildrenBeanList(), ArrayList.class);
		// 650 is the version marker; getAllVerticalsBeans accepts any row whose version is greater
		// than 0.
		verticalVideo.intVersion = 650;
		return verticalVideo;
	}

	/**
	 * 根据传入的VerticalsBean列表生成每个VerticalsBean对应的实体列表
	 * 
	 * @param strCourseID
	 *            课程ID
	 * @param strSequenceID
	 *            序列ID
	 * @param listVerticalsBean
	 *            VerticalsBean列表
	 * @return verticalVideo实体列表
	 */
	public static List<TableVerticalVideo> buildVerticalList(String strCourseID, String strSequenceID,
			ArrayList<VerticalsBean> listVerticalsBean) {
		List<TableVerticalVideo> result = new ArrayList<>();
		TableVerticalVideo verticalTemp = null;
		// Each bean becomes one row with the same course and sequence ID; an empty list gives an
		// empty result.
		for (VerticalsBean vertical : listVerticalsBean) {
			verticalTemp = buildVertical(strCourseID, strSequenceID, vertical);
			result.add(verticalTemp);
		}
		return result;
	}

	/**
	 * 根据指定限定条件获取获取序列数据
	 * 
	 * @param strCourseID
	 *            此序列所在课程ID
	 * @param strSequenceID
	 *            序列ID
	 * @return 序列数据；存在旧版本数据时返回空列表
	 */
	public ArrayList<VerticalsBean> getAllVerticalsBeans(String strCourseID, String strSequenceID) {
		ArrayList<VerticalsBean> result = new ArrayList<>();
		// 此为获取当前序列表的所有表项的数据
		List<Object> verticalTemp = null;
		verticalTemp = query(null,
				COLUMN_COURSE_ID + " = ? and " + COLUMN_SUB_CHAPTER_ID + " = ?",
				new String[] { strCourseID, strSequenceID }, null, null,
				null);
		TableVerticalVideo verticalVideo;
		for (int i = 0; i < verticalTemp.size(); ++i) {
			verticalVideo = (TableVerticalVideo) verticalTemp.get(i);
			// One row with version 0 or less, such as the default -1, makes the method return an
			// empty list, dropping rows already converted.
			if (verticalVideo.intVersion <= 0) {
				return new ArrayList<>();
			} else {
				result.add(getVertical(verticalVideo));
			}
		}
		return result;
	}

	/**
	 * 根据课程ID和序列ID删除课程序列表对应的所有表项数据
	 * 
	 * @param strCourseID
	 *            课程ID
	 * @param strSequenceID
	 *            序列ID
	 * @return 删除的行数
	 */
	public int deleteVerticals(String strCourseID, String strSequenceID) {
		// The argument order, course ID then sequence ID, matches the two placeholders; the result
		// is the rawDelete count.
		return rawDelete(COLUMN_COURSE_ID + " = ? and " + COLUMN_SUB_CHAPTER_ID + " = ?",
				new String[] { strCourseID, strSequenceID });
	}
}
