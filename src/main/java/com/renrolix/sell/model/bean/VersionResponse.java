/*
 * Holds version details: a note, a url and a version string.
 */
package com.renrolix.sell.model.bean;

public class VersionResponse {

    public static class VersionDetail {

        public String note;
        public String url;
        public String version;
    }
}
