/*
 * Declares int event codes as interface fields, which are implicitly public static final, so uses
 * compile in as constants. Numbers are neither ordered nor contiguous. Any new code must avoid an
 * existing value, since two events sharing a number could not be told apart.
 */
package com.dortatia.agent.constant;

/*
 * Event 事件code
 */
public interface EventCodeConstant {

    int EVENT_LOGIN = 18;
    int EVENT_LOGOUT = 19;
    int EVENT_JUMP_TO_IM = 20;
    int EVENT_IM_LOGIN = 21;
    int EVENT_PHONE_BIND = 22;
    int EVENT_IM_CHAT = 23;
    int EVENT_REFERSH_SAVED = 24;
    int EVENT_REFERSH_DATA = 25;

    int EVENT_ADD_REPORT_SUCCESS = 52;
    int EVENT_REFERSH_HOUSE = 51;
    int EVENT_FINISH_HOME = 50;
    int EVENT_PUBLISH_REFERSH = 49;
    int EVENT_PUBLISH_CLOSE = 48;
    /**
     * Positions in the file do not follow the numbers (53, 55, 54); only the value identifies each
     * event.
     */
    int EVENT_REFERH_COIN = 53;//刷新引力币
    int EVENT_REFERSH_SIGN =  55;//刷新签约项目
    int EVENT_SIGN_POJECT = 54;//签约项目

    int EVENT_SWITCH_COIN = 32;

    int EVENT_CLOSE_WEBVIEW = 33;
    int EVENT_REFERSH_ME = 34;// 刷新我的界面
    int EVENT_SELL_FINISH = 35;// 出售界面关闭
    int EVENT_PAGE_FINISH = 36;
    int EVENT_IM_JUMP = 37;
    int EVENT_SLID_DRAWLAYOUT = 38; //侧滑

    //--------------视频 -------------------------
    int EVENT_SEND_HOUSE_ID = 39;
    int EVENT_PUBLISH_EDIT = 41;
    int EVENT_FINISH_VIDEO = 40;

    //---------------搜索----------------------

    /**
     * 搜索列表点击事件
     */
    int SERACH_LIST_CLICK_EVENT = 17;

}
