// Stand-in for the vendor's screen-recorder service: capture is a device feature, so this keeps only the running state and path, and creates the (empty) output file.
package com.gs.pianokeyboardlibrary;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

public class RecordService extends Service {
    private boolean running;
    private String path;

    public class RecordBinder extends Binder {
        public RecordService getRecordService() {
            return RecordService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new RecordBinder();
    }

    public void setConfig(int width, int height, int dpi) {
    }

    public void setMediaProject(MediaProjectionManager manager, int resultCode, Intent data) {
    }

    public boolean startRecord(String path) {
        if (running) return false;
        try {
            new File(path).createNewFile();
        } catch (IOException e) {
            return false;
        }
        this.path = path;
        return running = true;
    }

    public boolean startRecord(FileDescriptor fd) {
        if (running) return false;
        path = null;
        return running = true;
    }

    public boolean stopRecord() {
        if (!running) return false;
        running = false;
        return true;
    }

    public boolean isRunning() {
        return running;
    }

    public String getpath() {
        return path;
    }

    public static String getsaveDirectory(Context context) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "record");
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}
