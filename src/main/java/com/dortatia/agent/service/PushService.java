/*
 * Declares an empty subclass of the push SDK's JCommonService, so all of its behavior comes from
 * that base class.
 */
package com.dortatia.agent.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
