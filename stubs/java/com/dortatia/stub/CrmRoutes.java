// Part of the stub backend (see StubServer): the calls of the customer (CRM) jobs (J17, J18).
package com.dortatia.stub;

final class CrmRoutes {

    private CrmRoutes() {
    }

    static void register(StubServer s) {
    }
}
