// Stand-in for DLNA-Cast's DLNACastManager. The real one finds renderers on the network and commands
// them over UPnP; this one does no networking. Its device list starts empty and is filled by
// addDevice (a test plays the renderer), commands are checked and recorded (getActions(),
// getLastCast()), and their answers reach the registered listeners on the main thread.
package com.android.cast.dlna.dmc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.cast.dlna.core.ICast;
import com.android.cast.dlna.core.Utils;
import com.android.cast.dlna.dmc.control.ICastInterface;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DLNACastManager {

    private static DLNACastManager instance;

    private Handler mainHandler;
    private final List<Device<?, ?, ?>> devices = new ArrayList<>();
    private final List<OnDeviceRegistryListener> deviceListeners = new ArrayList<>();
    private final List<String> actions = new ArrayList<>();
    private ICastInterface.CastEventListener castListener;
    private ICastInterface.PlayEventListener playListener;
    private ICastInterface.PauseEventListener pauseListener;
    private ICastInterface.StopEventListener stopListener;
    private ICastInterface.SeekToEventListener seekToListener;
    private ICastInterface.ISubscriptionListener subscriptionListener;
    private boolean serviceBound;
    private Device<?, ?, ?> castDevice;
    private ICast lastCast;
    private long positionMillis;
    private long durationMillis;
    private int volume;

    public static synchronized DLNACastManager getInstance() {
        if (instance == null) {
            instance = new DLNACastManager();
        }
        return instance;
    }

    private Handler mainHandler() {
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * The context is ignored and only a flag is set. No Android service is bound, unlike the
     * library, which binds its cast service through the context.
     */
    public void bindCastService(Context context) {
        serviceBound = true;
    }

    public void unbindCastService(Context context) {
        serviceBound = false;
    }

    /** A new listener is told of the devices already known. */
    public void registerDeviceListener(OnDeviceRegistryListener listener) {
        if (listener == null || deviceListeners.contains(listener)) {
            return;
        }
        deviceListeners.add(listener);
        for (Device<?, ?, ?> device : new ArrayList<>(devices)) {
            mainHandler().post(() -> {
                if (deviceListeners.contains(listener)) {
                    listener.onDeviceAdded(device);
                }
            });
        }
    }

    public void unregisterListener(Object listener) {
        deviceListeners.remove(listener);
        if (subscriptionListener == listener) {
            subscriptionListener = null;
        }
    }

    public void registerActionCallbacks(ICastInterface.CastEventListener castListener,
                                        ICastInterface.PlayEventListener playListener,
                                        ICastInterface.PauseEventListener pauseListener,
                                        ICastInterface.StopEventListener stopListener,
                                        ICastInterface.SeekToEventListener seekToListener) {
        this.castListener = castListener;
        this.playListener = playListener;
        this.pauseListener = pauseListener;
        this.stopListener = stopListener;
        this.seekToListener = seekToListener;
    }

    public void registerSubscriptionListener(ICastInterface.ISubscriptionListener listener) {
        subscriptionListener = listener;
    }

    /** Sends the media to the device; later play/pause/stop/seekTo go to that device. */
    public void cast(Device<?, ?, ?> device, ICast object) {
        String error = null;
        if (!serviceBound) {
            error = "cast service is not bound";
        } else if (device == null || !devices.contains(device)) {
            error = "device not found";
        } else if (object == null || object.getUri() == null || object.getUri().isEmpty()) {
            error = "nothing to cast";
        }
        if (error != null) {
            fail(castListener, error);
            return;
        }
        castDevice = device;
        lastCast = object;
        positionMillis = 0;
        actions.add("cast:" + object.getUri());
        succeed(castListener, object.getUri());
        changeState(TransportState.STOPPED);
    }

    public void play() {
        if (ready(playListener)) {
            actions.add("play");
            succeed(playListener, null);
            changeState(TransportState.PLAYING);
        }
    }

    public void pause() {
        if (ready(pauseListener)) {
            actions.add("pause");
            succeed(pauseListener, null);
            changeState(TransportState.PAUSED_PLAYBACK);
        }
    }

    public void stop() {
        if (ready(stopListener)) {
            actions.add("stop");
            positionMillis = 0;
            succeed(stopListener, null);
            changeState(TransportState.STOPPED);
        }
    }

    public void seekTo(long millis) {
        if (ready(seekToListener)) {
            actions.add("seekTo:" + millis);
            positionMillis = millis;
            succeed(seekToListener, millis);
        }
    }

    /** 0..100; no answer is sent for it. */
    public void setVolume(int percent) {
        if (castDevice != null && serviceBound) {
            volume = Math.max(0, Math.min(100, percent));
            actions.add("setVolume:" + volume);
        }
    }

    public void getVolumeInfo(Device<?, ?, ?> device, ICastInterface.GetInfoListener<Integer> listener) {
        answer(device, listener, volume);
    }

    public void getPositionInfo(Device<?, ?, ?> device, ICastInterface.GetInfoListener<PositionInfo> listener) {
        answer(device, listener, new PositionInfo(Utils.getStringTime(positionMillis), Utils.getStringTime(durationMillis)));
    }

    private <T> void answer(Device<?, ?, ?> device, ICastInterface.GetInfoListener<T> listener, T result) {
        if (listener == null) {
            return;
        }
        final boolean known = serviceBound && device != null && devices.contains(device);
        mainHandler().post(() -> listener.onGetInfoResult(known ? result : null, known ? null : "device not found"));
    }

    private boolean ready(ICastInterface.EventListener<?> listener) {
        if (!serviceBound) {
            fail(listener, "cast service is not bound");
            return false;
        }
        if (castDevice == null) {
            fail(listener, "no device is being cast to");
            return false;
        }
        return true;
    }

    private <T> void succeed(ICastInterface.EventListener<T> listener, T value) {
        if (listener != null) {
            mainHandler().post(() -> listener.onSuccess(value));
        }
    }

    private void fail(ICastInterface.EventListener<?> listener, String errMsg) {
        if (listener != null) {
            mainHandler().post(() -> listener.onFailed(errMsg));
        }
    }

    private void changeState(TransportState state) {
        if (subscriptionListener != null) {
            ICastInterface.ISubscriptionListener target = subscriptionListener;
            mainHandler().post(() -> target.onSubscriptionTransportStateChanged(state));
        }
    }

    // What a renderer on the network would do: appear or change. For tests.

    public void addDevice(Device<?, ?, ?> device) {
        boolean known = devices.contains(device);
        if (!known) {
            devices.add(device);
        }
        for (OnDeviceRegistryListener listener : new ArrayList<>(deviceListeners)) {
            mainHandler().post(() -> {
                if (known) {
                    listener.onDeviceUpdated(device);
                } else {
                    listener.onDeviceAdded(device);
                }
            });
        }
    }

    /** The length of the cast media as the renderer will report it (absTime). */
    public void setMediaDuration(long millis) {
        durationMillis = millis;
    }

    /** Commands that reached a device, in order: "cast:URL", "play", "pause", "stop", "seekTo:MS", "setVolume:N". */
    public List<String> getActions() {
        return Collections.unmodifiableList(actions);
    }

    public ICast getLastCast() {
        return lastCast;
    }

    /** Forgets devices, listeners and the record (the manager is one object for the whole process). */
    public void reset() {
        mainHandler().removeCallbacksAndMessages(null);
        devices.clear();
        deviceListeners.clear();
        actions.clear();
        castListener = null;
        playListener = null;
        pauseListener = null;
        stopListener = null;
        seekToListener = null;
        subscriptionListener = null;
        serviceBound = false;
        castDevice = null;
        lastCast = null;
        positionMillis = 0;
        durationMillis = 0;
        volume = 0;
    }
}
