// Stand-in for the PLDroid ShortVideo SDK class of the same name (not served for this support-library
// app): the upload settings; the HTTP upload stand-in only keeps them.
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {

    private int chunkSize;
    private int putThreshhold;
    private int connectTimeout;
    private int responseTimeout;

    public PLUploadSetting setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
        return this;
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public PLUploadSetting setPutThreshhold(int putThreshhold) {
        this.putThreshhold = putThreshhold;
        return this;
    }

    public int getPutThreshhold() {
        return putThreshhold;
    }

    public PLUploadSetting setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public PLUploadSetting setResponseTimeout(int responseTimeout) {
        this.responseTimeout = responseTimeout;
        return this;
    }

    public int getResponseTimeout() {
        return responseTimeout;
    }
}
