/*
 * Renders a centered notice with no avatar whose second text part is shown as a blue underlined
 * link. Tapping it opens a one-to-one chat with the staff account named in the attachment. When
 * there is no such account, it shows a blocking loading popup, asks the HTTP service for a
 * seller's account, then finishes the current Activity and opens a chat with the returned staff
 * account. The attachment field carries state from binding to the click handler.
 */
package com.dortatia.agent.im.session.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dortatia.agent.R;
import com.dortatia.agent.im.session.SessionHelper;
import com.dortatia.agent.im.session.extension.UserDefineAttachment;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MsgViewHolderUserDefine extends MsgViewHolderBase {
    private TextView titleView;
    /**
     * Assigned in bindContentView and read again in onItemClick.
     */
    private UserDefineAttachment attachment;

    public MsgViewHolderUserDefine(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        titleView = (TextView) view.findViewById(R.id.title);
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected int getContentResId() {
        return R.layout.msg_user_define;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected void bindContentView() {
        attachment = (UserDefineAttachment) message.getAttachment();
        // A null describe part throws at length() and is caught, so the title is cleared.
        try {
            SpannableString ss = new SpannableString(attachment.getDescribe_1() + attachment.getDescribe_2());
            // The span runs from the end of describe_1 to the end of the joined text. For "Contact
            // " (8 chars) plus "agent" (5 chars) it covers indices 8 to 13, so only describe_2 is
            // styled.
            ss.setSpan(new UnderlineSpan(),//设置下划线
                    attachment.getDescribe_1().length(),
                    attachment.getDescribe_1().length() + attachment.getDescribe_2().length(),
                    0);
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the range would take
            // the blue color, but text added at its end would not.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")),//设置字体颜色为蓝色
                    attachment.getDescribe_1().length(), attachment.getDescribe_1().length() + attachment.getDescribe_2().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            titleView.setText(ss);
        } catch (Exception e) {
            e.printStackTrace();
            titleView.setText(null);
        }
    }

    @Override
    protected void onItemClick() {
        // Uses the staff account recorded in the attachment when there is one, so no network
        // request is needed.
        if (attachment.getNew_staff_accid() != null && !TextUtils.isEmpty(attachment.getNew_staff_accid())) {
            SessionHelper.startP2PSession(context, attachment.getNew_staff_accid());
        } else {
            // No staff account is recorded yet, so one has to be requested.
            doTransfer(context);
        }

    }

    private void doTransfer(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_im_allot, null);
        ImageView iv_loading = view.findViewById(R.id.iv_loading);
        Glide.with(context).load(R.drawable.im_loading).into(iv_loading);
        // The popup is not focusable, ignores outside touches and dims the background, which keeps
        // the user waiting while the request runs.
        CustomPopWindow showWindow = new CustomPopWindow
                .PopupWindowBuilder(context)
                .setView(view)
                .setFocusable(false)
                .enableBackgroundDark(true)
                .setOutsideTouchable(false)
                .create()
                .showAtLocation(titleView, Gravity.CENTER, 0, 0);
        // Called with empty strings and the local setting. The work runs on an io thread, and
        // results return to the main thread so the popup and Activity can be changed safely.
        Factory.provideHttpService()
                .getSellerId("", Utils.getLocal(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(modelBase -> {
                    // A null response is dropped here and never reaches the subscriber.
                    if (modelBase == null)
                        return false;

                    return true;
                })
                .doOnError(throwable -> {
                    // Closes the popup on error before the subscribe error handler, which only
                    // prints the stack trace.
                    showWindow.dissmiss();
                })
                .subscribe(modelBase -> {
                    showWindow.dissmiss();
                    // Only code 100 with data present starts the chat. Any other response closes
                    // the popup and does nothing else. The cast below requires the context to be
                    // an Activity.
                    if (modelBase.getCode() == 100 && modelBase.getData() != null) {
                        ((Activity) context).finish();
                        SessionHelper.startP2PSession(context, modelBase.getData().getStaff_accid());
                    }
                }, Throwable::printStackTrace);
    }
}
