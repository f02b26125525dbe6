// Part of the stub backend (see StubServer): the calls of the message jobs (J10, J27 to J30).
package com.dortatia.stub;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(StubServer s) {
    }
}
