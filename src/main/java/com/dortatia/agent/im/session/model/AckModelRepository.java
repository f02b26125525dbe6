/*
 * Wraps the team service's asynchronous fetch of per-message read-receipt details in LiveData, so
 * callers observe one result instead of implementing the SDK callback. Success delivers the
 * receipt info, and both error paths deliver null.
 */
package com.dortatia.agent.im.session.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;

/**
 * 已读回执数据仓库
 */
public class AckModelRepository {

    /**
     * 获取消息已读回执列表
     */
    public LiveData<TeamMsgAckInfo> getMsgAckInfo(IMMessage message) {
        // A new LiveData is made per call. It gets the result in onSuccess, or null after a failure
        // or exception.
        final MutableLiveData<TeamMsgAckInfo> teamMsgAckInfoLiveData = new MutableLiveData<>();

        NIMSDK.getTeamService()
                .fetchTeamMessageReceiptDetail(message)
                .setCallback(new RequestCallback<TeamMsgAckInfo>() {
                    @Override
                    public void onSuccess(TeamMsgAckInfo teamMsgAckInfo) {
                        teamMsgAckInfoLiveData.setValue(teamMsgAckInfo);
                    }

                    @Override
                    public void onFailed(int i) {
                        // Observers cannot tell a failure code from an exception, because both
                        // arrive as the same null value.
                        teamMsgAckInfoLiveData.setValue(null);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        teamMsgAckInfoLiveData.setValue(null);
                    }
                });
        // Returned right after the request is started, so an observer may see no value until one
        // of the callbacks sets it.
        return teamMsgAckInfoLiveData;
    }
}
