// Part of the stub backend (see StubServer): the calls of the main tabs (J7 to J9, J11).
package com.dortatia.stub;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubServer s) {
    }
}
