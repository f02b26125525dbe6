/*
 * Shows a blocking loading popup, asks the server which staff account serves a seller, and on
 * success opens a one-to-one chat with that account. The request runs on an I/O thread; its result
 * is handled on the main thread, which dismisses the popup and updates the is_bind flag in shared
 * preferences.
 */
package com.dortatia.agent.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.SellerIdBean;
import com.dortatia.agent.im.session.SessionHelper;
import com.dortatia.agent.net.java.Factory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatUtils {
    public static void tranferIm(String sellerId,View paretnView, Context mContext){
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_im_allot, null);
        ImageView loadingImg = popView.findViewById(R.id.iv_loading);
        Glide.with(mContext).load(R.drawable.im_loading).into(loadingImg);
        CustomPopWindow popWindow;
        // The popup is not focusable and ignores outside touches, so the dimmed screen stays until
        // the request ends.
        popWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(popView)
                .setFocusable(false)
                .enableBackgroundDark(true)
                .setOutsideTouchable(false)
                .create()
                .showAtLocation(paretnView, Gravity.CENTER, 0, 0);
        Factory.provideHttpService().getSellerId(sellerId, Utils.getLocal(), "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .doOnError(throwable -> {
                    popWindow.dissmiss();

                })
                .subscribe(baseSellerId -> {
                    popWindow.dissmiss();
                    // Code 100 with data marks the user as bound and opens the chat. Code 0 clears
                    // the flag only when the data reports is_bind "0". Any other code shows the
                    // server message as a toast.
                    if (baseSellerId.getCode().intValue() == 100 && baseSellerId.getData() != null) {
                        SharedPreferencesUtil.putData("is_bind", true);
                        doTransfer(mContext, baseSellerId.getData());

                    } else if (baseSellerId.getCode().intValue() == 0) {
                        if (baseSellerId.getData() != null && baseSellerId.getData().getIs_bind() != null && baseSellerId.getData().getIs_bind().equals("0")) {
                            SharedPreferencesUtil.putData("is_bind", false);
                        }
                    } else {
                        ToastHelper.toast(baseSellerId.getMsg());
                    }

                }, Throwable::printStackTrace);
    }

    private static void doTransfer(Context mContext, SellerIdBean data){
        SessionHelper.startP2PSession(mContext, data.getStaff_accid());
    }
}
