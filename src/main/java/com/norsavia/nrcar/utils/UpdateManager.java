/*
 * Downloads an APK from the given URL into the app's external files directory while a
 * non-cancelable dialog shows the progress as a percentage. On success the dialog closes and the
 * system installer opens the file through a FileProvider content URI. On failure the dialog closes
 * and a toast reports it. getUpdateManager returns the shared instance, and each
 * showDownloadDialog call starts its own download and dialog.
 */
package com.norsavia.nrcar.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;
import android.widget.Toast;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * 下载新版本安装包：进度对话框显示下载进度，下载完成后通过 FileProvider 打开系统安装界面。
 */
public class UpdateManager {
    private static UpdateManager updateManager;

    public static synchronized UpdateManager getUpdateManager() {
        if (updateManager == null) {
            updateManager = new UpdateManager();
        }
        return updateManager;
    }

    public void showDownloadDialog(final Activity activity, String apkUrl) {
        // The horizontal style makes the bar show determinate progress from 0 to the maximum set
        // next.
        final ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setPadding(40, 30, 40, 30);
        progressBar.setMax(100);
        // setCancelable(false) stops the user from dismissing the dialog, so only success or error
        // closes it.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("正在下载新版本")
                .setView(progressBar)
                .setCancelable(false)
                .show();

        RequestParams params = new RequestParams(apkUrl);
        // The file is always saved under the same name, nrcar.apk.
        params.setSaveFilePath(new File(activity.getExternalFilesDir(null), "nrcar.apk").getAbsolutePath());
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // An unknown length (total of 0 or less) leaves the bar unchanged. For example,
                // 3,000,000 of 12,000,000 bytes gives 25.
                if (total > 0) {
                    progressBar.setProgress((int) (current * 100 / total));
                }
            }

            @Override
            public void onSuccess(File file) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority is the package name plus ".fileprovider" and must match a provider
                // declared for the app, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // The installer needs read permission on the content URI to open the file.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
