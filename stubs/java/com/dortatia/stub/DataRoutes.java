// Part of the stub backend (see StubServer): the calls of the data jobs (J24 to J26).
package com.dortatia.stub;

final class DataRoutes {

    private DataRoutes() {
    }

    static void register(StubServer s) {
    }
}
