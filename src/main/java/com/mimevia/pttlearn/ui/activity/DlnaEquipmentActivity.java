/*
 * Shows the DLNA renderers that DLNACastManager discovers, casts the video URL and course name
 * from the launching Intent to the one the user taps, and then drives play/pause, 5-second seeks,
 * volume steps and stop through the same manager singleton. onCreate binds the views, reads the
 * Intent and registers the device, action and subscription listeners. onStart and onStop bind and
 * unbind the cast service, and onDestroy unregisters this activity as a listener. mDevice, set by
 * the tap, gates every control button. isPlay and currentVolume are kept locally and change only
 * through the callbacks and clicks here.
 */
package com.mimevia.pttlearn.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.cast.dlna.core.Utils;
import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.OnDeviceRegistryListener;
import com.android.cast.dlna.dmc.control.ICastInterface;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.adapter.DeviceMyAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.CastObject;
import com.mimevia.pttlearn.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportState;

/**
 * Receives device add and remove events from DLNACastManager and keeps mDeviceList and the adapter
 * in step with them.
 */
public class DlnaEquipmentActivity extends BaseActivity implements OnDeviceRegistryListener {

    @BindView(R.id.rv_cast_device_list)
    RecyclerView rvCastDeviceList;
    @BindView(R.id.tv_seach_device)
    TextView tvSeachDevice;
    @BindView(R.id.tv_pause_or_play)
    TextView tvPauseOrPlay;
    @BindView(R.id.rlt_dlna_contro)
    RelativeLayout rltDlnaContro;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_select_device)
    TextView tvSelectDevice;
    //设备列表
    private final List<Device<?, ?, ?>> mDeviceList = new ArrayList<Device<?, ?, ?>>();

    //列表适配器
    private DeviceMyAdapter mDeviceListAdapter;

    /**
     * Set true when a cast succeeds and flipped by the pause/play button; it is never read back
     * from the renderer.
     */
    private boolean isPlay;
    //当前投屏的设备
    private Device<?, ?, ?> mDevice;
    /**
     * Taken from the phone's music stream through AudioManager, not from the renderer.
     */
    private int maxVolume;
    private String url;
    private String courseName;
    /**
     * Seeded from the renderer's reported volume after a successful cast, then moved in steps of
     * 10 and kept within 0..100.
     */
    private int currentVolume;
    /**
     * Fallback texts that getWiFiInfoSSID returns in place of an SSID.
     */
    private static final String UNKNOWN = "未知WIFI";
    private static final String WIFI_DISABLED = "WIFI不可用";
    private static final String WIFI_NO_CONNECT = "未连接WIFI";
    private static final String WIFI_NO_PERMISSION = "没有WIFI权限";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlna_equipment);
        // Must run before initData and initAdapter, because both of them use the bound views.
        ButterKnife.bind(this);
        initData();
        initAdapter();

    }

    private void initAdapter() {
        // Starts with no data; onDeviceAdded and onDeviceRemoved fill it later through setNewData.
        mDeviceListAdapter = new DeviceMyAdapter(null);
        rvCastDeviceList.setAdapter(mDeviceListAdapter);
        mDeviceListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A second tap inside the fast-click window is ignored, so one tap cannot start two
            // casts.
            if (BtnFastClickUtils.isFastClick()) return;
            mDevice = (Device<?, ?, ?>) adapter.getItem(position);
            if (mDevice != null) {
                //播放
                DLNACastManager.getInstance().cast(mDevice, CastObject.CastVideo.newInstance(url, "111", courseName));
                // Hides the device list and shows the control panel, which names the chosen device
                // by friendly name and manufacturer.
                rltDlnaContro.setVisibility(View.VISIBLE);
                rvCastDeviceList.setVisibility(View.GONE);
                tvSelectDevice.setText("投屏设备:" + mDevice.getDetails().getFriendlyName() + " " + mDevice.getDetails().getManufacturerDetails().getManufacturer());
                tvSeachDevice.setVisibility(View.GONE);
                DLNACastManager.getInstance().play();
            }
        });
        // Registers this activity so that onDeviceAdded and onDeviceRemoved feed the list;
        // onDestroy undoes it.
        DLNACastManager.getInstance().registerDeviceListener(this);

        // The five listeners are passed in this order: cast, play, pause, stop, seek. Only cast
        // success changes state. The others show a toast, or log for seek.
        DLNACastManager.getInstance().registerActionCallbacks(
                new ICastInterface.CastEventListener() {
                    @Override
                    public void onSuccess(String url) {
                        LogUtils.d("投屏成功:" + url);
                        ToastUtils.showLong("已投屏成功");
                        isPlay = true;
                        // Seeds currentVolume from the renderer, so the first volume step starts
                        // from the device's level. For example, a reported 30 becomes 40 after one
                        // tap on add.
                        DLNACastManager.getInstance().getVolumeInfo(mDevice, new ICastInterface.GetInfoListener<Integer>() {
                            @Override
                            public void onGetInfoResult(Integer integer, String errMsg) {
                                if (integer != null && DlnaEquipmentActivity.this != null) {
                                    AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                    maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                    currentVolume = integer;
                                    LogUtils.d("当前音量:" + currentVolume + ",integer:" + integer + ",最大音量:" + maxVolume);
                                } else {
                                    LogUtils.d("音量的errMsg:" + errMsg);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        LogUtils.d("投屏失败:" + errMsg);
                        ToastUtils.showLong(errMsg);
                    }
                },
                new ICastInterface.PlayEventListener() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        ToastUtils.showLong("已播放");
                    }

                    @Override
                    public void onFailed(String s) {
                        ToastUtils.showLong(s);
                    }
                },
                new ICastInterface.PauseEventListener() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        ToastUtils.showLong("已暂停");
                    }

                    @Override
                    public void onFailed(String s) {
                        ToastUtils.showLong(s);
                    }
                },
                new ICastInterface.StopEventListener() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        ToastUtils.showLong("已停止");
                    }

                    @Override
                    public void onFailed(String s) {
                        ToastUtils.showLong(s);
                    }
                }, new ICastInterface.SeekToEventListener() {
                    @Override
                    public void onSuccess(Long value) {
                        LogUtils.d("SeekTo: " + Utils.getStringTime(value));
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        ToastUtils.showLong(errorMsg);
                    }
                });

        // Only logs and toasts each transport state change; isPlay and the button text are not
        // updated from it.
        DLNACastManager.getInstance().registerSubscriptionListener(new ICastInterface.ISubscriptionListener() {
            @Override
            public void onSubscriptionTransportStateChanged(TransportState value) {
                LogUtils.d("监听状态:" + value.getValue());
                ToastUtils.showLong("监听状态:" + value.getValue());
            }
        });
    }

    /**
     * Sets the layout manager before initAdapter attaches the adapter. A Wi-Fi that is off or not
     * connected only produces a toast; the screen still opens.
     */
    private void initData() {
        rvCastDeviceList.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        courseName = intent.getStringExtra("courseName");

        if (!NetworkUtils.getWifiEnabled()) {
            ToastUtils.showLong("WIFI未打开,请先开启WIFI");
        } else if (!NetworkUtils.isWifiConnected()) {
            ToastUtils.showLong("WIFI未连接,请先连接WIFI");
        }
        tvWifiName.setText("当前WIFI: " + getWiFiInfoSSID(this));
    }

    /**
     * Checks run in this order: Wi-Fi enabled, connection info present, then the SSID. Surrounding
     * quotes are stripped at the end, so a raw "\"HomeNet\"" becomes HomeNet.
     */
    public static String getWiFiInfoSSID(Context context) {
        WifiManager wifiManager = getSystemService(context, Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            return WIFI_DISABLED;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return WIFI_NO_CONNECT;
        }
        String SSID = UNKNOWN;
        // The platform reports this placeholder when it will not reveal the SSID. On Android O and
        // later, the code then looks the name up among the configured networks.
        if ("<unknown ssid>".equals(wifiInfo.getSSID())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Both location and Wi-Fi-state permissions are required; without either one, the
                // permission text is returned.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // A null result, or no entry with a matching networkId, leaves SSID at
                    // UNKNOWN.
                    List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                    if (configuredNetworks != null) {
                        for (WifiConfiguration configuredNetwork : configuredNetworks) {
                            if (configuredNetwork.networkId == wifiInfo.getNetworkId()) {
                                SSID = configuredNetwork.SSID;
                                break;
                            }
                        }
                    }

                } else {
                    return WIFI_NO_PERMISSION;
                }

            } else {

                // Below Android O the placeholder is treated as not connected, using the same text
                // as WIFI_NO_CONNECT.
                return "未连接WIFI";
            }
        } else {
            SSID = wifiInfo.getSSID();
        }
        return SSID.replaceAll("\"", "");
    }

    /**
     * Unchecked cast to whatever the caller assigns. Going through the application context means
     * the lookup does not hold onto an activity context.
     */
    private static <T> T getSystemService(Context context, String name) {
        return (T) context.getApplicationContext().getSystemService(name);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The cast service is bound only while the activity is started; it pairs with
        // unbindCastService in onStop.
        DLNACastManager.getInstance().bindCastService(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DLNACastManager.getInstance().unbindCastService(this);
    }

    @OnClick({R.id.iv_back_dlna_equipment, R.id.tv_seach_device, R.id.tv_pause_or_play, R.id.tv_reduce_volume, R.id.tv_add_volume, R.id.tv_fast_speed, R.id.tv_fast_backward, R.id.iv_stop_dlna})
    public void onClick(View view) {
        // Shares the fast-click window with the list tap, so a rapid second press on any button is
        // dropped.
        if (BtnFastClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back_dlna_equipment:
                finish();
                break;
            // The search button is wired here but has no action.
            case R.id.tv_seach_device:
                break;
            case R.id.tv_pause_or_play:
                // Toggles on the local isPlay flag rather than the renderer's state, and flips the
                // label at once without waiting for the play or pause callback.
                if (mDevice != null) {
                    if (isPlay) {
                        DLNACastManager.getInstance().pause();
                        tvPauseOrPlay.setText("播放");
                        isPlay = false;
                    } else {
                        DLNACastManager.getInstance().play();
                        tvPauseOrPlay.setText("暂停");
                        isPlay = true;
                    }
                }
                break;
            case R.id.tv_fast_speed:
                if (mDevice == null) return;
                // Reads the renderer position first and seeks inside the callback. Example:
                // relTime 00:01:40 gives 100000 ms; with absTime 00:10:00 (600000 ms), 105000 <
                // 600000, so it seeks to 105000. The toast shows even when no seek is sent.
                DLNACastManager.getInstance().getPositionInfo(mDevice, new ICastInterface.GetInfoListener<PositionInfo>() {
                    @Override
                    public void onGetInfoResult(PositionInfo result, String errMsg) {
                        if (result != null) {
                            String absTime = result.getAbsTime();
                            //01:40:40
                            String relTime = result.getRelTime();
                            long realTimeMillis = ModelUtil.fromTimeString(relTime) * 1000L;
                            long absTimeMillis = ModelUtil.fromTimeString(absTime) * 1000L;
                            LogUtils.d("absTime:" + absTime + ";relTime:" + relTime);
                            LogUtils.d("realTimeMillis:" + realTimeMillis + ";absTimeMillis:" + absTimeMillis);
                            if (realTimeMillis + 5000 < absTimeMillis) {
                                DLNACastManager.getInstance().seekTo(realTimeMillis + 5000);
                            }
                            ToastUtils.showLong("快进5秒");
                        }
                    }
                });
                break;
            // Example: relTime 00:00:03 gives 3000 ms, which is greater than 5, so it seeks to
            // max(0, -2000) = 0. At 00:00:20 it seeks to 15000.
            case R.id.tv_fast_backward:
                if (mDevice == null) return;
                DLNACastManager.getInstance().getPositionInfo(mDevice, new ICastInterface.GetInfoListener<PositionInfo>() {
                    @Override
                    public void onGetInfoResult(PositionInfo result, String errMsg) {
                        if (result != null) {
                            String absTime = result.getAbsTime();
                            //01:40:40
                            String relTime = result.getRelTime();
                            long realTimeMillis = ModelUtil.fromTimeString(relTime) * 1000L;
                            long absTimeMillis = ModelUtil.fromTimeString(absTime) * 1000L;
                            LogUtils.d("absTime:" + absTime + ";relTime:" + relTime);
                            LogUtils.d("realTimeMillis:" + realTimeMillis + ";absTimeMillis:" + absTimeMillis);
                            if (realTimeMillis > 5) {
                                DLNACastManager.getInstance().seekTo(Math.max(0L, realTimeMillis - 5000));
                            }
                            ToastUtils.showLong("快退5秒");
                        }
                    }
                });
                break;

            case R.id.tv_reduce_volume:
                if (mDevice != null) {
                    // Example: 5 minus 10 is -5, which is clamped to 0 before being sent.
                    currentVolume -= 10;
                    if (currentVolume < 0) {
                        currentVolume = 0;
                    }
                    LogUtils.d("currentVolume:" + currentVolume);
                    DLNACastManager.getInstance().setVolume(currentVolume);
                }
                break;

            case R.id.tv_add_volume:
                if (mDevice != null) {
                    // Example: 95 plus 10 is 105, which is clamped to 100. The upper bound is a
                    // fixed 100, not maxVolume.
                    currentVolume += 10;
                    if (currentVolume > 100) {
                        currentVolume = 100;
                    }
                    LogUtils.d("currentVolume:" + currentVolume);
                    DLNACastManager.getInstance().setVolume(currentVolume);
                }
                break;
            case R.id.iv_stop_dlna:
                if (mDevice != null) {
                    // Stop leaves mDevice, isPlay and the control panel as they are, so play can
                    // be pressed again afterwards.
                    DLNACastManager.getInstance().stop();
                }
                break;
            default:
        }
    }

    @Override
    public void onDeviceAdded(Device<?, ?, ?> device) {
        LogUtils.d("添加设备");
        // Duplicates are detected with Device.equals. The same list instance is handed to the
        // adapter each time.
        if (!mDeviceList.contains(device)) {
            mDeviceList.add(device);
            mDeviceListAdapter.setNewData(mDeviceList);
        }
    }

    @Override
    public void onDeviceRemoved(Device<?, ?, ?> device) {
        LogUtils.d("有设备移除了");
        if (mDeviceList.contains(device)) {
            mDeviceList.remove(device);
            mDeviceListAdapter.setNewData(mDeviceList);
        }
    }

    /**
     * Updates do not change the list.
     */
    @Override
    public void onDeviceUpdated(Device<?, ?, ?> device) {

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no discovery callbacks reach this activity after
        // it is gone.
        DLNACastManager.getInstance().unregisterListener(this);
        super.onDestroy();
    }


    /**
     * Repeating task on the main looper. start(d) clears any pending message and schedules the
     * first run after d. Each handleMessage runs the runnable and reschedules itself after the
     * constructor's duration, so it repeats until stop().
     */
    private static class CircleMessageHandler extends Handler {
        private static final int MSG = 101;

        private final long duration;
        private final Runnable runnable;

        public CircleMessageHandler(long duration, Runnable runnable) {
            super(Looper.getMainLooper());
            this.duration = duration;
            this.runnable = runnable;
        }

        @Override
        public void handleMessage(Message msg) {
            this.runnable.run();
            sendEmptyMessageDelayed(MSG, duration);
        }

        public void start(long duration) {
            stop();
            sendEmptyMessageDelayed(MSG, duration);
        }

        public void stop() {
            removeMessages(MSG);
        }
    }

    //音量调节
    private final Runnable mVolumeRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing while no device has been chosen.
            if (mDevice == null) {
                return;
            }

        }
    };
}
