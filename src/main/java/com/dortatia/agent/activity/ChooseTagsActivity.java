/*
 * Loads tag groups from getTags and lists them so the user can pick tags, then returns the picks
 * to the screen that opened it. launcherActivity starts it for a result with the current tags as
 * "tagStr", initData fetches the groups, and rendTags hands them together with that string to
 * TagsAdapter. The save button runs forResult, which reads the selection string from preferences
 * and collects the selected tags from tagLists, so tagLists must be loaded first.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.analytics.HitBuilders;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.TagsAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.TagBean;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

// 添加标签
public class ChooseTagsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_save)
    TextView tvSaved;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.net_error_panel)
    View errorView;
    @BindView(R.id.loading_layout)
    View loadingView;

    @BindView(R.id.vw_line)
    View vwLine;
    /**
     * Null until a successful load; forResult does nothing while it stays null.
     */
    List<TagBean> tagLists;
    private int selecttag = 0;
    private int selectfeature = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_tags;
    }


    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(v -> finish());
        vwLine.setVisibility(View.GONE);

    }

    @Override
    protected void initView() {
        tvSaved.setOnClickListener(v -> forResult());
        // Tapping the error panel runs the full load again.
        errorView.setOnClickListener(v -> initData());
    }


    @Override
    protected void initData() {
        // Each load shows the spinner and hides the error panel, and both outcomes below hide the
        // spinner again.
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        mCSubscription.add(Factory.provideHttpService().getTags(Utils.getLocal())
              .subscribeOn(Schedulers.io())
              .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
              .observeOn(AndroidSchedulers.mainThread())
              .filter(modelBase -> {
                  if(modelBase == null){
                      return false;
                  }
                  return true;
              })
              .subscribe(modelBase -> {
                  // The list is shown only for code 100 with non-null data; any other reply shows
                  // the error panel and the server's message.
                  if(modelBase.getCode()==100&&modelBase.getData()!=null){
                      loadingView.setVisibility(View.GONE);
                      errorView.setVisibility(View.GONE);
                      tagLists = modelBase.getData();
                      rendTags(tagLists);
                  }else {
                      loadingView.setVisibility(View.GONE);
                      errorView.setVisibility(View.VISIBLE);
                      ToastHelper.toast(modelBase.getMsg());
                  }
              },throwable -> {
                  throwable.printStackTrace();
                  loadingView.setVisibility(View.GONE);
                  errorView.setVisibility(View.VISIBLE);
              }
              ));
    }

    private void rendTags(List<TagBean> tagLists) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(layoutManager);
        // The adapter also gets the caller's "tagStr" extra alongside the loaded groups.
        TagsAdapter adapter = new TagsAdapter(tagLists, getIntent().getStringExtra("tagStr"));
        recycler_view.setAdapter(adapter);
    }


    /**
     * Opens the picker with startActivityForResult; on save the caller receives RESULT_OK with
     * "tagstr" and "array" extras under requestCode.
     */
    public static void launcherActivity(Activity activity, String tagStr, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("tagStr", tagStr);
        intent.setClass(activity, ChooseTagsActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void forResult() {
        if (tagLists == null) {
            return;
        }
        // The selection is read from the "tagstr" preference. When it holds no tag (empty, or the
        // "," that an empty start stores), a toast is shown and the screen stays open.
        String tags = (String) SharedPreferencesUtil.getData("tagstr", "");
        if (TextUtils.isEmpty(tags.replace(",", ""))) {
            ToastHelper.toast(getResources().getString(R.string.choose_tags_noadd));
        } else {
            // An analytics event named after this class is sent before the result is built, and
            // another follows once the list is collected.
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(getClass().getSimpleName())
                    .setAction("Choose tag")
                    .build());
            Intent intent = new Intent();
            // stored tag string ends with a separator, strip it
            intent.putExtra("tagstr",((String) SharedPreferencesUtil.getData("tagstr", "")).substring(0,((String) SharedPreferencesUtil.getData("tagstr", "")).length()-1));
            List<String> mtagsArray = new ArrayList<>();
            // The returned list is built separately by walking every group and keeping each tag
            // whose isSelect flag is set, in group order and then tag order.
            for (int i = 0; i < tagLists.size(); i++) {
                for (int n = 0; n < tagLists.get(i).getTags().size(); n++) {
                    if (tagLists.get(i).getTags().get(n).isSelect()) {
                        mtagsArray.add(tagLists.get(i).getTags().get(n).getTag());
                    }
                }
            }
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(getClass().getSimpleName())
                    .setAction("Choose Tag")
                    .build()
            );
            // The cast works because mtagsArray was created as an ArrayList.
            intent.putStringArrayListExtra("array", (ArrayList<String>) mtagsArray);
            setResult(RESULT_OK, intent);
            finish();
        }

    }


}
