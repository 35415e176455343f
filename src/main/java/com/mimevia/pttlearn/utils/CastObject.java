package com.mimevia.pttlearn.utils;

import com.android.cast.dlna.core.ICast;

/**
 * What is cast to a DLNA device.
 */
public class CastObject {

    /**
     * A video by its URL, with an id and the title the device shows.
     */
    public static class CastVideo implements ICast {
        private final String uri;
        private final String id;
        private final String name;

        private CastVideo(String uri, String id, String name) {
            this.uri = uri;
            this.id = id;
            this.name = name;
        }

        public static CastVideo newInstance(String url, String id, String name) {
            return new CastVideo(url, id, name);
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getUri() {
            return uri;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
