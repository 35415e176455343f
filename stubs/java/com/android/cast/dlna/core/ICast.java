// Stand-in for DLNA-Cast's ICast: the media handed to DLNACastManager.cast (the app's
// utils.CastObject.CastVideo implements it).
package com.android.cast.dlna.core;

public interface ICast {

    String getId();

    String getUri();

    String getName();
}
