// Stand-in for the NetEase NIM SDK interface of the same name (not served for this support-library app):
// the attachment of a message, written to JSON by toJson.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {

    /**
     * @param send true for the JSON that is sent, false for the JSON kept locally
     */
    String toJson(boolean send);
}
