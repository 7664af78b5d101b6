/*
 * Plays a song's note game over the piano keyboard while the screen is recorded, so each take
 * becomes a video the user can name or discard. The Music arrives in the "music_bean" extra and is
 * handed to the game view, which also gets the keyboard. Binding RecordService enables the record
 * button. A press asks for permissions, then either stops recording and offers the file for
 * saving, or asks for screen capture. onActivityResult starts the recording and only then the
 * game, and the game's finish callback stops the recording by itself.
 */
package com.dallatix.xiaoqiuluantan.ui.JianFragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gs.pianokeyboardlibrary.PianoPlayer;
import com.gs.pianokeyboardlibrary.RecordService;
import com.gs.pianokeyboardlibrary.bean.Music;
import com.gs.pianokeyboardlibrary.view.PianoGameView;
import com.orhanobut.logger.Logger;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.piano.xiuzcommonlibrary.dialog.TipTextComfirmDialog;
import com.dallatix.xiaoqiuluantan.R;
import com.dallatix.xiaoqiuluantan.base.MyApp;
import com.dallatix.xiaoqiuluantan.databinding.ActivityRecordPlay1Binding;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.internal.CustomAdapt;

public class RecordPlayingActivity1 extends AppCompatActivity implements CustomAdapt {
    private static final String TAG = RecordPlayingActivity.class.getSimpleName();

    /**
     * Pairs the screen-capture request with its result in onActivityResult.
     */
    private static final int RECORD_REQUEST_CODE = 101;
    private MediaProjectionManager projectionManager;
    private ActivityRecordPlay1Binding mBinding;
    private RecordService recordService;
    private PianoPlayer mPianoPlayer;
    /**
     * Song taken from the launching intent; it is never null once onCreate has passed
     * requireNonNull.
     */
    private Music mMusic;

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
            // The default display's size and density set the recording's resolution and dpi.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            RecordService.RecordBinder binder = (RecordService.RecordBinder) service;
            recordService = binder.getRecordService();
            recordService.setConfig(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);

