/*
 * Shows the languages kept in the saved config as a vertical list and, when one is tapped, saves
 * it as the app language and restarts the main screen. initData reads the config from preferences
 * and hands its language list to rendLanguage. The click handler writes three preference keys,
 * reports the choice to the server through selectLanguage, maps the language to a type code for
 * MultiLanguageUtil and then relaunches MainActivity.
 */
package com.dortatia.agent.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatia.agent.R;
import com.dortatia.agent.adapter.LanguageAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.ConfigInfo;
import com.dortatia.agent.language.MultiLanguageUtil;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 语言切换
 */

public class ChangeLanguageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_develop;
    }

    @Override
    protected void initTitle() {
        toolbarTitle.setText(R.string.mine_select_language);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        // The stored config falls back to an empty ConfigInfo, so the list is built whenever
        // getData returns a non-null object.
        ConfigInfo configInfo = (ConfigInfo) SharedPreferencesUtil.getData("sp_config_info", new ConfigInfo());
        if (configInfo != null) {
            rendLanguage(configInfo.getLanguage());
        }
    }

    private void rendLanguage(List<ConfigInfo.Language> languagesList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        LanguageAdapter adapter = new LanguageAdapter(languagesList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // "local" keeps only the part before the first hyphen, e.g. "en-US" is saved as "en",
            // while "language" keeps the full string.
            String language = languagesList.get(position).getLang();
            SharedPreferencesUtil.putData("local", language.split("-")[0]);
            SharedPreferencesUtil.putData("language", languagesList.get(position).getLang());
            SharedPreferencesUtil.putData("language_name", languagesList.get(position).getName());

            selectLanguage(language);
            // language type code passed to MultiLanguageUtil
            int type;
            // Only the prefix is tested for "cn", and "local" is then overwritten with exactly
            // "cn"; the other branches compare the whole string, so "ja" gives 3 but "ja-JP" falls
            // through to 1.
            if (language.split("-")[0].contains("cn")) {
                SharedPreferencesUtil.putData("local", "cn");
                type = 2;
            } else if (language.equals("ja")) {
                type = 3;
            } else if (language.equals("th")) {
                type = 11;
            }else if (language.equals("ar")) {
                type = 12;
            } else {
                type = 1;
            }
            adapter.notifyDataSetChanged();
            MultiLanguageUtil.getInstance().updateLanguage(type);
            // MainActivity is opened with "index" set to 3, and this screen finishes right after
            // so it is not left on the back stack.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 3);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }

    // 选择语言
    private void selectLanguage(String lang) {
        // Errors are only printed, and the request is left to complete after the screen finishes.
        Factory.provideHttpService().selectLangCoin(lang, Utils.getCoin())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .filter(modelBase -> {
                  // A null response is dropped; non-null responses reach an empty handler, so the
                  // reply itself is not used.
                  return modelBase != null;
              })
              .subscribe(modelBase -> {
              }, Throwable::printStackTrace);

    }

}
