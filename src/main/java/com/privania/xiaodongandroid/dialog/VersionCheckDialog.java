/*
 * Offers an app update from a version-check result. When the user accepts, it installs the APK
 * kept at a fixed path under the public Downloads folder, first downloading it through
 * DownloadManager if no usable copy is there. A background thread polls the download once a second
 * and posts to mHandler, which pushes the sizes into an UpdateApkDialog on the thread that built
 * this dialog. A file is installed only if it has the installed app's package name and signing
 * certificates, and a leftover file must also carry a higher version code. Cancelling an update
 * flagged as mandatory exits the process.
 */
package com.privania.xiaodongandroid.dialog;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.competition.CompetitionMainActivity;

import java.io.File;
import java.util.Arrays;

import privania.vo.base.common.CAppVersionResult;

public class VersionCheckDialog extends Dialog implements View.OnClickListener {
  private TextView cancle;
  private TextView update;
  private CompetitionMainActivity activity ;
  private CAppVersionResult result;
  private UpdateApkDialog dialog;
  
  /** 下载地址 */
  private static String sdApkUrl = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/xiaodong/sds/file/xdapk/校动.apk";
  
  /**
   * web返回的数据大小
   */
  private long webApkSize;
  /**
   * 手机上本地文件大小
   */
  private long loadApkSize;
  
  /**
   * Bound to the looper of the constructing thread. Each message, whatever its what, copies both
   * sizes into dialog, which updateAPK creates before starting the thread that sends messages.
   */
  private Handler mHandler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      dialog.setDate((int)webApkSize,(int)loadApkSize);
      super.handleMessage(msg);
    };
  };
  
  /**
   * result must be non-null: onClick reads its flag and updateAPK reads its download URL.
   */
  public VersionCheckDialog(CompetitionMainActivity context,CAppVersionResult cAppVersionResult) {
    super(context, R.style.KeFuDialog);
    activity = context;
    result = cAppVersionResult;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.version_dialog);
    // Touches outside the dialog are ignored, so the user has to choose with a button.
    setCanceledOnTouchOutside(false);
    intView();
  }
  private void intView() {
    cancle = (TextView) findViewById(R.id.cancle);
    update = (TextView)findViewById(R.id.update);
    cancle.setOnClickListener(this);
    update.setOnClickListener(this);
  }
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.cancle:
      // Flag "1" marks a mandatory update: cancelling ends the process a second later, after the
      // toast, instead of dismissing.
      if (result.getFlag().equals("1")) {
        activity.showToast("属于强制更新，即将退出");
        mHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            System.exit(0);
          }
        }, 1000);
      }else{
        dismiss();
      }
      break;
    case R.id.update:
      // The prompt closes before the check or download starts; progress appears in a separate
      // UpdateApkDialog.
      dismiss();
      updateAPK();
      break;
    default:
      break;
    }
  }
  public void updateAPK() {
    File existing = new File(sdApkUrl);
    // A leftover file whose package name or signing certificates differ from the installed app, or
    // whose version is not newer than the installed one, is deleted, so it gets downloaded again
    // instead of installed.
    if (existing.exists() && (!hasAppSignature(existing) || !isNewerThanInstalled(existing))) {
      existing.delete();
    }
    // After the cleanup above, any file still here has passed both checks and goes straight to the
    // installer.
    if(isExists(sdApkUrl)){
      File file = new File(sdApkUrl);
      openFile(file);
    }else {
      // Created and shown before the thread starts, so mHandler's dialog field is set when the
      // first progress message arrives.
      dialog = new UpdateApkDialog(activity);
      dialog.show();
      dialog.setCanceledOnTouchOutside(false);
      new Thread(new Runnable() {
        // Fields of the Runnable keep the manager, request and download id across the recursive
        // run() calls below.
        private DownloadManager downloadManager;
        private DownloadManager.Request request;
        private long downloadId;
        private boolean isUpload = false;
        @Override
        public void run() {
          // 尚未下载完成时才继续查询下载进度
          if (!isExists(sdApkUrl) || loadApkSize != webApkSize || webApkSize == 0) {
            // The request is enqueued only on the first pass, while nothing is enqueued and no
            // bytes are counted; isUpload stops later passes from enqueuing again.
            if(!isUpload&&loadApkSize<=0){
              downloadManager = (DownloadManager) XiaoDongApplication
                      .getInstance().getSystemService(
                              Context.DOWNLOAD_SERVICE);
              String apkUrl = result.getAppUrl();
              request = new DownloadManager.Request(Uri.parse(apkUrl));
              request.setShowRunningNotification(true);
              // The destination matches the path of sdApkUrl under the public Downloads directory,
              // so isExists and openFile find the downloaded file there.
              request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "xiaodong/sds/file/xdapk/校动.apk");
              downloadId = downloadManager.enqueue(request);
              isUpload=true;
            }
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = downloadManager.query(query);
            c.getColumnIndex(DownloadManager.COLUMN_STATUS);
            // The total size is read only while no bytes have been counted, then kept unchanged on
            // later passes.
            if(loadApkSize ==0 ){
              if (c != null && c.moveToFirst()) {
                webApkSize = c.getInt(c.getColumnIndexOrThrow("total_size"));
              } 
            }
            if (c != null && c.moveToFirst()) {
              loadApkSize = c.getInt(c.getColumnIndexOrThrow("bytes_so_far"));
            } 
            if (c != null) {
              c.close();
            }
            
            // Example: with a total of 5,242,880, once bytes_so_far reaches 5,242,880 the thread
            // sends a last progress message, waits a second, then opens the installer if the
            // signature check passes or deletes the file if it does not.
            if(loadApkSize == webApkSize){
              Message message = new Message();
              message.what=0;
              mHandler.sendMessage(message);
              try {
                Thread.sleep(1000);
              } catch (InterruptedException e) {
                e.printStackTrace();
              }
                File file = new File(sdApkUrl);
                if (hasAppSignature(file)) {
                  openFile(file);
                } else {
                  file.delete();
                }
            }
            // While the byte count is below the total, or still zero, the thread posts progress,
            // sleeps a second and calls run() again on the same thread to poll once more.
            if (loadApkSize < webApkSize || loadApkSize==0) {
              try {
                //下载中
                Message message = new Message();
                message.what=0;
                mHandler.sendMessage(message);
                Thread.sleep(1000);
                run();
              } catch (InterruptedException e) {
                e.printStackTrace();
              }
            }
          }
        }
      }).start();
    } 
  }
  private boolean isExists(String sdApkUrl) {
    File file = new File(sdApkUrl);
    return file.exists();
  }
  /**
   * Returns false if the archive cannot be parsed or the installed package is not found. Example:
   * an archive with versionCode 12 passes against an installed 11, while 11 against 11 fails.
   */
  private boolean isNewerThanInstalled(File file) {
    PackageManager pm = activity.getPackageManager();
    PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), 0);
    try {
      PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), 0);
      return archive != null && archive.versionCode > installed.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
  /**
   * Requires a parseable archive with at least one signature, the same package name as this app,
   * and a signature array that is equal element by element to the installed app's.
   */
  private boolean hasAppSignature(File file) {
    PackageManager pm = activity.getPackageManager();
    PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
    if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
      return false;
    }
    try {
      PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
      return activity.getPackageName().equals(archive.packageName)
              && Arrays.equals(installed.signatures, archive.signatures);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
  private void openFile(File file) {
    Intent in = new Intent();
    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    in.setAction(Intent.ACTION_VIEW);
    // Opens the system installer on the file through a file URI with the APK MIME type.
    in.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
    activity.startActivity(in);
  }

}
