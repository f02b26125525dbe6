// Part of the stub backend (see StubServer): the calls of the account and profile jobs (J6, J31 to J41).
package com.dortatia.stub;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer s) {
    }
}
