/*
 * Shows a blocking notice while the user's nickname is not legal. The user can either exit the app
 * or go to UpdateNicknameActivity with the current nickname. Back keys are swallowed while
 * Utils.isLegal() is false, and onResume closes the notice once it turns true.
 */
package com.valderia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.ActivitysManager;
import com.valderia.util.Utils;
import com.valderia.util.XiMaUtile;

public class NameNoLegalActivity extends Activity {

    private String name;

    private TextView tvContent;

    private TextView tvLeft;

    private TextView tvRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_legal);
        getIntentData();
        initView();
        initData();
        initListener();
    }

    /**
     * The nickname stays null when there is no intent or no "nick_name" extra, and it is passed on
     * unchanged.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if(intent != null){
            name = intent.getStringExtra("nick_name");
        }
    }

    public void initView() {
        tvContent = findViewById(R.id.tvContent);
        tvLeft = findViewById(R.id.tvLeft);
        tvRight = findViewById(R.id.tvRight);
        // Touches outside the window cannot dismiss the notice.
        setFinishOnTouchOutside(false);
    }

    public void initData() {

    }

    public void initListener() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitApp();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NameNoLegalActivity.this, UpdateNicknameActivity.class);
                intent.putExtra("nick_name",name);
                // Flags the nickname screen as opened from this notice; this notice then finishes.
                intent.putExtra("key_name_is_legal",true);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Releases the XiMaUtile singleton before AppExit closes the tracked activities.
     */
    private void ExitApp() {
        XiMaUtile.getInstance().release();
        ActivitysManager.getInstance().AppExit();
        finish(); // this notice is no BaseActivity, so AppExit does not hold it
    }

    /**
     * Consumes the back key while the name is not legal; all other keys pass through.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode()==KeyEvent.KEYCODE_BACK) {
            if (!Utils.isLegal()){
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
        else{
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Guards the back press as well, so both paths stay blocked until the name is legal.
     */
    @Override
    public void onBackPressed() {
        if (Utils.isLegal()){
            super.onBackPressed();
        }
    }

    /**
     * When the user returns after a successful rename, this closes the notice.
     */
    @Override
    protected void onResume() {
        //昵称已合法时关闭此界面
        if (Utils.isLegal()){
            finish();
        }
        super.onResume();
    }

}
