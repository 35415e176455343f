package com.mimevia.pttlearn.utils;

/**
 * What is cast to a DLNA device.
 */
public class CastObject {

    /**
     * A video by its URL, with an id and the title the device shows.
     */
    public static class CastVideo {
        private final String url;
        private final String id;
        private final String name;

        private CastVideo(String url, String id, String name) {
            this.url = url;
            this.id = id;
            this.name = name;
        }

        public static CastVideo newInstance(String url, String id, String name) {
            return new CastVideo(url, id, name);
        }

        public String getUrl() {
            return url;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
