// Stand-in for DLNA-Cast's ICastInterface: the listeners DLNACastManager answers commands through.
package com.android.cast.dlna.dmc.control;

import org.fourthline.cling.support.model.TransportState;

public interface ICastInterface {

    /** The answer to one command sent to the renderer. */
    interface EventListener<T> {

        void onSuccess(T value);

        void onFailed(String errMsg);
    }

    /** onSuccess gets the cast url. */
    interface CastEventListener extends EventListener<String> {
    }

    interface PlayEventListener extends EventListener<Void> {
    }

    interface PauseEventListener extends EventListener<Void> {
    }

    interface StopEventListener extends EventListener<Void> {
    }

    /** onSuccess gets the position sought, in ms. */
    interface SeekToEventListener extends EventListener<Long> {
    }

    /** result is null when errMsg says why. */
    interface GetInfoListener<T> {

        void onGetInfoResult(T result, String errMsg);
    }

    interface ISubscriptionListener {

        void onSubscriptionTransportStateChanged(TransportState state);
    }
}
