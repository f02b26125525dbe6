/*
 * Shows an agent's dashboard: it loads summary figures from the server, fills the bound views with
 * them, and sends taps to other screens or to the login screen. initData drives each load: it
 * shows the loading view, starts an app update check, requests the dashboard for the selected
 * house id, and renderControl then fills the views or the error panel is shown. Login, logout and
 * house-selection events arriving on the event bus change the stored house id and call initData
 * again. The host activity receives the house list through ControlListener, and the update check
 * builds its own dialog when the server reports a newer version code.
 */
package com.dortatia.agent.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CommonWebviewActivity;
import com.dortatia.agent.activity.CustomerListActivity;
import com.dortatia.agent.activity.LoginActivity;
import com.dortatia.agent.activity.PublishActivity;
import com.dortatia.agent.activity.SetActivity;
import com.dortatia.agent.activity.ShopDataActivity;
import com.dortatia.agent.adapter.UpdateAdapter;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.ControlBean;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.bean.UpdateInfo;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.PackageUtil;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.Utils;
import com.dortatia.agent.view.BaseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ControlFragment extends BaseFragment {
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.tv_pro)
    TextView tv_pro;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.lin_publish)
    LinearLayout linPublish;
    @BindView(R.id.lin_customer)
    LinearLayout linCustomer;
    @BindView(R.id.lin_web)
    LinearLayout linWeb;
    @BindView(R.id.tv_flow)
    TextView tvFlow;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_listings)
    TextView tvListings;
    @BindView(R.id.tv_trends)
    TextView tvTrends;
    @BindView(R.id.tv_article)
    TextView tvArticle;
    @BindView(R.id.tv_short_video)
    TextView tvShortVideo;
    @BindView(R.id.tv_handbook)
    TextView tvHandbook;
    @BindView(R.id.lin_flow)
    LinearLayout lin_flow;
    @BindView(R.id.lin_cus)
    LinearLayout lin_cus;
    @BindView(R.id.lin_house)
    LinearLayout lin_house;
    @BindView(R.id.lin_trends)
    LinearLayout lin_trends;
    @BindView(R.id.lin_article)
    LinearLayout lin_article;
    @BindView(R.id.lin_video)
    LinearLayout lin_video;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.re_avatar)
    RelativeLayout re_avatar;
    /**
     * Host activity set in onAttach; renderControl hands it the full house list on every
     * successful load.
     */
    private ControlListener mcontrolListener;
    /**
     * Selected house id sent with every dashboard request; it starts empty, so the first request
     * has no house chosen, and it changes only through the house-id event.
     */
    private String mhouse_id="";
    /**
     * Only the houses whose is_show equals "1" from the last load, rebuilt on each render; the
     * house-id event looks up the label text here.
     */
    private List<ControlBean.HouseSelectBean> houseSelectBeanList=new ArrayList<>();
    public interface ControlListener{
        void sendValue(List<ControlBean.HouseSelectBean> bean);
    }
    /**
     * The host activity must implement ControlListener, or the cast throws ClassCastException as
     * soon as the fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mcontrolListener=(ControlListener)getActivity();
    }

    public static ControlFragment newInstance() {
        return new ControlFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_control;
    }

    @Override
    protected void initTitle() {

    }
    /**
     * Asks the server for the latest release; the result is used only when the response code is
     * 100 and the activity is still alive. The server's version_code is parsed as an integer and
     * compared with the installed one, for example installed 12 and server "13" starts the
     * download flow, while 13 or lower does nothing. A level above 1 marks the update as forced.
     * The subscription ends when the fragment is destroyed.
     */
    private void getUpdate() {
       mCSubscription.add(Factory.provideHttpService().getUpdate(Utils.getLocal())
               .subscribeOn(Schedulers.io())
               .compose(this.<ModelBase<UpdateInfo>>bindUntilEvent(FragmentEvent.DESTROY))
               .observeOn(AndroidSchedulers.mainThread())
               .filter(base -> base != null)
               .subscribe(updateInfoModelBase -> {
                           if (updateInfoModelBase.getCode()==100){
                               if (getActivity() == null || getActivity().isFinishing())
                                   return;
                               UpdateInfo info = updateInfoModelBase.getData();
                               int versionCode = PackageUtil.getVersionCode();
                               // Only a non-negative installed version code takes part in the
                               // comparison.
                               if (versionCode >= 0) {
                                   if (Integer.parseInt(info.version_code)
                                           > versionCode) {
                                       DownloadBuilder downloadBuilder = AllenVersionChecker.getInstance().downloadOnly(crateUIData(info));
                                       if (info.level > 1) {
                                           //强制安装
                                           downloadBuilder.setForceUpdateListener(() -> {
                                           });
                                       }
                                       // The custom dialog replaces the library's default dialog,
                                       // and the progress dialog is turned off.
                                       downloadBuilder.setCustomVersionDialogListener(createCustomDialogTwo(info));
                                       downloadBuilder.setShowDownloadingDialog(false);
                                       downloadBuilder.setForceRedownload(true);
                                       downloadBuilder.excuteMission(getContext());
                                   }
                               }
                           }
                       }
                       , Throwable::printStackTrace));
    }

    @Override
    protected void initView(View rootView) {
       // Tapping the error panel retries the whole load, including another update check.
       net_error_panel.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               initData();
           }
       });
    }

    /**
     * Runs at first display, on retry, on login or logout, and after a house is chosen. Each call
     * shows the loading view again and starts a new update check. Code 100 renders the data; any
     * other code, or a request failure, hides the loading view and shows the error panel.
     */
    @Override
    protected void initData() {
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        getUpdate();

       mCSubscription.add(Factory.provideHttpService().getControl(Utils.getLocal(),mhouse_id)
               .subscribeOn(Schedulers.io())
               .compose(this.<ModelBase<ControlBean>>bindUntilEvent(FragmentEvent.DESTROY))
               .observeOn(AndroidSchedulers.mainThread())
               .filter(base -> base != null)
               .subscribe(base -> {
                           if (base.getCode()==100){
                               loading_layout.setVisibility(View.GONE);
                               net_error_panel.setVisibility(View.GONE);
                               renderControl(base.getData());
                           }else{
                               loading_layout.setVisibility(View.GONE);
                               net_error_panel.setVisibility(View.VISIBLE);
                           }

                       }
                       , throwable -> {
                           throwable.printStackTrace();
                           loading_layout.setVisibility(View.GONE);
                           net_error_panel.setVisibility(View.VISIBLE);
                       }));

    }
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Fills the dashboard from one response. Every call sets the click listeners again, so each
     * handler replaces the one from the previous load. The handbook and store links are shown only
     * when their URL is non-empty, and their handlers capture this response's URLs.
     */
    private void renderControl(ControlBean bean){
        if (!bean.getHouse_select().isEmpty()){
             mcontrolListener.sendValue(bean.getHouse_select());
            // When no house has been chosen yet, the label shows the first house in the list.
            if (mhouse_id==null||TextUtils.isEmpty(mhouse_id)){
                tv_pro.setText(bean.getHouse_select().get(0).getName());
            }
        }

        tvListings.setText(bean.getHouse_num());
        // Cleared before refilling so houses from an earlier load do not stay in the list.
        houseSelectBeanList.clear();
        for (int i=0;i<bean.getHouse_select().size();i++){
            if (bean.getHouse_select().get(i).getIs_show()!=null&&(bean.getHouse_select().get(i).getIs_show().equals("1"))) {
                houseSelectBeanList.add(bean.getHouse_select().get(i));
            }
        }
        // A logged-in user gets an event posted on the bus; a logged-out user is sent to login.
        tv_pro.setOnClickListener(view -> {
            if ((boolean)SharedPreferencesUtil.getData("is_login",false)) {
                //跳转选择楼盘的fragment
                EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_SLID_DRAWLAYOUT, ""));
            } else {
               startActivity(LoginActivity.class);
            }
        });
        GlideUtils.loadImgRoundImg(getContext(),iv_avatar,bean.getIcon());
        tvFlow.setText(bean.getPv());
        tvCustomer.setText(bean.getCustomer_num());
        tvTrends.setText(bean.getDongtai_num());
        tvArticle.setText(bean.getArticles_num());
        tvShortVideo.setText(bean.getShort_videos_num());
        setEvents();
        if (bean.getHandbook()!=null&&!TextUtils.isEmpty(bean.getHandbook())){
            tvHandbook.setVisibility(View.VISIBLE);
            tvHandbook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonWebviewActivity.open(getContext(),bean.getHandbook());
                }
            });
        }else{
            tvHandbook.setVisibility(View.GONE);
        }
        if (bean.getSeller_url()!=null&&!TextUtils.isEmpty(bean.getSeller_url())){
            ivStore.setVisibility(View.VISIBLE);
            ivStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonWebviewActivity.open(getContext(),bean.getSeller_url());
                }
            });
        }else{
            ivStore.setVisibility(View.GONE);
        }
    }

    /**
     * Every handler reads the "is_login" preference at tap time, not at setup, so a login made
     * after rendering takes effect without a reload. Logged-out taps always open LoginActivity.
     * Some pairs of views lead to the same screen, for example lin_flow and linWeb both open
     * ShopDataActivity.
     */
    private void setEvents(){
       iv_avatar.setOnClickListener(view -> {
           if ((boolean)SharedPreferencesUtil.getData("is_login",false)) {
               startActivity(SetActivity.class);
           } else {
              startActivity(LoginActivity.class);
           }
       });
        re_avatar.setOnClickListener(view -> {
            if ((boolean)SharedPreferencesUtil.getData("is_login",false)) {
                startActivity(SetActivity.class);
            } else {
                startActivity(LoginActivity.class);
            }
        });
       linPublish.setOnClickListener(view -> {
           if ((boolean)SharedPreferencesUtil.getData("is_login",false)) {
               startActivity(PublishActivity.class);
           } else {
               startActivity(LoginActivity.class);
           }
       });
        linCustomer.setOnClickListener(view -> {
            if ((boolean)SharedPreferencesUtil.getData("is_login",false)) {
                startActivity(CustomerListActivity.class);
            } else {
                startActivity(LoginActivity.class);
            }
        });
        linWeb.setOnClickListener(view -> {
            if ((boolean)SharedPreferencesUtil.getData("is_login",false)) {
                startActivity(ShopDataActivity.class);
            } else {
                startActivity(LoginActivity.class);
            }
        });
        lin_flow.setOnClickListener(view -> {
            if ((boolean)SharedPreferencesUtil.getData("is_login",false)) {
                startActivity(ShopDataActivity.class);
            } else {
                startActivity(LoginActivity.class);
            }
        });
        lin_house.setOnClickListener(view -> {
            if ((boolean)SharedPreferencesUtil.getData("is_login",false)) {
                startActivity(PublishActivity.class);
            } else {
                startActivity(LoginActivity.class);
            }
        });
        lin_cus.setOnClickListener(view -> {
            if ((boolean)SharedPreferencesUtil.getData("is_login",false)) {
                startActivity(CustomerListActivity.class);
            } else {
                startActivity(LoginActivity.class);
            }
        });
        lin_trends.setOnClickListener(view -> {
            if ((boolean)SharedPreferencesUtil.getData("is_login",false)) {
                // The number passed selects the publishing mode: 1 here and 2 for the video entry.
                PublishActivity.launcherActivity(getContext(),1);
            } else {
                startActivity(LoginActivity.class);
            }
        });
        lin_article.setOnClickListener(view -> {
            if ((boolean)SharedPreferencesUtil.getData("is_login",false)) {
                //展示popwidow选择最新活动或者福利图。

                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_article, null);
                // The popup hangs below the article count and fills the width.
                new CustomPopWindow.PopupWindowBuilder(getContext())
                        .setView(contentView)
                        //是否PopupWindow 以外触摸dissmiss
                      .enableOutsideTouchableDissmiss(true)
                        //是否能让背景变暗
                     .enableBackgroundDark(true)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                         .create()
                         .showAsDropDown(tvArticle);

            } else {
                startActivity(LoginActivity.class);
            }
        });
        lin_video.setOnClickListener(view -> {
            if ((boolean)SharedPreferencesUtil.getData("is_login",false)) {
                //发短视频
                PublishActivity.launcherActivity(getContext(),2);
            } else {
                startActivity(LoginActivity.class);
            }
        });
    }

    /**
     * Delivered on the main thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // as on UI thread
        switch (event.getCode()) {
            case EventCodeConstant.EVENT_LOGIN:
                initData();
                break;
            case EventCodeConstant.EVENT_LOGOUT:
                initData();
                break;
            // The label changes only when the id matches a shown house from the last load. With no
            // match the old text stays, but the id is still saved to preferences and used for the
            // reload.
            case EventCodeConstant.EVENT_SEND_HOUSE_ID:
                mhouse_id=event.getMsg();
                for (int i=0;i<houseSelectBeanList.size();i++){
                    if(mhouse_id.equals(houseSelectBeanList.get(i).getHouse_id())){
                        tv_pro.setText(houseSelectBeanList.get(i).getName());
                    }
                }
                SharedPreferencesUtil.putData("mhouse_id",mhouse_id);
                initData();

                break;
                default:break;
        }
    }

    /**
     * Title, download URL and text for the update library; the text may be null when the release
     * has no notes.
     */
    private UIData crateUIData(UpdateInfo info) {
        UIData uiData = UIData.create();
        uiData.setTitle(info.apk_name);
        uiData.setDownloadUrl(info.apk);
        uiData.setContent(getUpdateContent(info));
        return uiData;
    }
    /**
     * Joins the release notes with newlines and removes the last one, so ["a","b"] gives "a\nb".
     * It returns null for null info or empty notes.
     */
    private String getUpdateContent(UpdateInfo info) {
        if (info == null || info.content==null || info.content.size() == 0)
            return null;
        StringBuilder content = new StringBuilder();
        List<String> records = info.content;
        if (records != null) {
            for (int i = 0; i < records.size(); i++) {
                String record = records.get(i);
                content.append(record).append("\n");
            }
        }
        if (content.length() > 0)
            content.deleteCharAt(content.length() - 1);
        return content.toString();

    }
    /**
     * Builds the update dialog the library shows: the version name as title and the notes in a
     * vertical list. For a forced update (level above 1) the cancel view is hidden and the first
     * Back press is consumed, because the listener returns true for repeat count 0. Other updates
     * let a tap on lin_update cancel the dialog.
     */
    private CustomVersionDialogListener createCustomDialogTwo(final UpdateInfo info) {
        return (context, versionBundle) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.layout_update_dialog);
            RecyclerView recyclerView = (RecyclerView) baseDialog.findViewById(R.id.recycler_view);
            TextView title = (TextView) baseDialog.findViewById(R.id.version_name);
            LinearLayout lin_update = (LinearLayout) baseDialog.findViewById(R.id.lin_update);
            TextView cancel = (TextView) baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            title.setText(info.version_name);
            LinearLayoutManager layoutmanager = new LinearLayoutManager(getContext());
            layoutmanager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(layoutmanager);
            recyclerView.setAdapter(new UpdateAdapter(info.content));
            if(info.level>1){
                cancel.setVisibility(View.INVISIBLE);
                // forced update: swallow the back key so the dialog cannot be dismissed
                baseDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
                            return true;
                        return false;
                    }
                });
            }else{
                lin_update.setOnClickListener(view -> {
                    baseDialog.cancel();
                });
            }
            return baseDialog;
        };

    }
}
