package com.dallatix.xiaoqiuluantan.ui.JianFragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gs.pianokeyboardlibrary.bean.Music;
import com.gs.pianokeyboardlibrary.view.PianoGameView;
import com.gs.pianokeyboardlibrary.view.PianoKeyBoard;
import com.dallatix.xiaoqiuluantan.base.MyApp;

/**
 * Plays the "music_bean" score as a game: the player hits each falling note on the keyboard.
 */
public class GameActivity extends AppCompatActivity {
    private PianoGameView mGameView;
    private PianoKeyBoard mKeyBoard;
    private TextView mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Music music = getIntent().getParcelableExtra("music_bean");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView title = new TextView(this);
        title.setText(music.getName());
        title.setTextSize(18);
        mStatus = new TextView(this);
        Button start = new Button(this);
        start.setText("开始");
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(mStatus, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(start);
        root.addView(bar);
        mGameView = new PianoGameView(this, null);
        mGameView.setBackgroundColor(0xFF263238);
        mKeyBoard = new PianoKeyBoard(this, null);
        root.addView(mGameView, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(mKeyBoard, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);

        mKeyBoard.setSoundPlayManager(MyApp.mSoundPlayManager);
        mGameView.setGameMode(true);
        mGameView.setMusic(music);
        mGameView.setKeyBoard(mKeyBoard);
        mGameView.setOnPianoPlayListener(new PianoGameView.OnPianoPlayListener() {
            @Override
            public void onFinish() {
                show("完成！");
            }

            @Override
            public void onGameLost() {
                show("失败了，再试一次");
            }
        });
        start.setOnClickListener(v -> {
            mGameView.startPlay();
            mStatus.setText("演奏中");
        });
    }

    private void show(String text) {
        mStatus.setText(text);
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGameView.realease();
        mKeyBoard.release();
    }
}
