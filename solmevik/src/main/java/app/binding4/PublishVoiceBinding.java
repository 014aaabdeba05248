/*
 * Gives typed access to a layout with a record image, a WhewView, a seek bar with time texts, play
 * controls, and submit and reset buttons. The only inflate overload creates the tree and passes it
 * to bind. bind resolves the fifteen children by id in field order and throws on the first one
 * missing. The holder keeps nothing but these final references.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmevik.lorrovio.view.WhewView;

import app.res2.LayoutResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PublishVoiceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Several ids here are snake_case while their fields are camelCase, such as btn_voice_submit for
   * btnVoiceSubmit. Renaming a field does not change the id that bind looks up.
   */
  @NonNull
  public final Button btnVoiceSubmit;

  @NonNull
  public final TextView diver;

  /**
   * The SeekBar is only exposed here. Its range, progress and listener are set by callers.
   */
  @NonNull
  public final SeekBar playPrg;

  @NonNull
  public final TextView playTv;

  @NonNull
  public final ImageView playVoice;

  @NonNull
  public final TextView proTime;

  @NonNull
  public final ImageView recordImg;

  @NonNull
  public final Button resetVoiceBtn;

  /**
   * This RelativeLayout is a nested child, separate from the root, which is also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlPlayer;

  @NonNull
  public final LinearLayout sendLL;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tipPress;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final LinearLayout voicePlayerLL;

  /**
   * The view under ViewIds.wv must be a WhewView, or assigning the lookup result throws a
   * ClassCastException.
   */
  @NonNull
  public final WhewView wv;

  public PublishVoiceBinding(@NonNull RelativeLayout root, @NonNull Button btnVoiceSubmit,
      @NonNull TextView diver, @NonNull SeekBar playPrg, @NonNull TextView playTv,
      @NonNull ImageView playVoice, @NonNull TextView proTime, @NonNull ImageView recordImg,
      @NonNull Button resetVoiceBtn, @NonNull RelativeLayout rlPlayer, @NonNull LinearLayout sendLL,
      @NonNull TextView timeTv, @NonNull TextView tipPress, @NonNull TextView totalTime,
      @NonNull LinearLayout voicePlayerLL, @NonNull WhewView wv) {
    this.root = root;
    this.btnVoiceSubmit = btnVoiceSubmit;
    this.diver = diver;
    this.playPrg = playPrg;
    this.playTv = playTv;
    this.playVoice = playVoice;
    this.proTime = proTime;
    this.recordImg = recordImg;
    this.resetVoiceBtn = resetVoiceBtn;
    this.rlPlayer = rlPlayer;
    this.sendLL = sendLL;
    this.timeTv = timeTv;
    this.tipPress = tipPress;
    this.totalTime = totalTime;
    this.voicePlayerLL = voicePlayerLL;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * This is the only inflate overload here. Callers without a container pass null and false,
   * because no one-argument overload exists.
   */
  @NonNull
  public static PublishVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout parameters.
    // attachToParent true then requires a non-null parent for the addView below.
    View root = inflater.inflate(LayoutResources.lorrovio_fragment_publish_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root is already in parent.
    return bind(root);
  }

  /**
   * Stops at the first missing child, so later ones are not checked. Example: if btn_voice_submit,
   * diver and play_prg are found but play_tv is not, id holds ViewIds.play_tv at the break, and
   * the views from play_voice through wv are never looked up.
   */
  @NonNull
  public static PublishVoiceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // The lookup uses the id spelling btn_voice_submit, not the field name. Each spelling must
      // match its own declaration.
      id = ViewIds.btn_voice_submit;
      Button btnVoiceSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceSubmit == null) {
        break missingId;
      }

      id = ViewIds.diver;
      TextView diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = ViewIds.play_prg;
      SeekBar playPrg = ViewBindings.findChildViewById(rootView, id);
      if (playPrg == null) {
        break missingId;
      }

      id = ViewIds.play_tv;
      TextView playTv = ViewBindings.findChildViewById(rootView, id);
      if (playTv == null) {
        break missingId;
      }

      id = ViewIds.play_voice;
      ImageView playVoice = ViewBindings.findChildViewById(rootView, id);
      if (playVoice == null) {
        break missingId;
      }

      id = ViewIds.pro_time;
      TextView proTime = ViewBindings.findChildViewById(rootView, id);
      if (proTime == null) {
        break missingId;
      }

      id = ViewIds.recordImg;
      ImageView recordImg = ViewBindings.findChildViewById(rootView, id);
      if (recordImg == null) {
        break missingId;
      }

      id = ViewIds.resetVoiceBtn;
      Button resetVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetVoiceBtn == null) {
        break missingId;
      }

      id = ViewIds.rl_player;
      RelativeLayout rlPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayer == null) {
        break missingId;
      }

      id = ViewIds.sendLL;
      LinearLayout sendLL = ViewBindings.findChildViewById(rootView, id);
      if (sendLL == null) {
        break missingId;
      }

      id = ViewIds.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = ViewIds.tipPress;
      TextView tipPress = ViewBindings.findChildViewById(rootView, id);
      if (tipPress == null) {
        break missingId;
      }

      id = ViewIds.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = ViewIds.voicePlayerLL;
      LinearLayout voicePlayerLL = ViewBindings.findChildViewById(rootView, id);
      if (voicePlayerLL == null) {
        break missingId;
      }

      id = ViewIds.wv;
      WhewView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root is cast unchecked, so it must be
      // a RelativeLayout.
      return new PublishVoiceBinding((RelativeLayout) rootView, btnVoiceSubmit, diver, playPrg,
          playTv, playVoice, proTime, recordImg, resetVoiceBtn, rlPlayer, sendLL, timeTv, tipPress,
          totalTime, voicePlayerLL, wv);
    }
    // Converts the id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
