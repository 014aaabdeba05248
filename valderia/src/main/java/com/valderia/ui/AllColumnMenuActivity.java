/*
 * Shows the user's columns as a list split into subscribed and unsubscribed sections, and uploads
 * the subscribed set when a column is tapped. onCreate binds the layout and fetches the menu. The
 * fetch's success callback gives the adapter the rows built by produceMenus, and the adapter calls
 * back into uploadOrderMenu and onTagClick. A tap rebuilds the ids string from the adapter rows
 * and the tappedIds record, posts it through upMenu, and on success reloads the menu. Network
 * results are applied inside runOnUiThread before the adapter or fields are touched.
 */
package com.valderia.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.valderia.R;
import com.valderia.adapter.AllColumnMenuAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.databinding.ActivityAllColumnMenuBinding;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.bean.AllColumnMenu;
import com.peldavan.net.bean.UploadColumnMenu;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AllColumnMenuActivity extends BaseActivity implements AllColumnMenuAdapter.UploadOrderMenu {

    ActivityAllColumnMenuBinding binding;
    AllColumnMenuAdapter adapter;
    /**
     * Bracketed, comma-separated id list that upMenu posts, such as "[3,9]". getRemoveIds or
     * getAddIds rebuilds it just before each upload; it stays null until one of them runs with
     * adapter data.
     */
    String ids;
    /**
     * Set by onTagClick, and read as each upload starts, so that its successful upload reloads the
     * menu instead of toasting and closing.
     */
    boolean isTagClick = false;
    /**
     * Subscribed ids captured by getInitIds on the first load that has rows; once set, even to
     * "[]", later reloads leave it unchanged.
     */
    String initIds = "";
    /**
     * Each tapped column id with whether it is subscribed now, since a menu loaded before the
     * tap's upload still shows it as it was.
     */
    Map<Integer, Boolean> tappedIds = new LinkedHashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_column_menu);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        // Starts with no rows, which getDataFromNet fills later; registering this activity lets
        // the adapter report edit toggles and tag taps.
        adapter = new AllColumnMenuAdapter(null);
        adapter.setUploadOrderMenu(this);
        binding.rcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rcy.setAdapter(adapter);
    }

    @Override
    public void initData() {
        getDataFromNet();
    }

    @Override
    public void initListener() {
        // The finish button behaves like the system back key.
        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void getDataFromNet() {
        ExternalFactory.getInstance().createRecommendReq().getColumnMenu(UserUtils.getAccessTokenHeader(), null, new AbsRecommendReqData() {
            @Override
            public void getAllColumnMenuSuccess(final ArrayList<AllColumnMenu> menu) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null menu leaves the current rows and initIds as they are.
                        if (menu == null) {
                            return;
                        }
                        adapter.setNewData(produceMenus(menu));
                        // Runs after setNewData because it reads the rows back from the adapter.
                        getInitIds();
                    }
                });

            }
        });
    }

    /**
     * Lays out the rows as a type-1 header, one type-2 row per category with subscribed items, a
     * second type-1 header, then one type-3 row per category with unsubscribed items. For example,
     * category A with 2 subscribed and 1 unsubscribed, and category B with 0 subscribed and 3
     * unsubscribed, give 5 rows: header, A subscribed, header, A, B.
     */
    private List<AllColumnMenu> produceMenus(ArrayList<AllColumnMenu> menu) {
        List<AllColumnMenu> resultList = new ArrayList<>();
        AllColumnMenu start = new AllColumnMenu();
        start.setType(1);
        resultList.add(start);
        //先添加subscribe的,
        for (int i = 0; i < menu.size(); i++) {
            AllColumnMenu all = menu.get(i);
            if (all.getSubscribe() != null) {
                if (all.getSubscribe().size() > 0) {
                    AllColumnMenu came = new AllColumnMenu();
                    came.setSubscribe(all.getSubscribe());
                    came.setCat_title(all.getCat_title());
                    came.setType(2);
                    resultList.add(came);
                }
            }
        }
        AllColumnMenu end = new AllColumnMenu();
        end.setType(1);
        resultList.add(end);
        //在添加not_subscribe的
        for (int i = 0; i < menu.size(); i++) {
            AllColumnMenu all = menu.get(i);
            if (all.getNot_subscribe() != null) {
                if (all.getNot_subscribe().size() > 0) {
                    // Type-3 rows are the original objects and keep their subscribe list too,
                    // which is why the id builders skip them through isUnsubscribedRow; type-2
                    // rows are fresh copies holding only the subscribe list and title.
                    all.setType(3);
                    resultList.add(all);
                }
            }
        }
        return resultList;
    }

    @Override
    public void uploadOrderMenu() {
        // Flips the adapter between edit and normal mode, then redraws every row so each one
        // reflects the new mode.
        adapter.setEdite(!adapter.isEdite());
        adapter.notifyDataSetChanged();
    }

    private void upMenu() {
        // Copies the flag as the upload starts, so the answer follows the mode this upload began
        // in even if the flag changes before it arrives.
        final boolean tagClick = isTagClick;
        ExternalFactory.getInstance().createRecommendReq().postColumnMenu(UserUtils.getAccessTokenHeader(), ids, null, new AbsRecommendReqData() {
            @Override
            public void uploadColumnMenuSuccess(final UploadColumnMenu uploadColumnMenu) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tap upload clears the flag and reloads the rows so both sections show
                        // the new subscription.
                        if (tagClick){
                            isTagClick = false;
                            getDataFromNet();
                        } else {
                            ToastUtils.toast(AllColumnMenuActivity.this, uploadColumnMenu.getMsg());
                            finish();
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onTagClick(int position, String categoryId, boolean isRemoveId, int id) {
        isTagClick = true;
        // ids is built before upMenu reads it, and tappedIds is updated only afterwards. The
        // builders therefore see only earlier taps and handle the current id themselves.
        if (isRemoveId) {
            getRemoveIds(id);
            upMenu();
        } else {
            getAddIds(id);
            upMenu();
        }
        // true means the column is subscribed after this tap.
        tappedIds.put(id, !isRemoveId);
    }

    /**
     * Collects every id from every row with a subscribe list, type-3 rows included, into ids. For
     * example, ids 4 and 8 give "[4,8]" and no ids give "[]". With no adapter data, ids is left as
     * it was.
     */
    private void getIds() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            List<AllColumnMenu> allColumnMenus = adapter.getData();
            for (int i = 0; i < allColumnMenus.size(); i++) {
                if (allColumnMenus.get(i).getSubscribe() != null) {
                    List<AllColumnMenu.SubscribeBean> childMenus = allColumnMenus.get(i).getSubscribe();
                    for (int j = 0; j < childMenus.size(); j++) {
                        sb.append(childMenus.get(j).getId()).append(",");
                    }
                }
            }
            ids = sb.toString();
            // A length of 1 means only the opening bracket was written.
            if (ids.length() == 1) {
                ids = "[]";
            } else {
                ids = ids.substring(0, ids.length() - 1) + "]";
            }
        }
    }

    /**
     * Builds the bracketed id list of every subscribed item except id. For example, 3,7,9 without
     * 7 gives "[3,9]", and removing the only id gives "[]". Every occurrence of id is dropped, and
     * with no adapter data ids keeps its previous value. A column tapped earlier counts as
     * tappedIds has it, not as the loaded menu shows it.
     */
    private void getRemoveIds(int id) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            List<AllColumnMenu> allColumnMenus = adapter.getData();
            for (int i = 0; i < allColumnMenus.size(); i++) {
                // Skips type-3 rows, whose own subscribe lists are not part of the subscribed
                // section.
                if (allColumnMenus.get(i).getSubscribe() != null && !isUnsubscribedRow(allColumnMenus.get(i))) {
                    List<AllColumnMenu.SubscribeBean> childMenus = allColumnMenus.get(i).getSubscribe();
                    for (int j = 0; j < childMenus.size(); j++) {
                        // Tapped ids are left to appendTappedIds, so each one is counted by its
                        // tapped state.
                        if (id != childMenus.get(j).getId() && !tappedIds.containsKey(childMenus.get(j).getId())) {
                            sb.append(childMenus.get(j).getId()).append(",");
                        }
                    }
                }
            }
            appendTappedIds(sb, id);
            ids = sb.toString();
            if (ids.length() == 1) {
                ids = "[]";
            } else {
                ids = ids.substring(0, ids.length() - 1) + "]";
            }
        }
    }

    /**
     * Builds ids from every subscribed id not yet tapped, then the ids earlier taps subscribed
     * except id, then id last. For example, subscribed 3 and 9 with a tap adding 5 give "[3,9,5]".
     * With no adapter data, ids keeps its previous value.
     */
    private void getAddIds(int id) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            List<AllColumnMenu> allColumnMenus = adapter.getData();
            for (int i = 0; i < allColumnMenus.size(); i++) {
                if (allColumnMenus.get(i).getSubscribe() != null && !isUnsubscribedRow(allColumnMenus.get(i))) {
                    List<AllColumnMenu.SubscribeBean> childMenus = allColumnMenus.get(i).getSubscribe();
                    for (int j = 0; j < childMenus.size(); j++) {
                        if (!tappedIds.containsKey(childMenus.get(j).getId())) {
                            sb.append(childMenus.get(j).getId()).append(",");
                        }
                    }
                }
            }
            appendTappedIds(sb, id);
            sb.append(id).append(",");
            ids = sb.toString();
            // No "[]" case is needed here, since id was just appended and there is always a
            // trailing comma to replace.
            ids = ids.substring(0, ids.length() - 1) + "]";
        }
    }

    private void getInitIds() {
        // Only the first load with rows sets initIds; later calls return here, because even "[]"
        // is non-empty.
        if (!TextUtils.isEmpty(initIds)){
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            List<AllColumnMenu> allColumnMenus = adapter.getData();
            for (int i = 0; i < allColumnMenus.size(); i++) {
                if (allColumnMenus.get(i).getSubscribe() != null) {
                    List<AllColumnMenu.SubscribeBean> childMenus = allColumnMenus.get(i).getSubscribe();
                    for (int j = 0; j < childMenus.size(); j++) {
                        sb.append(childMenus.get(j).getId()).append(",");
                    }
                }
            }
            initIds = sb.toString();
            if (initIds.length() == 1) {
                initIds = "[]";
            } else {
                initIds = initIds.substring(0, initIds.length() - 1) + "]";
            }
        }
    }


    /**
     * Appends the ids that earlier taps subscribed, other than id, each with its comma.
     */
    private void appendTappedIds(StringBuilder sb, int id) {
        // tappedIds keeps insertion order, so ids come out in the order they were first tapped.
        // For example, {5:true, 6:false, 8:true} with id 8 appends "5,".
        for (Map.Entry<Integer, Boolean> tapped : tappedIds.entrySet()) {
            if (tapped.getValue() && tapped.getKey() != id) {
                sb.append(tapped.getKey()).append(",");
            }
        }
    }

    /**
     * True for rows with a non-empty not_subscribe list, which are the rows added by the second
     * loop of produceMenus.
     */
    private boolean isUnsubscribedRow(AllColumnMenu menu) {
        return menu.getNot_subscribe() != null && menu.getNot_subscribe().size() > 0;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }



}
