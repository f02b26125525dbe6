/*
 * Runs the property search screen. At start it loads hot suggestions (countries, cities and
 * houses) from the HTTP service into three tip groups. It also restores the saved query history, a
 * JSON array of strings under "history_search" in shared preferences, into a fourth group. Each
 * edit with non-blank text requests live suggestions; a reply is dropped if the text has changed
 * since, and results appear in a RecyclerView with the match highlighted. Tapping a tip or
 * suggestion opens a property list or house detail. The search key saves the query at the front of
 * the history and opens the property list, or returns the query when the screen was started for a
 * result.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.SearchData;
import com.dortatia.agent.bean.SearchHotData;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.view.OnItemClick;
import com.dortatia.agent.view.SearchTipsGroupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements OnItemClick because each tip group is given this activity and a type number (1 to 4)
 * in initViews, and onClick switches on that number.
 */
public class SearchActivity extends BaseActivity implements OnItemClick {

    @BindView(R.id.net_error_panel)
    View errorView;
    @BindView(R.id.loading_layout)
    View loadingView;

    @BindView(R.id.search_edit)
    EditText seachEditText;
    @BindView(R.id.img_del)
    ImageView img_del;
    @BindView(R.id.search_tips1)
    SearchTipsGroupView search_tips1;
    @BindView(R.id.search_tips2)
    SearchTipsGroupView search_tips2;
    @BindView(R.id.search_tips3)
    SearchTipsGroupView search_tips3;
    @BindView(R.id.search_tips4)
    SearchTipsGroupView search_tips4;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * strLists1 to strLists3 hold names in the same order as data's country, city and house lists,
     * so a tip position indexes both the name and the bean.
     */
    private List<String> strLists1 = new ArrayList<>();
    private List<String> strLists2 = new ArrayList<>();
    private List<String> strLists3 = new ArrayList<>();
    private List<String> strLists4 = new ArrayList<>();
    /**
     * Search history, newest first; it mirrors the JSON array stored under "history_search".
     */
    private List<String> datalists = new ArrayList<>();
    /**
     * Last successful hot-search payload, null until one arrives; onClick types 1 and 2 read from
     * it.
     */
    private SearchHotData data;
    /**
     * House beans in the order of strLists3; onClick type 3 reads the id from here.
     */
    List<SearchHotData.CityBean> houseLists;
    @BindView(R.id.img_delall)
    TextView img_delall;
    @BindView(R.id.lin3)
    LinearLayout lin3;
    @BindView(R.id.re_empty)
    RelativeLayout re_empty;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        addListener();
        clearSearch();
        setCancle();
        setCleanAll();
        // Tapping the error panel retries the hot-search request.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        // History is read from local storage, so it is shown whether or not the network request
        // succeeds.
        initHistory();
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#f5f5f5"));

