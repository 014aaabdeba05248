/*
 * Runs the enrol-then-open flow for a game entry: enroll checks connectivity and the entry's
 * season flag, then either opens the competition details at once or posts an enrol request whose
 * reply goes to onEnrollResponse. The activity is held weakly, a pending request may be tracked in
 * the disposable container, and release clears both, so calls must stop after release.
 */
package app.battle.enroll;

import com.solmevik.battle.model.GameMain;
import com.solmevik.battle.model.SeasonInfo;
import com.solmevik.battle.ui.activity.GameMainActivity;
import com.solmevik.common.ktextends.AppExtKtKt;
import com.solmevik.commonbusiness.model.HttpResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.schedulers.RxSchedulers;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import util.CompetitionRepository;
import app.util3.NetworkStatus;
import util.CommonUtils;

public class SeasonEnrollPresenter {

    public WeakReference<GameMainActivity> activityRef;
    public CompositeDisposable disposables;


    public SeasonEnrollPresenter(GameMainActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    // Enrolls in the season first when not yet enrolled, then opens the competition details.
    public void enroll(GameMain data) {
        // The connectivity check runs before the null check on data, so an offline call with a
        // null entry still shows the toast.
        if (!NetworkStatus.isNetworkAvailable(activityRef.get())) {
            AppExtKtKt.showToast(activityRef.get(), "网络异常");
            return;
        }
        if (data == null) {
            return;
        }
        SeasonInfo seasonInfo = data.getSeasonInfo();
        // With no season data or no enrol flag, no request is made and the details open with the
        // entry id.
        if (seasonInfo == null || seasonInfo.getIsEnroll() == null) {
            activityRef.get().openCompetitionDetails(data.getId().toString());
            return;
        }
        // Only a flag of exactly 0 sends the enrol request; any other value, such as 1, skips it
        // and opens the details directly.
        if (seasonInfo.getIsEnroll() == 0) {
            JSONObject json = new JSONObject();
            try {
                json.put("season_id", seasonInfo.getId().toString());
            } catch (JSONException e) {
            }
            // Both success and a server-side failure reach onEnrollResponse; only a transport or
            // stream error reaches the toast below.
            Disposable disposable = CompetitionRepository.getApi().enrollSeason(
                    CommonUtils.toRequestBody(json))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(httpResponse -> onEnrollResponse(data, httpResponse), new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            AppExtKtKt.showToast(SeasonEnrollPresenter.this, "网络异常");
                        }
                    });
            // The subscription is kept only when a live container is set, which lets release
            // cancel it; otherwise it runs to completion untracked.
            if (disposables != null && !disposables.isDisposed()) {
                disposables.add(disposable);
            }
        } else {
            activityRef.get().openCompetitionDetails(data.getId().toString());
        }
    }

    public final void onEnrollResponse(GameMain data, HttpResponse httpResponse) throws Exception {
        if (httpResponse.isSuccess()) {
            activityRef.get().openCompetitionDetails(data.getId().toString());
        } else {
            AppExtKtKt.showToast(activityRef.get(), httpResponse.getMsg());
        }
    }

    public void release() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        // Afterwards both fields are null, so a later enroll or onEnrollResponse call throws
        // NullPointerException.
        activityRef.clear();
        activityRef = null;
    }
}
