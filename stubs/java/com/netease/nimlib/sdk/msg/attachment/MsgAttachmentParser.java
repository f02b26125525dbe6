// Stand-in for the NetEase NIM SDK interface of the same name (not served for this support-library app):
// turns the JSON of a custom attachment back into an attachment.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {

    MsgAttachment parse(String attach);
}
