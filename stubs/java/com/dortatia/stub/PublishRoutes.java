// Part of the stub backend (see StubServer): the calls of the publishing jobs (J19 to J23).
package com.dortatia.stub;

final class PublishRoutes {

    private PublishRoutes() {
    }

    static void register(StubServer s) {
    }
}
