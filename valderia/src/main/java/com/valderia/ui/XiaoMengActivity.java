/*
 * Shows the contact-support screen. onCreate colours the status bar, inflates the layout through
 * data binding and then wires the listeners; binding must exist before any listener uses it. The
 * back control closes the screen, and a tap on the phone text passes its trimmed contents to
 * Utils.copyCallPhone.
 */
package com.valderia.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.databinding.ActivityXiaoMengBinding;
import com.valderia.util.Utils;

//联系客服界面
public class XiaoMengActivity extends BaseActivity {
  ActivityXiaoMengBinding binding;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initStatusBar(getResources().getColor(R.color.color_F));
    setStatusBarMode(this,1);
    // initView must run before initListener, because the listeners are registered on the binding
    // that initView creates.
    initView();
    initData();
    initListener();
  }
  
  @Override
  public void initView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_xiao_meng);
    binding.includeTitle.tvPublicTitle.setText("联系客服");
  }
  
  @Override
  public void initData() {
  }
  
  @Override
  public void initListener() {
    binding.includeTitle.llPublicLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    
    binding.tvPhone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Utils.copyCallPhone(XiaoMengActivity.this,binding.tvPhone.getText().toString().trim());
      }
    });
    
    
  }
}
