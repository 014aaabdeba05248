/*
 * Loads the feedback kinds from the server into a list where at most one kind is ticked. It keeps
 * a picture list that ends in an empty add tile until nine pictures are held. Submit sends the
 * text, the kind id, the device facts and the picture links joined by commas. Picked pictures are
 * copied from the content resolver into the cache and uploaded, and their returned links go into
 * the list. Submit is disabled while a send is in flight and re-enabled by the error and exception
 * callbacks. Success closes the page.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.peldavan.net.abs.AbsFeedbackData;
import com.peldavan.net.bean.FeedBackBean;
import com.peldavan.net.bean.FeedTypeBean;
import com.peldavan.net.factory.ExternalFactory;
import com.valderia.R;
import com.valderia.adapter.FeedBackTypeAdapter;
import com.valderia.adapter.FeedbackImgAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.util.UserUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Sends a feedback: its kind (one of the served kinds), its text and the pictures uploaded for it
 * (an empty entry of the list is the tile that adds one). The device facts that the shake dialog
 * collected (extra "intent_key_feed_back") go with it as its extra part.
 */
public class FeedBackActivity extends BaseActivity {

    private EditText etFeedback;
    private View tvSubmit;
    private View tvBack;
    /**
     * This is null when the extra is missing, and it is then sent as an empty string.
     */
    private String deviceMsg;
    /**
     * The request code marks the gallery pick, so onActivityResult ignores other results.
     */
    private static final int SELECT_PIC = 100;
    private FeedBackTypeAdapter typeAdapter;
    private FeedbackImgAdapter imgAdapter;
    /**
     * Kind objects are ticked and unticked in place, and the check listener loops over this list.
     */
    private final ArrayList<FeedTypeBean> types = new ArrayList<>();
    /**
     * An empty string is the add tile, and every other entry is an uploaded link. This same list
     * is handed to imgAdapter after each change.
     */
    private final ArrayList<String> images = new ArrayList<>();
    /**
     * 0 means no kind is ticked, and 0 is what is sent in that case.
     */
    private int feedType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_va_feedback);
        deviceMsg = getIntent().getStringExtra("intent_key_feed_back");
        initView();
        initListener();
        getDataFromNet();
    }

    @Override
    public void initView() {
        etFeedback = findViewById(R.id.et_va_feedback);
        tvSubmit = findViewById(R.id.tv_va_submit);
        tvBack = findViewById(R.id.tv_va_back);
        RecyclerView rcyType = findViewById(R.id.rcy_va_feed_type);
        rcyType.setLayoutManager(new LinearLayoutManager(this));
        typeAdapter = new FeedBackTypeAdapter(this);
        rcyType.setAdapter(typeAdapter);
        RecyclerView rcyImg = findViewById(R.id.rcy_va_feed_img);
        // The picture tiles are laid out four to a row.
        rcyImg.setLayoutManager(new GridLayoutManager(this, 4));
        imgAdapter = new FeedbackImgAdapter(this);
        rcyImg.setAdapter(imgAdapter);
        // The list starts with only the add tile, so the first tap opens the picker.
        images.add("");
        imgAdapter.setListData(images);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // One kind at a time: a ticked kind unticks the others.
        typeAdapter.setListener(new FeedBackTypeAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int position, FeedTypeBean feedTypeBean) {
                for (FeedTypeBean type : types) {
                    // Each kind stays ticked only if it is the one just changed and that one is
                    // now ticked. Example: with A ticked, ticking B gives A false and B true.
                    // Unticking B then leaves all kinds false.
                    type.setCheck(type == feedTypeBean && feedTypeBean.isCheck());
                }
                // Here the id of the ticked kind is kept, or 0 when the change was an untick.
                feedType = feedTypeBean.isCheck() ? feedTypeBean.getId() : 0;
                typeAdapter.notifyDataSetChanged();
            }
        });
        imgAdapter.setOnItemClickListener(new FeedbackImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // Only the empty add tile opens the gallery picker. A tap on a picture tile does
                // nothing.
                if (TextUtils.isEmpty((String) object)) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_PIC);
                }
            }

            @Override
            public void onLongClick(int position, Object object) {
                // remove(Object) takes out the first equal entry. The add tile is put back at the
                // end if it is missing. Example: nine pictures and no tile, then a long press on
                // one, gives eight pictures plus the tile. A long press on the tile itself removes
                // it and adds it back.
                images.remove(object);
                if (!images.contains("")) {
                    images.add("");
                }
                imgAdapter.setListData(images);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etFeedback.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    // The button is disabled before sending so repeated taps do not send twice.
                    // Text that is blank after trim sends nothing.
                    tvSubmit.setEnabled(false);
                    send(text);
                }
            }
        });
    }

    private void send(String text) {
        // The links are copied so that dropping the add tile does not change the shown list.
        // remove("") drops its single entry.
        ArrayList<String> links = new ArrayList<>(images);
        links.remove("");
        ExternalFactory.getInstance().createFeedback().feedback(UserUtils.getAccessTokenHeader(), feedType, text,
                deviceMsg == null ? "" : deviceMsg, TextUtils.join(",", links), "", null, new AbsFeedbackData() {
                    @Override
                    public void getSuccData(String type) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(FeedBackActivity.this, R.string.va_feedback_sent, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }

                    @Override
                    public void getErrData(int errId, String errData, String httpUrl) {
                        // A failed send turns submit back on and keeps the typed text for another
                        // try.
                        enableSubmit();
                    }

                    @Override
                    public void getExceptionData(int resultId, String resultMsg, String httpUrl) {
                        enableSubmit();
                    }
                });
    }

    private void enableSubmit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvSubmit.setEnabled(true);
            }
        });
    }

    @Override
    public void getDataFromDB() {
    }

    @Override
    public void getDataFromNet() {
        ExternalFactory.getInstance().createFeedback().getFeedType(UserUtils.getAccessTokenHeader(), null, new AbsFeedbackData() {
            @Override
            public void getFeedType(final FeedBackBean bean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is cleared and refilled in place, so the check listener and the
                        // adapter keep working on this same list. A null reply leaves it empty.
                        types.clear();
                        if (bean != null && bean.getResults() != null) {
                            types.addAll(bean.getResults());
                        }
                        typeAdapter.setCurrentDataList(types);
                        typeAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /** A picked picture is copied into the cache and uploaded; its link joins the pictures (nine at most). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result with no URI is ignored.
        if (requestCode != SELECT_PIC || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // nanoTime gives each pick its own file name in the cache. The bytes are copied exactly as
        // picked, whatever the file name's ending.
        File picture = new File(getCacheDir(), "feedback_img_" + System.nanoTime() + ".png");
        // try-with-resources closes both streams whether the copy finishes or throws.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(picture)) {
            // A null stream is turned into an IOException so it takes the same failure path as a
            // read error.
            if (in == null) {
                throw new IOException("no picture at " + data.getData());
            }
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop. Each pass writes only
            // the n bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Toast.makeText(this, R.string.va_feedback_img_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The upload reports back through uploadImageCallback, and the list changes it makes are
        // posted to the main thread.
        ExternalFactory.getInstance().createFeedback().uploadImage(UserUtils.getAccessTokenHeader(), "feedback_img", picture, null, new AbsFeedbackData() {
            @Override
            public void uploadImageCallback(final boolean isSuccess, final String url) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isSuccess) {
                            Toast.makeText(FeedBackActivity.this, R.string.va_feedback_img_failed, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Example: [a, ""] becomes [a], then [a, b], and since its size of 2 is
                        // below 9 the tile goes back as [a, b, ""]. With eight pictures the list
                        // reaches nine, and no tile is added, so the picker cannot be opened until
                        // one picture is removed.
                        images.remove("");
                        images.add(url);
                        if (images.size() < 9) {
                            images.add("");
                        }
                        imgAdapter.setListData(images);
                    }
                });
            }
        });
    }
}
