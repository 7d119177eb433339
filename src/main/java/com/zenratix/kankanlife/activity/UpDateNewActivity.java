/*
 * Shows a dialog offering a new app version and, once the user confirms, downloads the APK through
 * Retrofit, writes it into the app's external "kankan_apk" directory and starts the package
 * installer. The file name, URL and message come from Intent extras. The confirm button starts the
 * download and registers an UpdateProgress listener with EventManager. The writer publishes each
 * whole-percent value through EventManager.setUpdate; the listener shows values below 100 on the
 * progress bar, and treats 100 as the signal to install and finish. Download or write failures are
 * logged and close the activity.
 */
package com.zenratix.kankanlife.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.LeanTextView;
import com.zenratix.kankanlife.dialog.Dialog_NewVersion;
import com.zenratix.kankanlife.inter_face.UpdateProgress;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.StatusBarCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpDateNewActivity extends Activity {

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.text_progress)
    LeanTextView mTextProgress;
    @BindView(R.id.up_lin)
    RelativeLayout mUpLin;
    private Dialog_NewVersion mDialog_newVersion;
    private News2Money news2Money;
    /**
     * Kept as a double so the percentage step divides in floating point rather than truncating to
     * zero.
     */
    private double readLength;      //已下载的字节数
    /**
     * Taken from the response's content length; zero or negative when the length is unknown, a
     * case handled after the write loop.
     */
    private long available;         //标识了需要下载的大小总和

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatalayout);
        // Must follow setContentView, because the bound views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarCompat.compat(this,
                    8388608);
        }
        // Runs after binding, because the dialog callbacks touch the bound progress views.
        init();
    }

    private void init() {
        news2Money = RetrofitManager.getInstance2().create(News2Money.class);
        Intent intent = getIntent();
        final String fileName = intent.getStringExtra("fileName");
        final String url = intent.getStringExtra("url");
        final String msg = intent.getStringExtra("msg");
        mDialog_newVersion = new Dialog_NewVersion(this,msg, new Dialog_NewVersion.setOnClick() {
            @Override
            public void onClick() {
                downLoad(fileName, url);
                // Registered right after the download is enqueued, so it is in place before the
                // writer starts publishing. The values are produced on the writer's sub-thread,
                // which is why UI changes are posted back to the UI thread.
                EventManager.getUpdate(new UpdateProgress() {
                    @Override
                    public void progress(final int state) {
                        if (state != 100) {
                            ThreadUtil.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    mProgressBar.setProgress(state);
                                    mTextProgress.setText(state+"%");
                                }
                            });
                        } else {
                            // A value of 100 comes either when every expected byte has been
                            // counted or from the unknown-length branch.
                            installApk(fileName);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void cancelClick() {
                if (mDialog_newVersion != null) {
                    mDialog_newVersion.dismiss();
                }
                finish();
            }
        });
        // The dialog cannot be dismissed by the back key or an outside touch, so the user must
        // press one of its two buttons.
        mDialog_newVersion.setCancelable(false);
        mDialog_newVersion.setCanceledOnTouchOutside(false);
        mDialog_newVersion.show();
    }

    /**
     * 下载文件
     */
    private void downLoad(final String fileName, String url) {
        // Reveals the progress area that was hidden while the dialog was waiting.
        mUpLin.setVisibility(View.VISIBLE);
        news2Money.downLoadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // On Android, Retrofit delivers this callback on the main thread, so the body is
                // streamed to disk on a sub-thread instead.
                if (response.isSuccessful() && response.errorBody() == null) {
                    final ResponseBody body = response.body();
                    ThreadUtil.runOnSubThread(new Runnable() {
                        @Override
                        public void run() {
                            File file = MyApplication.sMyApplication.getExternalFilesDir("kankan_apk");
                            File apkFile = resolveApkFile(file, fileName);
                            // With an invalid path, nothing is written and no progress is ever
                            // published.
                            if (apkFile == null) {
                                LogUtils.info("文件路径无效");
                                return;
                            }
                            writeResponseBodyToDisk(body, apkFile);
                        }
                    });
                } else {
                    ResponseBody errorBody = response.errorBody();
                    // Any exception while reading the error body, including a missing one, is
                    // caught, so the activity still finishes.
                    try {
                        LogUtils.info("下载文件errorBody:" + errorBody.string());
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.info("下载文件errorBody:" + e.getMessage());
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.info("下载文件错误:" + t.getMessage());
                finish();
            }
        });
    }

    /**
     * 将数据写入本地文件
     */
    private void writeResponseBodyToDisk(ResponseBody body, File apkFile) {
        InputStream is = null;
        OutputStream os = null;
        try {
            //步骤:
            //1. 建立输入通道,将网络以流的形式传输数据
            //2. 创建输出通道,将传输过来的数据写入文件
            //3. 边循环边输出
            byte[] fileReader = new byte[4096];//一帧4k
            is = body.byteStream();
            available = body.contentLength();//标识了需要下载的大小总和
            os = new FileOutputStream(apkFile);
            int read;
            while ((read = is.read(fileReader)) != -1) {//循环一次,读一帧
                readLength += read;
                os.write(fileReader, 0, read);

                // For example, 2048 of 8192 bytes gives 25.0, which is sent as 25. 8191 of 8192
                // gives 99.98, which floors to 99, so 100 appears only on the final byte.
                double progress = readLength / available * 100;
                double floor = Math.floor(progress);
                EventManager.setUpdate(new Double(floor).intValue());
            }
            os.flush();
            // When the server reports no length, percentages cannot reach 100 inside the loop, so
            // completion is signalled once all data is written.
            if (available <= 0) {
                EventManager.setUpdate(100);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Closes the activity without installing; the streams are still closed in the finally
            // block.
            finish();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 安装新版本
     */
    private void installApk(String fileName) {
        File file = MyApplication.sMyApplication.getExternalFilesDir("kankan_apk");
        File apkFile = resolveApkFile(file, fileName);
        if (apkFile == null) {
            LogUtils.info("文件路径无效");
            return;
        }
        if (!apkFile.exists()) {
            LogUtils.info("文件不存在");
            return;
        }

        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // Needed because the intent is started from the application context rather than from this
        // activity.
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        //适配Android 7.0 与 FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果 SDK 版本>=24
            uri = FileProvider.getUriForFile(MyApplication.sMyApplication, getPackageName() + ".fileprovider", apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Lets the installer read the content URI it receives.
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        MyApplication.sMyApplication.startActivity(installIntent);

    }

    /**
     * 解析目录下的文件,文件须位于该目录内
     */
    private static File resolveApkFile(File dir, String fileName) {
        // For example, a fileName of "../other.apk" resolves outside dir, so null is returned. The
        // trailing separator on base stops a sibling directory such as "kankan_apk2" from passing
        // the prefix check.
        File apkFile = new File(dir.getAbsolutePath() + "/" + fileName);
        try {
            String base = dir.getCanonicalPath() + File.separator;
            if (!apkFile.getCanonicalPath().startsWith(base)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return apkFile;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Ignores the first back press, so the activity stays open during the update; repeated key
        // events fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
