// Stand-in for the AllenVersionChecker library interface of the same name (not served for this support-library app): told when a forced update is cancelled.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