            mBinding.btnRecord.setEnabled(true);
            mBinding.btnRecord.setImageResource( recordService.isRunning() ? R.mipmap.iv_record_stop: R.mipmap.iv_record_start);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRecordPlay1Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.toolbar2.setNavigationOnClickListener(v->finish());
        // If the extra is missing, requireNonNull throws with the given message and onCreate stops
        // there.
        mMusic = getIntent().getParcelableExtra("music_bean");
        Objects.requireNonNull(mMusic, "Music can't be Null");
        projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);

        // The game view gets the song and a reference to the keyboard, and the keyboard sounds
        // through the app-wide sound manager.
        mBinding.pianogameview.setMusic(mMusic);
        mBinding.pianogameview.setKeyBoard(mBinding.pianokeyboard);

        mBinding.pianokeyboard.setSoundPlayManager(MyApp.mSoundPlayManager);
        mBinding.pianogameview.setOnPianoPlayListener(new PianoGameView.OnPianoPlayListener() {
            @Override
            public void onFinish() {
                // Runs 200 ms later on the view's queue. It stops the recording, rewinds the game
                // and restores the start icon: the same steps as a manual stop, but without the
                // save dialog.
                mBinding.pianogameview.postDelayed(() -> {
                    recordService.stopRecord();
                    mBinding.pianogameview.resetData();
                    mBinding.btnRecord.setImageResource(R.mipmap.iv_record_start);
                }, 200);
            }

            @Override
            public void onGameLost() {

            }
        });


        initRecordEvent();
    }

    private void requestPermission() {
        // Requests storage read/write and audio recording. A dialog explains the need before the
        // system prompt and again for permissions that can still be asked. Permissions that can no
        // longer be asked lead to a dialog that sends the user to the app settings.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "为了保证程序正常工作，请您同意以下权限申请\n" +
                                "读写权限、录音权限", "知道了");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限\n" +
                                " 读写权限、录音权限", "去设置");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // Nothing happens unless all three permissions are granted.
                        if (allGranted){
                            try {
                                // If recording is running, stop it, rewind the game, show the
                                // start icon and offer the file. If idle, request screen capture;
                                // recording and play both start in onActivityResult.
                                if (recordService.isRunning()) {
                                    Logger.d("stopRecord:" + recordService.stopRecord());
                                    mBinding.pianogameview.resetData();
                                    mBinding.btnRecord.setImageResource(R.mipmap.iv_record_start);
                                    showTipDialog(recordService.getpath());
                                } else {
                                    Intent captureIntent = projectionManager.createScreenCaptureIntent();
                                    startActivityForResult(captureIntent, RECORD_REQUEST_CODE);
                                }
                            } catch (Exception e) {
                                // Failures are only logged, with the message first when it is
                                // non-empty.
                                String message;
                                if (!TextUtils.isEmpty(message = e.getMessage())) {
                                    Logger.e(message);
                                }
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }


    private void initRecordEvent() {

        Intent intent = new Intent(this, RecordService.class);
        // BIND_AUTO_CREATE creates the service on demand; onDestroy unbinds it.
        bindService(intent, connection, Context.BIND_AUTO_CREATE);

        mBinding.btnRecord.setOnClickListener(v -> {
            requestPermission();
        });

    }


    /**
     * The dialog is prefilled with the file name minus its extension, so x-9:5:07.mp4 becomes
     * x-9:5:07. This needs a dot in the name, which the .mp4 suffix supplies.
     */
    private void showTipDialog(String path) {
        File file = new File(path);
        String name = file.getName();
        String finalName = name.substring(0, name.lastIndexOf("."));
        TipTextComfirmDialog dialog = TipTextComfirmDialog.newInstance(finalName, null, null, 1);
        dialog.setOnclcikListenr(new TipTextComfirmDialog.OnclcikListenr() {
            @Override
            public void oncacel(TipTextComfirmDialog comfirmDialog) {
                // Cancel deletes the take and reports the save as failed.
                Logger.d("delete:" + file.delete());
                Toast.makeText(RecordPlayingActivity1.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRight(TipTextComfirmDialog comfirmDialog, String id) {
                // An unchanged name keeps the file as written. A new name moves it to
                // saveDir/id.mp4, and a failed move reports the failure and returns.
                if (!TextUtils.equals(id, finalName)) {
                    String saveDir = RecordService.getsaveDirectory(RecordPlayingActivity1.this);
                    File finalF = new File(saveDir + "/" + id + ".mp4");
                    boolean renamed = file.renameTo(finalF);
                    Logger.d("rename:" + renamed);
                    if (!renamed) {
                        Toast.makeText(RecordPlayingActivity1.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Success is reported without a media scan, unlike RecordPlayingActivity.
                Toast.makeText(RecordPlayingActivity1.this, getString(R.string.save_sucess), Toast.LENGTH_SHORT).show();

            }
        });
        dialog.show(getSupportFragmentManager(), "tipdialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture prompt returns a code other than RESULT_OK, so neither the recording
        // nor the game starts.
        if (requestCode == RECORD_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                // Order matters here: the capture grant reaches the service first, then recording
                // starts, and only then does the game play.
                recordService.setMediaProject(projectionManager, resultCode, data);
                // The name is the save directory plus a yyyy-MM-dd-H:m:ss timestamp. H and m are
                // unpadded, so 9:05:07 ends the name as 9:5:07.mp4.
                String path = RecordService.getsaveDirectory(this) + DateFormat.format("yyyy-MM-dd-H:m:ss", Calendar.getInstance()) + ".mp4";
                Logger.d("path" + path);
                Logger.d("startRecord:" + recordService.startRecord(path));
                mBinding.btnRecord.setImageResource(R.mipmap.iv_record_stop);
                mBinding.pianogameview.startPlay();
            } catch (Exception e) {
                String message;
                if (!TextUtils.isEmpty(message = e.getMessage())) {
                    Logger.e(message);
                }
                e.printStackTrace();
            }
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding from initRecordEvent, then the game view's resources.
        unbindService(connection);
        mBinding.pianogameview.realease();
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
