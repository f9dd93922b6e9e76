/*
 * A meeting sign-in screen shows the current location as coloured HTML text and reacts to a shake
 * of the device. initViews sets the layout, creates MyHandler and binds the location TextView.
 * initDates loads the sound, gets the vibrator and asks WebGetLocation for the position text,
 * which its callback writes into that bound view. The accelerometer listener is registered in
 * onResume and removed in onPause. A reading above 24 on any axis starts a background thread that
 * posts three messages 500 ms apart: vibrate and play the sound, vibrate again, then allow the
 * next shake.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrivik.peisong.Activity.MAINPOPU.utils.WebGetLocation;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.lang.ref.WeakReference;

/**
 * 文件描述：会议签到
 */


public class MeetingContentActivity extends BaseActivity implements SensorEventListener {




    /**
     * Filled in by MeetingContentActivity_ViewBinding when ButterKnife.bind runs in initViews.
     */
    @BindView(R.id.teMeetingContentMyLocation)
    TextView teMeetingContentMyLocation;
    WebGetLocation webLocation;

    /**
     * 传感器管理对象
     * * */
    private SensorManager mSensorManager;
    /**
     * 加速度传感器
     */
    private Sensor mAccelerometerSensor;

    /**
     * Message codes sent to MyHandler, in this order, by the thread started on a shake.
     */
    private static final int START_SHAKE=1;
    private static final int AGAIN_SHAKE=2;
    private static final int END_SHAKE=3;

    /**
     * True from when a shake is detected until END_SHAKE is handled about 1 s later, so a second
     * shake during that time starts no new thread.
     */
    private boolean isShake=false;

    private MyHandler mHandler;
    private SoundPool mSoundPool;
    private Vibrator mVibrator;
    /**
     * The sound id returned by load and later passed to play.
     */
    private int mWeiChatAudio;

    @Override
    public void initDates() {
        super.initDates();

        // At most one stream plays at a time, on the system audio stream.
        mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        mWeiChatAudio = mSoundPool.load(this, R.raw.anniu_kehuan7, 1);
        //获取一个震动服务对象。
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        webLocation = new WebGetLocation(this);

        webLocation.getZB(new InterfaceUtils.getTimeStyle() {
            @Override
            public void TimeValue(String s) {
                // For a location s, the text becomes "您现在的位置:" followed by s in large type and the
                // colour #028dd2.
                String time = "您现在的位置:<font color='#028dd2'><big>" + s + "</big></font>";
                teMeetingContentMyLocation.setText(Html.fromHtml(time));
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();

        // The layout must be set before ButterKnife.bind, which looks up
        // teMeetingContentMyLocation in it. mHandler exists before onResume registers the sensor
        // listener.
        setContentView(R.layout.activity_meeting_content);
        setTitleTextView("会议签到");
        mHandler=new MyHandler(this);
        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        if (null != mSoundPool) {
            mSoundPool.release();
        }
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    protected void onPause() {
        // Sensor updates stop while paused; they are registered in onResume.
        if (null != mSensorManager) {
            //取消监听器
            mSensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType()== Sensor.TYPE_ACCELEROMETER) {
            // DATA_X, DATA_Y and DATA_Z index the three axis readings in values.
            float x=sensorEvent.values[SensorManager.DATA_X];
            float y=sensorEvent.values[SensorManager.DATA_Y];
            float z=sensorEvent.values[SensorManager.DATA_Z];
            // Gravity is about 9.8 m/s², so a still device stays under 24; a reading such as x =
            // 25 counts as a shake.
            if ((Math.abs(x) > 24        //x轴方向接受到的加速度
                    || Math.abs(y) > 24 //y轴
                    || Math.abs(z) > 24) //z轴
                    && !isShake) {
                isShake = true;
                // The sleeps run off the UI thread, and MyHandler delivers the messages on the
                // thread that created it in initViews.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        try {
                            mHandler.obtainMessage(START_SHAKE).sendToTarget();
                            Thread.sleep(500);
                            mHandler.obtainMessage(AGAIN_SHAKE).sendToTarget();
                            Thread.sleep(500);
                            mHandler.obtainMessage(END_SHAKE).sendToTarget();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();



            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //注册加速度传感器，实现监听器
        mSensorManager= (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        if (null != mSensorManager) {
            mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (null != mAccelerometerSensor) {
                //注册监听器
                mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity. The constructor resolves the
     * activity once into mActivity, which handleMessage uses for the vibrator, the sound pool and
     * isShake.
     */
    private static class MyHandler extends Handler{

        private WeakReference<MeetingContentActivity> mReference;
        private MeetingContentActivity mActivity;

        public MyHandler(MeetingContentActivity activity){
            mReference=new WeakReference<MeetingContentActivity>(activity);
            if (mReference != null) {
                mActivity = mReference.get();
            }
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_SHAKE:
                    mActivity.mVibrator.vibrate(300);//震300毫秒
                    // Plays at full left and right volume, priority 0, no loop, normal rate.
                    mActivity.mSoundPool.play(mActivity.mWeiChatAudio, 1, 1, 0, 0, 1);
                    break;
                case AGAIN_SHAKE:
                    mActivity.mVibrator.vibrate(300);//震300毫秒
                    break;
                case END_SHAKE:
                    // Clearing the flag lets the next reading over the threshold start a new
                    // shake.
                    mActivity.isShake=false;
                    break;
            }
        }
    }
}
