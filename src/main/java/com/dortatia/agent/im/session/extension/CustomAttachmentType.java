/*
 * Type codes stored under the envelope's "type" key; 5 and 6 have no parser case and fall to the
 * default.
 */
package com.dortatia.agent.im.session.extension;

public interface CustomAttachmentType {
    int Guess = 1;
    int SnapChat = 2;
    int Sticker = 3;

    int USER_DEFINE_96 = 96;
    int USER_DEFINE_97 = 97;
    int USER_DEFINE_98 = 98;
    int USER_DEFINE_99 = 99;

    int LINK = 100;

    int RedPacket = 5;
    int OpenedRedPacket = 6;
}