        watchSearch();
    }

    /**
     * Loads the hot search tips. Code 100 counts as success and any other code shows the error
     * panel. A thrown error is printed and also shows the error panel.
     */
    @Override
    protected void initData() {
        // Hides the error panel and shows the spinner while the request is pending; both outcomes
        // below hide the spinner again.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback touches views after that; null responses are filtered out before the
        // subscriber.
        mCSubscription.add(Factory.provideHttpService().showSearch("")
                .subscribeOn(Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).filter(base -> base != null).subscribe(base -> {
                    if (base.getCode() == 100) {
                        errorView.setVisibility(View.GONE);
                        loadingView.setVisibility(View.GONE);
                        data = base.getData();

                        // Index i here becomes tip position i, which onClick later uses with
                        // data.getCountry().
                        for (int i = 0; i < base.getData().getCountry().size(); i++) {
                            strLists1.add(base.getData().getCountry().get(i).getName());
                        }

                        for (int i = 0; i < base.getData().getCity().size(); i++) {
                            strLists2.add(base.getData().getCity().get(i).getName());
                        }

                        houseLists = base.getData().getHouse();

                        // Emptied first so a retry does not append to the house names from an
                        // earlier response.
                        strLists3.clear();
                        for (int i = 0; i < base.getData().getHouse().size(); i++) {
                            strLists3.add(base.getData().getHouse().get(i).getName());
                        }

                        // A group is filled only when it has names; an empty house list hides the
                        // whole lin3 section instead.
                        if (!strLists1.isEmpty()) {
                            search_tips1.initViews(strLists1, 1, this);
                        }
                        if (!strLists2.isEmpty()) {
                            search_tips2.initViews(strLists2, 2, this);
                        }
                        if (!strLists3.isEmpty()) {
                            search_tips3.initViews(strLists3, 3, this);
                        } else {
                            lin3.setVisibility(View.GONE);
                        }

                        // Once tips are shown, focus moves to the search box and the keyboard is
                        // toggled so the user can type at once.
                        seachEditText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);//显示或者隐藏键盘
                        }
                    } else {
                        errorView.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    errorView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                }));
    }

    /**
     * Rebuilds datalists from the stored JSON array; an empty stored string means no history and
     * leaves datalists as it was. Example: stored ["b","a"] gives datalists [b, a].
     */
    private void initHistory() {

        if (!TextUtils.isEmpty((String) SharedPreferencesUtil.getData("history_search", ""))) {
            String product = (String) SharedPreferencesUtil.getData("history_search", "");
            JsonArray array = new JsonParser().parse(product).getAsJsonArray();
            Gson gson = new Gson();
            datalists.clear();
            for (JsonElement temp : array) {
                String temps = gson.fromJson(temp, String.class);
                datalists.add(temps);
            }
        }

        if (datalists != null && !datalists.isEmpty()) {
            setTiphistory();
        }
    }

    /**
     * Copies history into strLists4, a separate list handed to the fourth tip group.
     */
    private void setTiphistory() {
        for (String mStr : datalists) {
            strLists4.add(mStr);
        }
        search_tips4.initViews(strLists4, 4, this);
    }

    /**
     * The button labelled confirm is set as the negative button and does the clearing; the
     * positive button, labelled cancel, only closes the dialog.
     */
    private void setCleanAll() {

        img_delall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(SearchActivity.this);
                dialog.setTitle(getResources().getString(R.string.tips));
                dialog.setMessage(getResources().getString(R.string.sure_to_del)).setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // An empty string is what initHistory and onClick type 4 treat as no
                        // history.
                        SharedPreferencesUtil.putData("history_search", "");
                        datalists.clear();
                        search_tips4.removeAllViews();
                    }
                }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }
        });
    }

    /**
     * Clearing the text also fires afterTextChanged, which hides the clear icon and the result
     * list; this method additionally hides the no-result panel and the keyboard.
     */
    private void clearSearch() {

        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                re_empty.setVisibility(View.GONE);
                seachEditText.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when some view has focus and is attached to a
                // window, since both are needed to get a window token.
                if (imm.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onClick(int position, int type) {
        Intent intent = new Intent(this, PropertyListActivity.class);
        switch (type) {
            case 1:
                // Appending "" turns each id or name into a String extra.
                intent.putExtra("country_id", data.getCountry().get(position).getId() + "");
                intent.putExtra("country_name", data.getCountry().get(position).getName() + "");
                intent.putExtra("uoolustr", strLists1.get(position));
                startActivity(intent);
                break;
            case 2:
                // For a city the country id comes from the city bean, and the city's name is put
                // under both country_name and city_name.
                intent.putExtra("country_id", data.getCity().get(position).getCountry_id() + "");
                intent.putExtra("country_name", data.getCity().get(position).getName() + "");
                intent.putExtra("city_id", data.getCity().get(position).getId() + "");
                intent.putExtra("city_name", data.getCity().get(position).getName() + "");
                intent.putExtra("uoolustr", strLists2.get(position));
                startActivity(intent);
                break;
            case 3:
                // Houses skip the list screen and open their detail page directly.
                HouseDetailActivity.open(this, houseLists.get(position).getId());
                break;
            case 4:
                // History is re-read from preferences before indexing, so position refers to the
                // stored newest-first order.
                if (!TextUtils.isEmpty((String) SharedPreferencesUtil.getData("history_search", ""))) {
                    String product = (String) SharedPreferencesUtil.getData("history_search", "");
                    JsonArray array = new JsonParser().parse(product).getAsJsonArray();
                    Gson gson = new Gson();
                    datalists.clear();
                    for (JsonElement temp : array) {
                        String temps = gson.fromJson(temp, String.class);
                        datalists.add(temps);
                    }
                }

                // The history entry is sent as both the search key and the label.
                intent.putExtra("key", datalists.get(position));
                intent.putExtra("uoolustr", datalists.get(position));
                startActivity(intent);
                break;
        }
    }

    private void setCancle() {

    }

    /**
     * Only the keyboard's search action is handled: it hides the keyboard, runs doSearch and
     * returns true to consume the event. Other actions return false and get default handling.
     */
    public void watchSearch() {
        seachEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) seachEditText
                            .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    doSearch();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Moves the query to the front of the history, saves it and opens the property list, or hands
     * the query back when started for a result.
     */
    private void doSearch() {
        // Started for a result (the customer list), the query goes back to the caller.
        if (getCallingActivity() != null) {
            // Result code 102 carries the trimmed text under "searchstr"; no history is written on
            // this path.
            setResult(102, new Intent().putExtra("searchstr", seachEditText.getText().toString().trim()));
            finish();
            return;
        }

        // Removes every entry equal to the trimmed query so it is stored once. Example: history
        // [a, c, b] and query "c" leaves [a, b], which becomes [c, a, b] below.
        if (datalists != null && !datalists.isEmpty()) {

            List<String> delList = new ArrayList<>();
            for (String s : datalists) {
                if (s.equals(seachEditText.getText().toString().trim())) {
                    delList.add(s);
                }
            }
            if (!delList.isEmpty()) {
                datalists.removeAll(delList);
            }

        } else {
            datalists = new ArrayList<>();
        }
        // A blank query is not stored, but the search is still launched. The newest query comes
        // first: history [b, a] and query "c" gives [c, b, a].
        if (!TextUtils.isEmpty(seachEditText.getText().toString().trim())) {
            datalists.add(0, seachEditText.getText().toString().trim());
            // The whole list is written as a JSON array of strings, the format initHistory parses.
            SharedPreferencesUtil.putData("history_search", (new Gson()).toJson(datalists));
        }
        Intent intent = new Intent(this, PropertyListActivity.class);
        // The key is the untrimmed text, unlike the trimmed history entry; the label extra is
        // added only when the text is non-empty.
        intent.putExtra("key", "" + seachEditText.getText().toString());
        if (!TextUtils.isEmpty(seachEditText.getText().toString())) {
            intent.putExtra("uoolustr", "" + seachEditText.getText().toString());
        }
        startActivity(intent);
        // The search screen closes after launching, so Back from the results skips it.
        finish();
    }

    /**
     * Only afterTextChanged acts: any text shows the clear icon and result list and requests
     * suggestions; empty text hides both and calls doDongtai("") to hide the no-result panel.
     */
    private void addListener() {
        seachEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() > 0) {
                    img_del.setVisibility(View.VISIBLE);
                    doDongtai(s.toString());
                    recycler_view.setVisibility(View.VISIBLE);
                } else {
                    img_del.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.GONE);
                    doDongtai("");
                }
            }
        });
    }

    /**
     * Fetches live suggestions for keywords. Whitespace-only input hides the no-result panel and
     * sends no request.
     */
    private void doDongtai(String keywords) {

        if (keywords.trim().length() == 0) {
            re_empty.setVisibility(View.GONE);
            return;
        }

        // A fresh vertical layout manager is set on each call.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setBackgroundColor(Color.parseColor("#ffffff"));
        mCSubscription.add(Factory.provideHttpService().showSearchList(keywords, "1")
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                            // Drops stale replies: the keywords must still equal the current
                            // untrimmed text. Example: if the reply for "lo" comes after the text
                            // became "lon", it is ignored and only the "lon" reply is shown.
                            if (!keywords.equals(seachEditText.getText().toString())) {
                                return;
                            }
                            List<SearchData> houseData = new ArrayList<>();

                            // Suggestions appear only when the code is 100 and the data list is
                            // non-empty; anything else installs an empty adapter and shows the
                            // no-result panel.
                            if (base.getCode() == 100 && base.getData() != null && base.getData().size() > 0) {
                                for (int i = 0; i < base.getData().size(); i++) {
                                    houseData.add(base.getData().get(i));
                                }

                                recycler_view.setAdapter(new ToolsAdapter(houseData, seachEditText.getText().toString().trim()));
                                re_empty.setVisibility(View.GONE);
                            } else {
                                houseData.clear();
                                // The empty adapter replaces earlier suggestions so old rows do
                                // not stay on screen.
                                recycler_view.setAdapter(new ToolsAdapter(houseData, seachEditText.getText().toString().trim()));
                                re_empty.setVisibility(View.VISIBLE);
                            }
                        }, Throwable::printStackTrace
                ));
    }

    /**
     * Shows each suggestion's title with the typed text highlighted and routes a tap by the
     * suggestion's type.
     */
    public class ToolsAdapter extends RecyclerView.Adapter {
        private List<SearchData> houseDatas;
        private String keyStr;

        public ToolsAdapter(List<SearchData> houseDatas, String keyStr) {
            this.houseDatas = houseDatas;
            this.keyStr = keyStr;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_result, parent, false);
            return new HouseItem(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HouseItem houseItem = (HouseItem) holder;
            SearchData searchData = houseDatas.get(position);
            // When the untrimmed input is at least as long as the title, the whole title is
            // coloured. Example: input "London", title "London".
            if (seachEditText.getText().toString().length() >= searchData.getTitle().length()) {
                houseItem.textView.setTextColor(Color.parseColor("#548cdf"));
                houseItem.textView.setText(searchData.getTitle());
            } else {
                // Otherwise the first occurrence of the trimmed input is found; if it is absent
                // the title is shown plainly.
                int index = searchData.getTitle().indexOf(seachEditText.getText().toString().trim());
                if (index >= 0) {
                    if ((seachEditText.getText().toString().trim().length() + index) > searchData.getTitle().length()) {
                        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(searchData.getTitle());
                        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#548cdf")), index, searchData.getTitle().length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        houseItem.textView.setText(mSpannableStringBuilder);
                    } else {
                        // Colours from index for the input's length. Example: title "New London",
                        // input "Lon" gives index 4 and a span over 4 to 7.
                        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(searchData.getTitle());
                        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#548cdf")), index, seachEditText.getText().toString().trim().length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        houseItem.textView.setText(mSpannableStringBuilder);
                    }
                } else {
                    houseItem.textView.setText(searchData.getTitle());
                }
            }

            // Type 1 opens the list for a country; type 3 saves country and city ids in shared
            // preferences, not extras, and sends title and dev_id; any other type opens the house
            // detail by id.
            holder.itemView.setOnClickListener(v -> {
                if (searchData.getType() == 1) {
                    Intent intent = new Intent(SearchActivity.this, PropertyListActivity.class);
                    intent.putExtra("country_id", searchData.getCountry_id() + "");
                    intent.putExtra("uoolustr", searchData.getTitle());
                    startActivity(intent);
                } else if (searchData.getType() == 3) {
                    Intent intent = new Intent(SearchActivity.this, PropertyListActivity.class);
                    intent.putExtra("uoolustr", searchData.getTitle());
                    SharedPreferencesUtil.putData("country_id", "" + searchData.getCountry_id());
                    SharedPreferencesUtil.putData("city_id", "" + searchData.getCity_id());
                    intent.putExtra("key", searchData.getTitle());
                    intent.putExtra("dev_id", searchData.getDev_id());
                    startActivity(intent);
                } else {
                    HouseDetailActivity.open(SearchActivity.this, searchData.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows.
            return houseDatas != null ? houseDatas.size() : 0;
        }

        /**
         * Row holder keeping the title TextView (id where) so binding avoids a lookup per row.
         */
        public class HouseItem extends RecyclerView.ViewHolder {
            TextView textView;

            public HouseItem(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.where);
            }
        }

    }
}
