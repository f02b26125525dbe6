// Part of the stub backend (see StubServer): the calls of the main tabs and project jobs (J7 to J9, J11 to J16, J42, J43).
package com.dortatia.stub;

final class ProjectRoutes {

    private ProjectRoutes() {
    }

    static void register(StubServer s) {
    }
}
