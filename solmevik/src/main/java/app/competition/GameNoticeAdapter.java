/*
 * Shows notice titles as an endless looping list. The item count is reported as Integer.MAX_VALUE,
 * and each position is mapped onto the notices by modulo, so scrolling never reaches an end.
 * Tapping a row opens the announcement web page activity with the notice id as a string extra.
 * setNotices only swaps the list reference, so the caller must refresh the view itself. The 20dp
 * spacing is converted to pixels once, at construction, and is only exposed through getSpacing.
 */
package app.competition;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.battle.model.GameNotice;
import com.solmevik.battle.ui.activity.WebViewAnnouncementActivity;
import com.solmevik.common.ktextends.DensityKt;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;

public class GameNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Starts empty, so binding before setNotices produces blank rows instead of failing.
     */
    public ArrayList<GameNotice> notices = new ArrayList();
    public int spacing = 0;

    public GameNoticeAdapter(Context context) {
        this.context = context;
        this.spacing = DensityKt.dp2px(20);
    }

    public void setNotices(ArrayList<GameNotice> notices) {
        // Keeps the caller's list object itself and does not notify the RecyclerView. Visible rows
        // change only after the caller triggers a refresh.
        this.notices = notices;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_game_notice, parent, false);
        return new GameNoticeAdapter.NoticeViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
        ArrayList<GameNotice> arrayList = this.notices;
        // An empty notice list binds a blank row. Position 7 with 3 notices shows index 1.
        if (arrayList.isEmpty()) {
            viewHolder.titleView.setText("");
            // Clearing the listener stops a recycled row from still opening the notice it showed
            // before.
            viewHolder.rootView.setOnClickListener(null);
            return;
        }
        final GameNotice data = arrayList.get(position % arrayList.size());
        viewHolder.titleView.setText(data.getTitle());
        // The lambda captures the notice chosen for this binding. Rebinding the holder replaces
        // the listener, so a tap always matches the visible title.
        viewHolder.rootView.setOnClickListener((v) -> {
            this.openNotice(data, v);
        });
    }

    public int getItemCount() {
        // A fixed huge count lets scrolling run on indefinitely. Real entries are reached only
        // through the modulo in onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    public int getSpacing() {
        return this.spacing;
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.titleView = itemView.findViewById(ViewIds.tv_notice);
        }
    }

    /**
     * Starts the activity from the context given to the constructor. The id is turned into text by
     * string concatenation, so id 42 is sent as "42" under the key "id".
     */
    public final void openNotice(GameNotice notice, View view) {
        Intent intent = new Intent(this.context, WebViewAnnouncementActivity.class);
        intent.putExtra("id", "" + notice.getId());
        this.context.startActivity(intent);
    }
}
