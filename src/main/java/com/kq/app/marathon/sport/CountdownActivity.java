/*
 * Shows a four-second countdown before a run, then hands over to SportActivity. onInitData starts
 * a CountDownTimer that writes the remaining whole seconds, then GO, into timeTv. When the timer
 * ends, it forwards the launching intent, extras included, to SportActivity and closes itself.
 * Meanwhile, if the yybb preference is on (default true), one MediaPlayer plays the two clips in
 * voices back to back from assets, and playround tracks the current clip.
 */
package com.kq.app.marathon.sport;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;

import com.kq.app.common.base.CommonActivity;
import com.kq.app.marathon.R;

import java.io.IOException;

public class CountdownActivity extends CommonActivity {

    @BindView(R.id.timeTv)
    TextView timeTv;
    AssetManager assetManager;
    MediaPlayer mediaPlayer;
    String[] voices = {"countdown.mp3", "start_run.mp3"};
    /**
     * Index into voices of the clip now playing; reaching 2 means both clips have finished.
     */
    int playround = 0;

    @Override
    protected void onTitleBarInitialized() {
        setTitleBarVisibility(false);
    }

    @Override
    protected void onInitData() {
        assetManager = getAssets();
        mediaPlayer = new MediaPlayer();

        CountDownTimer countDownTimer = new CountDownTimer(1000 * 4, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division turns remaining milliseconds into whole seconds: 2600 ms shows
                // 2, and anything under 1000 ms shows GO.
                if (l / 1000 == 0) {
                    timeTv.setText("GO");
                } else {
                    timeTv.setText(l / 1000 + "");
                }
            }

            @Override
            public void onFinish() {
                // Reusing the incoming intent keeps its extras, such as the ydjl record from
                // FreeRunFragment, for SportActivity; finish() keeps the countdown out of the back
                // stack.
                Intent intent = getIntent();
                intent.setClass(CountdownActivity.this, SportActivity.class);
                startActivity(intent);
                finish();
            }
        };
        countDownTimer.start();

        if (dPreference.get("yybb", true)) {
            try {
                AssetFileDescriptor fileDescriptor = assetManager.openFd("marathon_voice/woman/" + voices[playround]);

                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                        fileDescriptor.getStartOffset(),
                        fileDescriptor.getLength());
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        // After the last clip the player is released; otherwise reset() returns it
                        // to the idle state, which setDataSource requires before the next clip is
                        // loaded.
                        playround += 1;
                        if (playround == 2) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                        } else {
                            mediaPlayer.reset();
                            try {
                                AssetFileDescriptor fileDescriptor = assetManager.openFd("marathon_voice/woman/" + voices[playround]);

                                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                                        fileDescriptor.getStartOffset(),
                                        fileDescriptor.getLength());

                                mediaPlayer.prepare();
                                mediaPlayer.start();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.sport_countdown;
    }

    /**
     * Left empty so Back does nothing while the countdown runs.
     */
    @Override
    public void onBackPressedSupport() {
    }
}
