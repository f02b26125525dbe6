/*
 * Lazily created, process-wide singleton. getInstance is synchronized, so two threads cannot
 * create two instances.
 */
package com.dortatia.agent.im.main.reminder;

/**
 * 未读数管理：保存最近一次会话未读总数（来自最近联系人列表）。
 */
public class ReminderManager {

    private static ReminderManager instance;

    private int sessionUnreadNum;

    public static synchronized ReminderManager getInstance() {
        if (instance == null) {
            instance = new ReminderManager();
        }
        return instance;
    }

    private ReminderManager() {
    }

    /**
     * A negative count is kept as 0.
     */
    public void updateSessionUnreadNum(int unreadNum) {
        sessionUnreadNum = Math.max(0, unreadNum);
    }
}
