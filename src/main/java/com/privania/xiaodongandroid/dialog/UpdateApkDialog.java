/*
 * Shows the progress of an APK download. setDate takes the total and downloaded byte counts and
 * updates a progress bar, a status line and a megabyte line. It uses the views found in onCreate,
 * so it can only be called after the dialog has been shown.
 */
package com.privania.xiaodongandroid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;

import java.text.DecimalFormat;

public class UpdateApkDialog extends Dialog {
  
  private ProgressBar pb;
  private TextView tvProportion;
  private TextView tvReality;
  
  private DecimalFormat df = new DecimalFormat("0.0");

  public UpdateApkDialog(Context context) {
    super(context, R.style.MyDialogStyle);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_update_apk);
    pb = (ProgressBar) findViewById(R.id.update_apk_pb);
    tvProportion = (TextView) findViewById(R.id.update_apk_tv_proportion);
    tvReality = (TextView) findViewById(R.id.update_apk_tv_reality);
  }
  
  /**
   * Example: webSize 5,242,880 and loadSize 1,572,864 give "当前完成：30.0%" and "1.5M/5.0M".
   */
  public void setDate(int webSize, int loadSize){
    pb.setMax(webSize);
    pb.setProgress(loadSize);
    float temp;
    if(loadSize>0){
        temp = loadSize * 100.0F / webSize;
        tvReality.setText("当前完成："+df.format(temp)+"%");
    }else if(loadSize == 0){
      tvReality.setText("正在加载中...");
    }else if(webSize == loadSize){
      tvReality.setText("更新完成");
    }
    
    // The first division by 1024 is integer division, so any remainder below one kilobyte is
    // dropped before the float division.
    float tempweb = webSize / 1024 / 1024.0F;//转为M
    float tempload = loadSize / 1024 / 1024.0F;//转为M
    
    tvProportion.setText(df.format(tempload)+"M/"+ df.format(tempweb)+"M");
  }
  
}
