/*
 * Lets the user play an on-screen piano while the screen is recorded, then name and keep the video
 * or discard it. onCreate binds RecordService, and when the connection hands the service over it
 * gets the display size and the record button is enabled. Each press asks for storage and audio
 * permissions. Once they are granted, it either stops a running recording and opens the save
 * dialog, or asks the system for screen capture. onActivityResult then starts recording with that
 * grant. onDestroy unbinds the service and frees the keyboard and the ads.
 */
package com.dallatix.xiaoqiuluantan.ui.JianFragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gs.pianokeyboardlibrary.RecordService;
import com.orhanobut.logger.Logger;
import com.permissionx.guolindev.callback.RequestCallback;
import com.piano.xiuzcommonlibrary.dialog.TipTextComfirmDialog;
import com.piano.xiuzcommonlibrary.utils.CommonUtil;
import com.dallatix.xiaoqiuluantan.R;
import com.dallatix.xiaoqiuluantan.base.MyApp;
import com.dallatix.xiaoqiuluantan.databinding.ActivityRecordPlayBinding;
import com.viterbi.basecore.ad.AdShowUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class RecordPlayingActivity extends AppCompatActivity implements CustomAdapt {
    private static final String TAG = "RecordPlayingActivity";

    /**
     * Pairs the screen-capture request with its result in onActivityResult.
     */
    private static final int RECORD_REQUEST_CODE = 101;
    private MediaProjectionManager projectionManager;
    private ActivityRecordPlayBinding mBinding;
    private RecordService recordService;
    private Uri uri;

    /**
     * Bound in initRecordEvent. Until it connects, recordService is null, and the code enables the
     * record button only here.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName arg0) {

        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {

            //获取分辨率
            DisplayMetrics metrics = new DisplayMetrics();
            // The default display's width, height and density become the recording size and dpi.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            RecordService.RecordBinder binder = (RecordService.RecordBinder) service;
            recordService = binder.getRecordService();
            recordService.setConfig(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);

            mBinding.btnRecord.setEnabled(true);
            // The icon follows the service's own state: if the service already reports a running
            // recording, the stop icon shows.
            mBinding.btnRecord.setImageResource( recordService.isRunning() ? R.mipmap.iv_record_stop: R.mipmap.iv_record_start);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRecordPlayBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.toolbar2.setNavigationOnClickListener(v->finish());
        projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        mBinding.pianokeyboard.kayBoardMoveTo(26, 14);
        mBinding.pianokeyboard.setSoundPlayManager(MyApp.mSoundPlayManager);
        initRecordEvent();


        // The banner and the interstitial are keyed by name, and onDestroy releases them by key,
        // so the banner key must match there.
        AdShowUtils.getInstance().loadBannerAd(this, "RecordPlayingActivityBanner", mBinding.container);
        AdShowUtils.getInstance().loadInterstitialAD(this, AdShowUtils.getInstance().getInterstitialAdKey("RecordPlayingActivity"));
    }

    private void requestPermission() {
        // Runs on every record tap. The callback toggles recording only when all three permissions
        // are granted and does nothing otherwise.
        CommonUtil.requestPermission(this, getString(R.string.record_video), new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    try {
                        // If a recording is running, stop it, restore the start icon and offer the
                        // finished file for naming. If not, ask the user to allow screen capture;
                        // recording starts only once onActivityResult receives the grant.
                        if (recordService.isRunning()) {
                            Logger.d("stopRecord:" + recordService.stopRecord());
                            mBinding.btnRecord.setImageResource(R.mipmap.iv_record_start);
                            showTipDialog(recordService.getpath());
                        } else {
                            Intent captureIntent = projectionManager.createScreenCaptureIntent();
                            startActivityForResult(captureIntent, RECORD_REQUEST_CODE);
                        }
                    } catch (Exception e) {
                        String message;
                        if (!TextUtils.isEmpty(message = e.getMessage())) {
                            Logger.e(message);
                        }
                        e.printStackTrace();
                    }
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }


    private void initRecordEvent() {

        Intent intent = new Intent(this, RecordService.class);
        // BIND_AUTO_CREATE creates the service if needed; the binding lasts until onDestroy
        // unbinds it.
        bindService(intent, connection, Context.BIND_AUTO_CREATE);

        mBinding.btnRecord.setOnClickListener(v -> {
            requestPermission();
        });
    }


    /**
     * path is the file the service just wrote. The dialog is prefilled with its name minus the
     * extension, so x-9:5:07.mp4 becomes x-9:5:07. This needs a dot in the name, which the .mp4
     * suffix supplies.
     */
    private void showTipDialog(String path) {
        File file = new File(path);
        String name = file.getName();
        String finalName = name.substring(0, name.lastIndexOf("."));
        TipTextComfirmDialog dialog = TipTextComfirmDialog.newInstance(finalName, null, null, 1);
        dialog.setOnclcikListenr(new TipTextComfirmDialog.OnclcikListenr() {
            @Override
            public void oncacel(TipTextComfirmDialog comfirmDialog) {
                // Cancelling deletes the recording and reports the save as failed.
                Logger.d("delete:" + file.delete());
                Toast.makeText(RecordPlayingActivity.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRight(TipTextComfirmDialog comfirmDialog, String id) {

                String saveDir = RecordService.getsaveDirectory(RecordPlayingActivity.this);
                File finalF = new File(saveDir + "/" + id + ".mp4");
                // The file is renamed only when the name changed. A failed rename leaves it under
                // its old name, shows the failure and skips the scan.
                if (!TextUtils.equals(id, finalName)) {
                    boolean renamed = file.renameTo(finalF);
                    Logger.d("rename:" + renamed);
                    if (!renamed) {
                        Toast.makeText(RecordPlayingActivity.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Registers the video with the media scanner as video/mp4 so media apps can list
                // it; no completion callback is passed.
                MediaScannerConnection.scanFile(RecordPlayingActivity.this, new String[]{finalF.getAbsolutePath()},

                        new String[]{"video/mp4"}, null);
                Toast.makeText(RecordPlayingActivity.this, getString(R.string.save_sucess), Toast.LENGTH_SHORT).show();

            }
        });
        dialog.show(getSupportFragmentManager(), "tipdialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture prompt returns a code other than RESULT_OK and leaves recording off.
        if (requestCode == RECORD_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                // The capture grant must reach the service before startRecord is called.
                recordService.setMediaProject(projectionManager, resultCode, data);
                // The name is the save directory plus a yyyy-MM-dd-H:m:ss timestamp. H and m are
                // unpadded, so 9:05:07 ends the name as 9:5:07.mp4.
                String path = RecordService.getsaveDirectory(this) + DateFormat.format("yyyy-MM-dd-H:m:ss", Calendar.getInstance()) + ".mp4";
                Logger.d("path" + path);
                Logger.d("startRecord:" + recordService.startRecord(path));
                mBinding.btnRecord.setImageResource(R.mipmap.iv_record_stop);
            } catch (Exception e) {
                String message;
                if (!TextUtils.isEmpty(message = e.getMessage())) {
                    Logger.e(message);
                }
                e.printStackTrace();
            }
        }
    }


    private void startRecord() {
        String trackName = DateFormat.format("yyyy-MM-dd-H:m:ss", Calendar.getInstance()) + ".mp4";

        ContentResolver resolver = getApplicationContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, trackName);
        try {
            uri = resolver.insert(MediaStore.Video.Media.getContentUri(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.VOLUME_EXTERNAL_PRIMARY : "external"),
                    values);
            Logger.d("uri--" + uri);

            ParcelFileDescriptor fileDescriptor = resolver.openFileDescriptor(uri, "w", null);
            Logger.d("startRecord:" + recordService.startRecord(fileDescriptor.getFileDescriptor()));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                values.clear();
            }
            resolver.update(uri, values, null, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in initRecordEvent, then frees the keyboard and both ads by
        // their keys.
        unbindService(connection);
        mBinding.pianokeyboard.release();
        AdShowUtils.getInstance().destroyBanner("RecordPlayingActivityBanner");
        AdShowUtils.getInstance().destoryInterstitalAd("RecordPlayingActivity");
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
